/*
 * Callbacks the main presenter sends to the main screen.
 */
package com.seldelix.new_tool_16.ui.mime.main;

import com.seldelix.new_tool_16.entitys.BaiDuKeyEntity;
import com.viterbi.common.base.IBaseView;

import java.util.List;

public interface MainView extends IBaseView {
    void queryBaiduKeySuccess(List<BaiDuKeyEntity> entities);

    /**
     * Sent after data seeding succeeds or fails, and also when the data was already seeded
     * earlier.
     */
    void onInitDataComplete();
}
