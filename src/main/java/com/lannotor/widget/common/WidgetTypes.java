/*
 * Maps each widget type code stored on WidgetEntity to the class that provides that type on the
 * home screen. The table is filled once, in the static initializer, when the class is first used,
 * and getProviderClass only looks codes up in it. Most types come as a large and a small variant,
 * each with its own class. DateShow has only a large entry and DateShow4 only a small one, and any
 * code without a put below yields null.
 */
package com.lannotor.widget.common;

import com.lannotor.widget.entitys.WidgetEntity;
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
    /**
     * Keyed by the boxed widget type. It is written only during class initialization, so the JVM's
     * class-init rules let reads from any thread see the full table, and nothing in this class
     * changes it afterwards.
     */
    private static final Map<Integer, Class<?>> PROVIDERS = new HashMap<>();

    static {
        // Keys must be distinct: if two WidgetEntity constants shared a value, the later put would
        // silently replace the earlier provider. A new widget type needs its own line here, or
        // lookups for it return null.
        PROVIDERS.put(WidgetEntity.WIDGET_TIME_REMAINING, TimeRemainingWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TIME_REMAINING_SMALL, TimeRemainingSmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATA_TRAFFIC, DataTrafficWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATA_TRAFFIC_SMALL, DataTrafficSmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_BIRTHDAY, BirthdayWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_BIRTHDAY_SMALL, BirthdaySmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_SOUVENIR, SouvenirWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_SOUVENIR_SMALL, SouvenirSmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_HOLIDAY, HolidayWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_HOLIDAY_SMALL, HolidaySmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_YEAR_DOWN, YearDownWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_YEAR_DOWN_SMALL, YearDownSmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT, TextWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT_SMALL, TextSmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT2, Text2Widget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT2_SMALL, Text2SmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT3, Text3Widget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT3_SMALL, Text3SmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT4, Text4Widget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT4_SMALL, Text4SmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT5, Text5Widget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_TEXT5_SMALL, Text5SmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_IMAGE, ImageWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_IMAGE_SMALL, ImageSmallWidget.class);
        // Only the large DateShow variant is registered, while the DateShow4 line further down
        // registers only a small one.
        PROVIDERS.put(WidgetEntity.WIDGET_DATE_SHOW, DateShowWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATE_SHOW2, DateShow2Widget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATE_SHOW2_SMALL, DateShow2SmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATE_SHOW3, DateShow3Widget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATE_SHOW3_SMALL, DateShow3SmallWidget.class);
        PROVIDERS.put(WidgetEntity.WIDGET_DATE_SHOW4_SMALL, DateShow4SmallWidget.class);
    }

    /** The provider class, or null for a type that has none. */
    public static Class<?> getProviderClass(int widgetType) {
        // The int is autoboxed for the lookup. A code with no put above, for example any type not
        // listed, returns null, so callers must check the result before using the class.
        return PROVIDERS.get(widgetType);
    }
}
