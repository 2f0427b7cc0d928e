/*
 * Holds the views of the widget editing screen: the header, a title, a text field, a date setting
 * row, confirm and cancel buttons, a nested edit-options binding, and one ViewStubProxy per widget
 * preview layout. The constructor looks every view up once under the given root. Nothing in this
 * class inflates the stubs, so each one stays out of the view tree until a caller inflates it.
 * Each proxy is linked to this binding, so a layout inflated from it is bound with the same
 * component.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.HeadView;
import com.lannotor.widget.widget.view.SettingItemView;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.activity_widget_edit.
 */
public class ActivityWidgetEditBinding extends LayoutBinding {
    @NonNull
    public final HeadView commonHeadView;
    @NonNull
    public final TextView tvEditTitle;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final SettingItemView wdDate;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LayoutWidgetEditBinding layoutWidgetEdit;
    /**
     * Each proxy wraps an uninflated ViewStub. getViewStub reaches the stub before inflation, and
     * getBinding and getRoot reach the inflated layout after it.
     */
    @NonNull
    public final ViewStubProxy layoutWidgetTimeRemaining;
    /**
     * Small variants have their own stubs, so the large and small previews of one type are
     * separate layouts.
     */
    @NonNull
    public final ViewStubProxy layoutWidgetTimeRemainingSmall;
    @NonNull
    public final ViewStubProxy layoutWidgetDataTraffic;
    @NonNull
    public final ViewStubProxy layoutWidgetDataTrafficSmall;
    @NonNull
    public final ViewStubProxy layoutWidgetBirthday;
    @NonNull
    public final ViewStubProxy layoutWidgetBirthdaySmall;
    @NonNull
    public final ViewStubProxy layoutWidgetSouvenir;
    @NonNull
    public final ViewStubProxy layoutWidgetSouvenirSmall;
    @NonNull
    public final ViewStubProxy layoutWidgetHoliday;
    @NonNull
    public final ViewStubProxy layoutWidgetHolidaySmall;
    @NonNull
    public final ViewStubProxy layoutWidgetYearDown;
    @NonNull
    public final ViewStubProxy layoutWidgetYearDownSmall;
    @NonNull
    public final ViewStubProxy layoutWidgetText;
    @NonNull
    public final ViewStubProxy layoutWidgetTextSmall;
    @NonNull
    public final ViewStubProxy layoutWidgetImage;
    @NonNull
    public final ViewStubProxy layoutWidgetImageSmall;
    @NonNull
    public final ViewStubProxy layoutWidgetDateShow;
    @NonNull
    public final ViewStubProxy layoutWidgetDateShow2;
    @NonNull
    public final ViewStubProxy layoutWidgetDateShow2Small;
    @NonNull
    public final ViewStubProxy layoutWidgetDateShow3;
    @NonNull
    public final ViewStubProxy layoutWidgetDateShow3Small;
    @NonNull
    public final ViewStubProxy layoutWidgetDateShow4Small;

    /**
     * bindingComponent is passed both to the base class and to the nested edit binding, so the
     * include and any inflated stub share one component. root must be the inflated
     * activity_widget_edit view.
     */
    public ActivityWidgetEditBinding(DataBindingComponent bindingComponent, View root) {
        // The ids after root belong to the date row and the two buttons, the same views stored in
        // wdDate, btnConfirm and btnCancel below.
        super(bindingComponent, root, R.id.wd_date, R.id.btn_confirm, R.id.btn_cancel);
        // Each lookup searches root's subtree, so the layout must hold a view with this id of the
        // declared type. If it does not, the field ends up null, or the generic findViewById
        // assignment throws ClassCastException.
        commonHeadView = root.findViewById(R.id.common_head_view);
        tvEditTitle = root.findViewById(R.id.tv_edit_title);
        etContent = root.findViewById(R.id.et_content);
        wdDate = root.findViewById(R.id.wd_date);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnCancel = root.findViewById(R.id.btn_cancel);
        // The include's root is passed, not this root, so the nested binding's lookups cover only
        // that include.
        layoutWidgetEdit = new LayoutWidgetEditBinding(bindingComponent, root.findViewById(R.id.layout_widget_edit));
        // The cast requires the view under this id to be a ViewStub, and a view of another type
        // throws ClassCastException here.
        layoutWidgetTimeRemaining = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_time_remaining));
        // Linking the proxy to this binding lets it bind the inflated layout with this binding's
        // component. The link must be set before the stub inflates, so it directly follows
        // construction, and each proxy below repeats the same two steps.
        layoutWidgetTimeRemaining.setContainingBinding(this);
        layoutWidgetTimeRemainingSmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_time_remaining_small));
        layoutWidgetTimeRemainingSmall.setContainingBinding(this);
        layoutWidgetDataTraffic = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_data_traffic));
        layoutWidgetDataTraffic.setContainingBinding(this);
        layoutWidgetDataTrafficSmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_data_traffic_small));
        layoutWidgetDataTrafficSmall.setContainingBinding(this);
        layoutWidgetBirthday = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_birthday));
        layoutWidgetBirthday.setContainingBinding(this);
        layoutWidgetBirthdaySmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_birthday_small));
        layoutWidgetBirthdaySmall.setContainingBinding(this);
        layoutWidgetSouvenir = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_souvenir));
        layoutWidgetSouvenir.setContainingBinding(this);
        layoutWidgetSouvenirSmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_souvenir_small));
        layoutWidgetSouvenirSmall.setContainingBinding(this);
        layoutWidgetHoliday = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_holiday));
        layoutWidgetHoliday.setContainingBinding(this);
        layoutWidgetHolidaySmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_holiday_small));
        layoutWidgetHolidaySmall.setContainingBinding(this);
        layoutWidgetYearDown = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_year_down));
        layoutWidgetYearDown.setContainingBinding(this);
        layoutWidgetYearDownSmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_year_down_small));
        layoutWidgetYearDownSmall.setContainingBinding(this);
        layoutWidgetText = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_text));
        layoutWidgetText.setContainingBinding(this);
        layoutWidgetTextSmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_text_small));
        layoutWidgetTextSmall.setContainingBinding(this);
        layoutWidgetImage = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_image));
        layoutWidgetImage.setContainingBinding(this);
        layoutWidgetImageSmall = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_image_small));
        layoutWidgetImageSmall.setContainingBinding(this);
        // Among the date show layouts, the first has only a large stub and DateShow4 only a small
        // one.
        layoutWidgetDateShow = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_date_show));
        layoutWidgetDateShow.setContainingBinding(this);
        layoutWidgetDateShow2 = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_date_show2));
        layoutWidgetDateShow2.setContainingBinding(this);
        layoutWidgetDateShow2Small = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_date_show2_small));
        layoutWidgetDateShow2Small.setContainingBinding(this);
        layoutWidgetDateShow3 = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_date_show3));
        layoutWidgetDateShow3.setContainingBinding(this);
        layoutWidgetDateShow3Small = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_date_show3_small));
        layoutWidgetDateShow3Small.setContainingBinding(this);
        layoutWidgetDateShow4Small = new ViewStubProxy((ViewStub) root.findViewById(R.id.layout_widget_date_show4_small));
        // After this line all twenty-two proxies exist, but none of them is inflated.
        layoutWidgetDateShow4Small.setContainingBinding(this);
    }
}
