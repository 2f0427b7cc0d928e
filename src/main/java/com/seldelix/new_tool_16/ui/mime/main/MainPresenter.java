/*
 * Presenter for the main screen. downloadFonts walks a fixed font list on a 500 ms timer and
 * fetches each file that is not yet on disk. initData loads the default widgets from assets into
 * the widget database once, tracked by a stored flag, and always ends with onInitDataComplete on
 * the view. queryBaiduKeys requests a key list for the given types and passes it to the view when
 * the response code and data allow.
 */
package com.seldelix.new_tool_16.ui.mime.main;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.TypeFaceEntity;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.utils.FontFileUtils;
import com.lannotor.widget.utils.FontPathUtils;
import com.lannotor.widget.utils.thread.ThreadPoolManager;
import com.seldelix.new_tool_16.entitys.BaiDuKeyEntity;
import com.seldelix.new_tool_16.entitys.VtbBaseRespone;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.error.ResponseError;
import com.viterbi.common.network.BaseObserver;
import com.viterbi.common.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter<MainView> implements MainActions {
    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * Holds the timer subscription from downloadFonts so the tick after the last font can stop it.
     */
    private Disposable disposable;
    /**
     * 下载所有字体
     */
    @Override
    public void downloadFonts() {
        List<TypeFaceEntity> fonts = new ArrayList<>();
        fonts.add(new TypeFaceEntity("fanglanlanting.ttf","https://static-cdn.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/MarkerFelt-Thin.ttf"));
        fonts.add(new TypeFaceEntity("shoushuti.ttf","https://static-cdn.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/%E6%89%8B%E4%B9%A6%E4%BD%93.ttf"));
        fonts.add(new TypeFaceEntity("yingbiziti.ttf","https://static-cdn.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/YuWeiYingBi.ttf"));
        fonts.add(new TypeFaceEntity("xingkai.ttf","https://static-cdn.example/%E5%AD%97%E4%BD%93/%E7%83%AD%E9%97%A8%E5%AD%97%E4%BD%93/FZXKJW--GB1-0.ttf"));
        fonts.add(new TypeFaceEntity("zhanku_kuaile_2016.ttf","https://static-cdn.example/%E5%AD%97%E4%BD%93/%E8%8A%B1%E6%A0%B7%E5%AD%97%E4%BD%93/%E7%AB%99%E9%85%B7%E5%BF%AB%E4%B9%90%E4%BD%932016.ttf"));


        // The first tick comes at once and later ticks every 500 ms, so the five downloads start
        // 0, 500, 1000, 1500 and 2000 ms apart.
        disposable = Observable.interval(0,500,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // 字体下载
                        if (aLong < fonts.size()) {
                            TypeFaceEntity font = fonts.get(aLong.intValue());
                            downloadFont(font.getFileName(),font.getUrl());
                        } else {
                            Log.d("MainPresenter", "accept: 字体下载完成");
                            // Disposing ends the interval. Without it the timer would keep firing
                            // and only log every 500 ms.
                            if (disposable != null && !disposable.isDisposed()) disposable.dispose();
                        }
                        Log.d("MainPresenter", "accept: " + aLong);
                    }
                });

    }

    private void downloadFont(String fileName, String url) {
        String dir = FontPathUtils.getFontDir(VTBApplication.getInstance());
        File file = new File(dir + File.separator + fileName);
        // A font already saved under its file name is never downloaded again, so repeated calls
        // fetch only missing files.
        if (file.exists()) return; // 存在则返回

        request(model.download(url), new BaseObserver<ResponseBody>(){

            @Override
            public void onFailure(ResponseError error) {
                super.onFailure(error);
            }

            @Override
            public void onSuccess(ResponseBody body) {

                // The response body is written to disk on a pool thread rather than on the thread
                // that delivers onSuccess.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        FontFileUtils.save(body,fileName);
                    }
                });

            }
        });

    }

    /**
     * 初始化数据库，需要预加载小部件
     */
    @Override
    public void initData(Context context) {
        // The flag is false until seeding has succeeded once, so a fresh install or a failed
        // earlier attempt takes this branch.
        boolean initData = SPUtils.getInstance().getBoolean("initData");
        if (!initData) {
            view.showLoadingDialog();
            ToastUtil.show("正在初始化数据，请稍后");
            Observable.create(new ObservableOnSubscribe<List<WidgetEntity>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<WidgetEntity>> emitter) throws Throwable {
                    List<WidgetEntity> widgetEntityList = new ArrayList<>();

                    // The database and asset work runs in subscribe, which happens on the io
                    // scheduler set below.
                    WidgetEntityDao widgetEntityDao = VswDatabaseManager.getInstance(context.getApplicationContext()).getWidgetEntityDao();

                    try {
                        // 小部件json的文件名
                        String path= "default_widgets.json";
                        String readAssets = ResourceUtils.readAssets2String(path);
                        // The whole JSON file is read into memory and parsed as a list of
                        // WidgetEntity before anything is inserted.
                        widgetEntityList.addAll(new Gson().fromJson(readAssets,new TypeToken<ArrayList<WidgetEntity>>(){}.getType()));

                        // 批量插入
                        widgetEntityDao.insertAll(widgetEntityList);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Not marked as done, so the next start seeds again.
                        emitter.onError(e);
                        return;
                    }
                    // Only a successful read, parse and insert emits; any exception from those
                    // steps goes to onError instead.
                    emitter.onNext(widgetEntityList);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<WidgetEntity>>() {
                        @Override
                        public void accept(List<WidgetEntity> widgetEntities) throws Throwable {
                            // The flag is saved only here on the success path, before the view is
                            // told that seeding is done.
                            SPUtils.getInstance().put("initData",true);
                            view.hideLoading();
                            view.onInitDataComplete();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // On failure the view still hides its loading state and is told to
                            // continue, so startup does not stall.
                            view.hideLoading();
                            view.onInitDataComplete();
                        }
                    });
        } else {
            // With no delay, this still posts to the main thread, so onInitDataComplete runs after
            // initData returns, as in the seeding branch.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            },0, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 查询百度账号信息
     */
    @Override
    public void queryBaiduKeys(String types) {
        view.showLoadingDialog();

        String url = "https://resource.example/app/list?types=" + types;
        request(model.getData(url), new BaseObserver() {
            @Override
            public void onSuccess(Object o) {
                // The untyped response object is turned back into JSON and parsed as
                // VtbBaseRespone to read its code and data.
                VtbBaseRespone respone = gson.fromJson(gson.toJson(o),VtbBaseRespone.class);
                // Only code 10000 with a data list that parses to non-null reaches the view. Any
                // other code, or null data, falls through to the failure toast.
                if (respone.getCode() == 10000) {
                    List<BaiDuKeyEntity> list = gson.fromJson(gson.toJson(respone.getData()),new TypeToken<List<BaiDuKeyEntity>>() {
                    }.getType());

                    if (list != null) {
                        view.queryBaiduKeySuccess(list);
                        return;
                    }
                }

                ToastUtil.show("百度账号信息查询失败");
            }

            @Override
            public void onFailure(ResponseError error) {
                super.onFailure(error);
            }
        });
    }
}
