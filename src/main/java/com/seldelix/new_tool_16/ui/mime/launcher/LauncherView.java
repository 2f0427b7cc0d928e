package com.seldelix.new_tool_16.ui.mime.launcher;

import com.viterbi.common.base.IBaseView;

/**
 * View contract that lets the presenter tell the launch screen to continue to the main flow.
 */
public interface LauncherView extends IBaseView {
    void toMain();
}
