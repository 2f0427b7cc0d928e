package com.lannotor.widget.common;

import com.lannotor.widget.ui.appWidget.BirthdaySmallWidget;
import com.lannotor.widget.ui.appWidget.BirthdayWidget;
import com.lannotor.widget.ui.appWidget.DataTrafficSmallWidget;
import com.lannotor.widget.ui.appWidget.DataTrafficWidget;
import com.lannotor.widget.ui.appWidget.DateShow2SmallWidget;
import com.lannotor.widget.ui.appWidget.DateShow2Widget;
import com.lannotor.widget.ui.appWidget.DateShow3SmallWidget;
import com.lannotor.widget.ui.appWidget.DateShow3Widget;
import com.lannotor.widget.ui.appWidget.DateShow4SmallWidget;
import com.lannotor.widget.ui.appWidget.DateShowWidget;
import com.lannotor.widget.ui.appWidget.HolidaySmallWidget;
import com.lannotor.widget.ui.appWidget.HolidayWidget;
import com.lannotor.widget.ui.appWidget.ImageSmallWidget;
import com.lannotor.widget.ui.appWidget.ImageWidget;
import com.lannotor.widget.ui.appWidget.SouvenirSmallWidget;
import com.lannotor.widget.ui.appWidget.SouvenirWidget;
import com.lannotor.widget.ui.appWidget.Text2SmallWidget;
import com.lannotor.widget.ui.appWidget.Text2Widget;
import com.lannotor.widget.ui.appWidget.Text3SmallWidget;
import com.lannotor.widget.ui.appWidget.Text3Widget;
import com.lannotor.widget.ui.appWidget.Text4SmallWidget;
import com.lannotor.widget.ui.appWidget.Text4Widget;
import com.lannotor.widget.ui.appWidget.Text5SmallWidget;
import com.lannotor.widget.ui.appWidget.Text5Widget;
import com.lannotor.widget.ui.appWidget.TextSmallWidget;
import com.lannotor.widget.ui.appWidget.TextWidget;
import com.lannotor.widget.ui.appWidget.TimeRemainingSmallWidget;
import com.lannotor.widget.ui.appWidget.TimeRemainingWidget;
import com.lannotor.widget.ui.appWidget.YearDownSmallWidget;
import com.lannotor.widget.ui.appWidget.YearDownWidget;

import java.util.HashMap;
import java.util.Map;

/**
 * The home-screen provider of each widget type (WidgetEntity.widgetType).
 */
public class WidgetTypes {
    private static final Map<Integer, Class<?>> PROVIDERS = new HashMap<>();

    static {
        PROVIDERS.put(1, TimeRemainingWidget.class);
        PROVIDERS.put(2, TimeRemainingSmallWidget.class);
        PROVIDERS.put(10, DataTrafficWidget.class);
        PROVIDERS.put(11, DataTrafficSmallWidget.class);
        PROVIDERS.put(20, BirthdayWidget.class);
        PROVIDERS.put(21, BirthdaySmallWidget.class);
        PROVIDERS.put(30, SouvenirWidget.class);
        PROVIDERS.put(31, SouvenirSmallWidget.class);
        PROVIDERS.put(40, HolidayWidget.class);
        PROVIDERS.put(41, HolidaySmallWidget.class);
        PROVIDERS.put(50, YearDownWidget.class);
        PROVIDERS.put(51, YearDownSmallWidget.class);
        PROVIDERS.put(60, TextWidget.class);
        PROVIDERS.put(61, TextSmallWidget.class);
        PROVIDERS.put(62, Text2Widget.class);
        PROVIDERS.put(63, Text2SmallWidget.class);
        PROVIDERS.put(64, Text3Widget.class);
        PROVIDERS.put(65, Text3SmallWidget.class);
        PROVIDERS.put(66, Text4Widget.class);
        PROVIDERS.put(67, Text4SmallWidget.class);
        PROVIDERS.put(68, Text5Widget.class);
        PROVIDERS.put(69, Text5SmallWidget.class);
        PROVIDERS.put(70, ImageWidget.class);
        PROVIDERS.put(71, ImageSmallWidget.class);
        PROVIDERS.put(80, DateShowWidget.class);
        PROVIDERS.put(90, DateShow2Widget.class);
        PROVIDERS.put(91, DateShow2SmallWidget.class);
        PROVIDERS.put(100, DateShow3Widget.class);
        PROVIDERS.put(101, DateShow3SmallWidget.class);
        PROVIDERS.put(111, DateShow4SmallWidget.class);
    }

    /** The provider class, or null for a type that has none. */
    public static Class<?> getProviderClass(int widgetType) {
        return PROVIDERS.get(widgetType);
    }
}
