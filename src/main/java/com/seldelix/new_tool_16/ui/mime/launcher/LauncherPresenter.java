/*
 * Presenter contract for the launch screen, with a single consent-granted entry point.
 */
package com.seldelix.new_tool_16.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

public interface LauncherPresenter extends IBasePresenter {
    void onPermissionsGranted();
}
