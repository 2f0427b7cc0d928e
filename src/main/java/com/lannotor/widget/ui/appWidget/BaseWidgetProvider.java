/*
 * Base class for home-screen widget providers. A subclass supplies the data-binding layout, the
 * card that fills it, the widget type and the size flag. Every redraw goes through updateWidgets.
 * It inflates the layout offscreen, lets the card draw its defaults and then an entity, turns the
 * view into a bitmap, and pushes that bitmap as a single image to all instances of the provider.
 * The entity is read first as JSON from SharedPreferences under a key built from the widget type.
 * If nothing is stored there, loadEntity fetches it from the database, and the result is saved so
 * later redraws skip the database.
 */
package com.lannotor.widget.ui.appWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.BaseWidgetCard;
import com.lannotor.widget.utils.ViewSnapshotUtils;
import com.viterbi.common.utils.SharedPreferencesUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BaseWidgetProvider<T extends BaseWidgetCard> extends AppWidgetProvider {
    private final String logTag = getClass().getSimpleName();
    
    /**
     * Request code 0 and an intent that differs only in its extras match the earlier pending
     * intent for this action. FLAG_CANCEL_CURRENT therefore replaces it, so the tap carries the
     * most recent entity.
     */
    private void bindSettingIntent(Context context, RemoteViews rv, WidgetEntity entity) {
        Intent intent = new Intent(getSettingAction());
        intent.setPackage(context.getPackageName());
        if (entity != null) {
            intent.putExtra("extra_widget_type", getWidgetType());
            intent.putExtra("extra_widget", entity);
        }
        PendingIntent configPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.widget_container, configPendingIntent);
    }
    
    /**
     * Returns null when nothing is stored for this type. The key depends only on the widget type,
     * so every instance of a provider reads the same entity.
     */
    private WidgetEntity loadWidgetEntity(Context context) {
        // 通过SharedPreferences获取读取
        String config = SharedPreferencesUtil.getString(context, "widgetType_" + getWidgetType());
        if (!TextUtils.isEmpty(config)) {
            // Gson反序列化
            return new Gson().fromJson(config, WidgetEntity.class);
        }
        
        return null;
    }
    
    /**
     * Overwrites whatever is stored under the key that loadWidgetEntity reads.
     */
    private void saveWidgetEntity(Context context, WidgetEntity entity) {
        // 通过SharedPreferences存储
        SharedPreferencesUtil.putString(context, "widgetType_" + getWidgetType(), new Gson().toJson(entity));
    }
    
    /**
     * Inflated without a parent, so the view is not attached to any window. updateWidgets only
     * turns it into a bitmap.
     */
    private ViewDataBinding createBinding(Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutRes(), null, false);
    }
    
    public abstract T createCard(ViewDataBinding binding);
    
    /**
     * Host layout for the RemoteViews. It is separate from getLayoutRes, which is the card layout
     * that gets drawn into the bitmap.
     */
    private int getLayoutId() {
        return isSmallLayout() ? R.layout.widget_layout_small : R.layout.widget_layout;
    }
    
    public abstract int getLayoutRes();
    
    /**
     * With the default null, the database path draws a snapshot of the view. The preferences path
     * always draws a snapshot and never calls this method.
     */
    public Bitmap getPreviewBitmap() {
        return null;
    }
    
    public abstract int getWidgetType();
    
    public abstract boolean isSmallLayout();
    
    /**
     * Every subclass here overrides this and adds its own class name to the action.
     */
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting";
    }
    
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Log.d(logTag, "onAppWidgetOptionsChanged: ");
        // Passes null ids. updateWidgets redraws through the ComponentName, so a resize refreshes
        // every instance.
        updateWidgets(context, null);
    }
    
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
    
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }
    
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        
        // This broadcast is limited to the app's package. When it reaches onReceive below, that
        // calls updateWidgets.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(logTag, "onReceive: " + intent.getAction());
        super.onReceive(context, intent);
        // super.onReceive already sends this action to onUpdate when it carries widget ids, so a
        // broadcast like that reaches updateWidgets twice. The broadcast from onEnabled carries no
        // ids and is handled only here.
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intent.getAction())) {
            updateWidgets(context, null);
        }
    }
    
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        Log.e(logTag, "当小部件从备份恢复时调用该方法");
        updateWidgets(context, newWidgetIds);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidgets(context, appWidgetIds);
    }
    
    /**
     * Every call redraws all instances of this provider through its ComponentName.
     */
    public void updateWidgets(Context context, int[] appWidgetIds) {
        // Each call builds a new binding, card and RemoteViews.
        ViewDataBinding binding = createBinding(context);
        T card = createCard(binding);
        ComponentName me = new ComponentName(context, getClass());
        RemoteViews rv = new RemoteViews(context.getPackageName(),getLayoutId());
        
        bindSettingIntent(context, rv, null);
        
        // view显示默认值
        card.applyLargeLayout();
        card.refresh();
        
        // 2 or 4 columns by 2 rows, depending on isSmallLayout, at 90 dp per cell. This sets the
        // layout params of the view that is captured as the bitmap.
        View view = binding.getRoot().findViewById(R.id.widget_container);
        if (view != null) {
            AppWidgetHelper.setWidgetSize(view, isSmallLayout() ? 2 : 4, 2);
        }
        
        // binding更新view
        WidgetEntity entity = loadWidgetEntity(context);
        // Cached path: no database access and no getPreviewBitmap; the bitmap is pushed right
        // away.
        if (entity != null) {
            Log.d(logTag, "updateWidgetView: SharedPreferencesUtil");
            card.bindEntity(entity);
            bindSettingIntent(context, rv, entity);
            rv.setImageViewBitmap(R.id.iv_widget, ViewSnapshotUtils.viewToBitmap(binding.getRoot()));
            AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
        }else {
            // Nothing is pushed until the database query returns. The callback runs on the main
            // thread, so binding, saving and capturing the bitmap all happen there.
            loadEntity(getWidgetType(), new Consumer<WidgetEntity>() {
                @Override
                public void accept(WidgetEntity entity) throws Throwable {
                    Log.d(logTag, "accept: presenter.setView(entity)");
                    // 保存数据
                    saveWidgetEntity(context, entity);
                    // 显示数据
                    card.bindEntity(entity);
                    
                    bindSettingIntent(context, rv, entity);
                    
                    // A subclass bitmap, when provided, takes the place of the snapshot, but only
                    // on this database path.
                    Bitmap bitmap = getPreviewBitmap();
                    if (bitmap != null) {
                        rv.setImageViewBitmap(R.id.iv_widget, bitmap);
                    } else {
                        rv.setImageViewBitmap(R.id.iv_widget, ViewSnapshotUtils.viewToBitmap(binding.getRoot()));
                    }
        
                    AppWidgetManager.getInstance(context).updateAppWidget(me, rv);
                }
            });
        }
        
    }
    
    /**
     * The query and the write run on RxJava's IO scheduler, and the consumer gets the entity on
     * the Android main thread. The used flag is set to 1 and written back only when it is not
     * already 1, so loading again skips the write.
     */
    public void loadEntity(int widgetType, Consumer<WidgetEntity> consumer) {
        Observable.create(new ObservableOnSubscribe<WidgetEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<WidgetEntity> emitter) throws Throwable {
                        WidgetEntityDao dao = VswDatabaseManager.getInstance(Utils.getApp()).getWidgetEntityDao();
                        WidgetEntity entity = dao.findByWidgetType(widgetType);
                        if (entity.getIsUsed() != 1) {
                            entity.setIsUsed(1);
                            dao.update(entity);
                        }
                        emitter.onNext(entity);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
