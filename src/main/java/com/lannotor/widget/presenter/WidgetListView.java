/*
 * Declares the one callback through which a presenter hands a loaded widget list to the screen.
 */
package com.lannotor.widget.presenter;

import com.lannotor.widget.entitys.WidgetEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface WidgetListView extends BaseView {
    void showWidgetList(List<WidgetEntity> list);
}
