/*
 * Presenter contract for the main screen: font downloads, one-time data seeding and a key lookup
 * by types.
 */
package com.seldelix.new_tool_16.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.IBasePresenter;

public interface MainActions extends IBasePresenter {
    void downloadFonts();

    void initData(Context context);

    void queryBaiduKeys(String types);

}
