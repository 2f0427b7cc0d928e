/*
 * Maps layout ids to their binding classes for data binding. The static block registers one
 * constructor reference per layout, and getDataBinder looks an id up and builds a fresh binding on
 * the given root view. getLayoutId turns a root's tag back into an id by reflection on R.layout
 * and accepts only registered ids, so both lookups rest on the one table. The variable names and
 * the dependency list are fixed answers.
 */
package com.lekebang.gyjyf;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotor.widget.BindingVariableIds;
import com.lannotor.widget.databinding.ActivityWidgetEditBinding;
import com.lannotor.widget.databinding.ActivityWidgetListBinding;
import com.lannotor.widget.databinding.DialogWidgetBinding;
import com.lannotor.widget.databinding.FraWidgetListBinding;
import com.lannotor.widget.databinding.LayoutClockTextviewBinding;
import com.lannotor.widget.databinding.LayoutItemTimeRemainingBinding;
import com.lannotor.widget.databinding.LayoutWidgetBirthdayBinding;
import com.lannotor.widget.databinding.LayoutWidgetBirthdaySmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficBinding;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2Binding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3Binding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow4SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetEditBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShowBinding;
import com.lannotor.widget.databinding.LayoutWidgetHolidayBinding;
import com.lannotor.widget.databinding.LayoutWidgetHolidaySmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetImageBinding;
import com.lannotor.widget.databinding.LayoutWidgetImageSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirBinding;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingBinding;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownSmallBinding;
import com.lannotor.widget.databinding.WidgetTextBindingImpl;
import com.seldelix.new_tool_16.databinding.ActivityAddDayBinding;
import com.seldelix.new_tool_16.databinding.ActivityLauncherBinding;
import com.seldelix.new_tool_16.databinding.ActivityMainBinding;
import com.seldelix.new_tool_16.databinding.FraMainOneBinding;
import com.seldelix.new_tool_16.databinding.FraMainMyBinding;
import com.seldelix.new_tool_16.databinding.FraMainThreeBinding;
import com.seldelix.new_tool_16.databinding.ActivityDecibel2Binding;
import com.seldelix.new_tool_16.databinding.ActivityHisDecibelBinding;
import com.seldelix.new_tool_16.databinding.ActivityMagnifierBinding;
import com.seldelix.new_tool_16.databinding.ActivityMarqueeBinding;
import com.seldelix.new_tool_16.databinding.ActivityMarqueeEditBinding;
import com.seldelix.new_tool_16.databinding.ActivityTimeBinding;
import com.seldelix.new_tool_16.databinding.FraMainTwoBinding;
import com.seldelix.new_tool_16.databinding.LayoutTitleBarBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The app's binding mapper, written by hand as the data-binding compiler would generate it: each layout id
 * maps to its binding; a root tag "layout/<name>_0" maps back to its layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static initializer and only read afterwards. SparseArray keeps the int
     * layout ids unboxed.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        // Each binding class needs a (DataBindingComponent, View) constructor for its reference
        // here. A layout left out of this block gets null from getDataBinder and 0 from
        // getLayoutId for its tag.
        BINDINGS.put(R.layout.widget_text, WidgetTextBindingImpl::new);
        BINDINGS.put(R.layout.activity_launcher, ActivityLauncherBinding::new);
        BINDINGS.put(R.layout.activity_main, ActivityMainBinding::new);
        BINDINGS.put(R.layout.fra_main_one, FraMainOneBinding::new);
        BINDINGS.put(R.layout.fra_main_three, FraMainThreeBinding::new);
        BINDINGS.put(R.layout.activity_add_day, ActivityAddDayBinding::new);
        BINDINGS.put(R.layout.fra_main_my, FraMainMyBinding::new);
        BINDINGS.put(R.layout.layout_title_bar, LayoutTitleBarBinding::new);
        BINDINGS.put(R.layout.fra_main_two, FraMainTwoBinding::new);
        BINDINGS.put(R.layout.activity_time, ActivityTimeBinding::new);
        BINDINGS.put(R.layout.activity_decibel2, ActivityDecibel2Binding::new);
        BINDINGS.put(R.layout.activity_his_decibel, ActivityHisDecibelBinding::new);
        BINDINGS.put(R.layout.activity_marquee_edit, ActivityMarqueeEditBinding::new);
        BINDINGS.put(R.layout.activity_marquee, ActivityMarqueeBinding::new);
        BINDINGS.put(R.layout.activity_magnifier, ActivityMagnifierBinding::new);
        // Card layouts come in pairs, a full-size one and a _small one, and each of the pair has
        // its own entry.
        BINDINGS.put(R.layout.layout_widget_time_remaining, LayoutWidgetTimeRemainingBinding::new);
        BINDINGS.put(R.layout.layout_item_time_remaining, LayoutItemTimeRemainingBinding::new);
        BINDINGS.put(R.layout.layout_widget_time_remaining_small, LayoutWidgetTimeRemainingSmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_data_traffic, LayoutWidgetDataTrafficBinding::new);
        BINDINGS.put(R.layout.layout_widget_data_traffic_small, LayoutWidgetDataTrafficSmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_birthday, LayoutWidgetBirthdayBinding::new);
        BINDINGS.put(R.layout.layout_widget_birthday_small, LayoutWidgetBirthdaySmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_souvenir, LayoutWidgetSouvenirBinding::new);
        BINDINGS.put(R.layout.layout_widget_souvenir_small, LayoutWidgetSouvenirSmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_holiday, LayoutWidgetHolidayBinding::new);
        BINDINGS.put(R.layout.layout_widget_holiday_small, LayoutWidgetHolidaySmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_year_down, LayoutWidgetYearDownBinding::new);
        BINDINGS.put(R.layout.layout_widget_year_down_small, LayoutWidgetYearDownSmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_text, LayoutWidgetTextBinding::new);
        BINDINGS.put(R.layout.layout_widget_text_small, LayoutWidgetTextSmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_image, LayoutWidgetImageBinding::new);
        BINDINGS.put(R.layout.layout_widget_image_small, LayoutWidgetImageSmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_date_show, LayoutWidgetDateShowBinding::new);
        BINDINGS.put(R.layout.layout_widget_date_show2, LayoutWidgetDateShow2Binding::new);
        BINDINGS.put(R.layout.layout_widget_date_show2_small, LayoutWidgetDateShow2SmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_date_show3, LayoutWidgetDateShow3Binding::new);
        BINDINGS.put(R.layout.layout_widget_date_show3_small, LayoutWidgetDateShow3SmallBinding::new);
        BINDINGS.put(R.layout.layout_widget_date_show4_small, LayoutWidgetDateShow4SmallBinding::new);
        BINDINGS.put(R.layout.layout_clock_textview, LayoutClockTextviewBinding::new);
        BINDINGS.put(R.layout.fra_widget_list, FraWidgetListBinding::new);
        BINDINGS.put(R.layout.dialog_widget, DialogWidgetBinding::new);
        BINDINGS.put(R.layout.activity_widget_list, ActivityWidgetListBinding::new);
        BINDINGS.put(R.layout.activity_widget_edit, ActivityWidgetEditBinding::new);
        BINDINGS.put(R.layout.layout_widget_edit, LayoutWidgetEditBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> factory = BINDINGS.get(layoutId);
        // An unregistered id gives null. A registered one gets a new binding on every call, and
        // nothing is cached.
        return factory == null ? null : factory.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no layout has a <merge> root
    }

    @Override
    public int getLayoutId(String tag) {
        // Only tags shaped like layout/<name>_0 are accepted; null and any other shape give 0,
        // meaning no match. E.g. "layout/activity_main_0" is accepted.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        // Drops the 7-character prefix and the 2-character suffix, e.g. "layout/activity_main_0"
        // becomes "activity_main". "layout/_0" becomes an empty name, which matches no field.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        try {
            // Reads the static int field of that name on R.layout. A name with no field throws,
            // and the catch turns that into 0.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // A real layout with no registered binding also gives 0, so getLayoutId and
            // getDataBinder agree on which layouts bind.
            return BINDINGS.get(layoutId) == null ? 0 : layoutId;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the two known variable ids are named; any other id gives null.
        return localId == BindingVariableIds._all ? "_all" : localId == BindingVariableIds.onClick ? "onClick" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new empty list on each call, so this mapper brings in no other mapper's layouts.
        return new ArrayList<>();
    }
}
