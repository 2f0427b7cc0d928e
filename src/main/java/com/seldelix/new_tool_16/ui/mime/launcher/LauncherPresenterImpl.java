/*
 * Once permissions are granted, the launcher moves on to the main screen through the view's
 * toMain; no state is kept here.
 */
package com.seldelix.new_tool_16.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {
    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void onPermissionsGranted() {
        view.toMain();
    }
}
