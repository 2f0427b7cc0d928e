/*
 * Two launcher helpers. One sizes a view to a grid of widget cells. The other, requestPinWidget,
 * asks the launcher to pin the provider class passed in, but only if the launcher reports that it
 * supports pinning.
 */
package com.lannotor.widget.ui.appWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SizeUtils;

public class AppWidgetHelper {
    private String logTag = AppWidgetHelper.class.getSimpleName();
    
    /**
     * Each cell counts as 90 dp, minus a flat 30 dp for the whole widget. For example, 4 columns
     * by 2 rows gives 330 by 150 dp, which is then converted to pixels. The view must already have
     * layout params.
     */
    public static void setWidgetSize(View view, int col, int row) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int margins = 30;
        params.width = SizeUtils.dp2px(col * 90 - margins);
        params.height = SizeUtils.dp2px(row * 90 - margins);
        view.setLayoutParams(params);
    }
    
    private int[] getWidgetIds(Context context, Class clz) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context,clz);
        return widgetManager.getAppWidgetIds(componentName);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void requestPinWidget(Context context, Class clz) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context,clz);
        int[] appWidgetIds = getWidgetIds(context, clz);
        //判断当前launcher是否支持固定小部件
        if (widgetManager.isRequestPinAppWidgetSupported()) {
            // The extras and the success callback are both null, so the request carries no preview
            // and the app gets no callback.
            widgetManager.requestPinAppWidget(componentName, null, null);
        }
    }
}
