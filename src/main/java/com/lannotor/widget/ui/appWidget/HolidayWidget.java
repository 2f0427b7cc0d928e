/*
 * Sets up BaseWidgetProvider for WIDGET_HOLIDAY. The full-size holiday binding goes into the same
 * HolidayPresenter as the small variant.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetHolidayBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.HolidayPresenter;

/**
* 节假日
 **/
public class HolidayWidget extends BaseWidgetProvider<HolidayPresenter> {
	
	@Override
	public HolidayPresenter createCard(ViewDataBinding binding) {
		// The cast depends on the base class inflating getLayoutRes, so keep the two in step.
		return new HolidayPresenter((LayoutWidgetHolidayBinding) binding);
	}
	
	@Override
	public int getLayoutRes() {
		return R.layout.layout_widget_holiday;
	}
	
	@Override
	public int getWidgetType() {
		return WidgetEntity.WIDGET_HOLIDAY;
	}
	
	@Override
	public String getSettingAction() {
		// The suffix keeps this tap intent apart from the one for HolidaySmallWidget.
		return AppUtils.getAppPackageName() + ".AppWidget.setting.HolidayWidget";
	}
	
	@Override
	public boolean isSmallLayout() {
		return false;
	}
	
}
