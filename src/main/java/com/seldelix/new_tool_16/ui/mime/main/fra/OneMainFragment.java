/*
 * Runs the home tab. It shows the date and a greeting, a tab strip of five widget-list pages, and
 * weather for either the user's location or a fixed city code. When location is available,
 * getWeather gets coordinates and a city name from GPSUtils. getCity turns them into a city code
 * by an exact database match, then a prefix match, then the nearest coordinates in a bundled CSV.
 * request then asks the presenter for a 7-day forecast and, 1.5 s later on mHandler, for air
 * quality. The presenter answers through the WeatherView callbacks, which fill in the weather
 * views. onDestroy clears mHandler so the delayed request is dropped.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lekebang.gyjyf.R;
import com.lannotor.widget.ui.WidgetListFragment;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.databinding.FraMainOneBinding;
import com.seldelix.new_tool_16.entitys.HeF7DayDTO;
import com.seldelix.new_tool_16.entitys.HeFAirQualityNowDTO;
import com.seldelix.new_tool_16.entitys.WeatherCityEntity;
import com.seldelix.new_tool_16.ui.mime.main.weather.WeatherPresenter;
import com.seldelix.new_tool_16.ui.mime.main.weather.WeatherPresenterApi;
import com.seldelix.new_tool_16.ui.mime.main.weather.WeatherView;
import com.seldelix.new_tool_16.utils.GPSUtils;
import com.seldelix.new_tool_16.utils.VTBStringUtils;
import com.seldelix.new_tool_16.utils.VTBTimeUtils;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.PermissionUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, WeatherPresenterApi> implements WeatherView{

    /**
     * These are parallel lists: the title at index i labels page i. initTabs replaces both with
     * empty lists, so getData needs initTabs to have run first.
     */
    List<Fragment> mFragmentList;
    List<String> mTitle;
    private ViewPager2Adapter v2Adapter;
    /**
     * Only one mediator should bind the tab strip to the pager, so setData detaches the old one
     * before it builds a replacement.
     */
    private TabLayoutMediator mMediator;

    @Override
    public void initView() {

        // The presenter must exist before the weather branch below, because request calls it at
        // once.
        createPresenter(new WeatherPresenter(this));
        initTabs();
        binding.tv01.setText(VTBTimeUtils.getCurrentDateOnPattern("MM-dd")+"  "+ VTBTimeUtils.formatDate(VTBTimeUtils.getCurrentTime()));
        if (isAfternoon()){
            binding.text2.setText("Good afternoon, welcome back");
        }else {
            binding.text2.setText("Good morning, welcome back");
        }
        // With both location permissions the location flow runs. Otherwise the forecast is loaded
        // for a fixed city code, and no permission prompt appears until the user taps tv_02.
        if (PermissionUtils.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getWeather();
        }else request("101010100");
        AdManager.getInstance().showBanner(getActivity(),binding.container5);


    }
    /**
     * "HH" yields 00 to 23, so hours 13 to 23 count as afternoon and 00 to 12 as morning. For
     * example, 13:05 gives the afternoon greeting.
     */
    public boolean isAfternoon(){
        //获取系统当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String dateString = sdf.format(new Date());
        //由于是24小时制，所以将获取到的时间转换为整数形式方便判断
        int time_h = Integer.parseInt(dateString);
        if (time_h >= 13 && time_h <= 24) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Titles and pages are added in the same order, so mTitle.get(position) in the tab strategy
     * labels the matching page. The first page uses the one-argument factory and the other four
     * pass 1 to 4.
     */
    public void getData() {
        mTitle.clear();
        mFragmentList.clear();

        mTitle.add("推荐");
        mTitle.add("纪念日");
        mTitle.add("日历");
        mTitle.add("时间");
        mTitle.add("文字");

        mFragmentList.add(WidgetListFragment.newInstance(mTitle.get(0)));
        mFragmentList.add(WidgetListFragment.newInstance(mTitle.get(1),1));
        mFragmentList.add(WidgetListFragment.newInstance(mTitle.get(2),2));
        mFragmentList.add(WidgetListFragment.newInstance(mTitle.get(3),3));
        mFragmentList.add(WidgetListFragment.newInstance(mTitle.get(4), 4));
        setData();
    }
    /**
     * Pushes the pages into the adapter, binds a fresh mediator so each tab gets its custom label
     * view, and then refreshes the pager.
     */
    private void setData(){
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = mTitle.get(position);
                // Every tab gets its custom view here, and the selection listener in initTabs
                // depends on it: it calls getCustomView and styles the result without a null
                // check.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null, false);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(title);
                tab.setCustomView(view);
            }
        });
        // 如果没有这一步，tabLayout的tab不会显示，也不会滚动
        mMediator.attach();
        // The notify comes after attach so the pager and the newly bound tabs refresh together.
        v2Adapter.notifyDataSetChanged();
    }
    private void initTabs() {
        // The adapter, pager settings and tab listener are set up only on the first call. Later
        // calls only empty the adapter and the lists, so the listener is never added twice.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With five pages, a limit of four keeps every page alive whichever one is shown.
            binding.viewPager.setOffscreenPageLimit(4);
            // Swiping is off, so pages change only by tapping tabs.
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    TextView tv = customView.findViewById(R.id.tv);
                    tv.setTextColor(Color.WHITE);
                    customView.setBackgroundResource(R.drawable.shape_lan_r16);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    TextView tv = customView.findViewById(R.id.tv);
                    tv.setTextColor(0xffB4B4B4);
                    customView.setBackgroundResource(R.drawable.shape_bg_tab_normal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {}
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();
    }

    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Only tv_02 is handled. Tapping it restarts the permission and location lookup.
        if (id == R.id.tv_02){
            getWeather();
        }
    }

    //获取城市id
    private void getCity(String lat,String lon,String city){
        List<WeatherCityEntity> weatherCityEntities = DatabaseManager.getInstance(mContext).getWeatherCityDao().query(city);
        String code = "";
        if (weatherCityEntities.size() == 1){
            code = weatherCityEntities.get(0).getCode();
        }else {
            // Trimming the last character turns e.g. a six-character name into its first five, for
            // a LIKE search. A one-character or empty name gives an empty prefix.
            List<WeatherCityEntity> prefixMatches = DatabaseManager.getInstance(mContext).getWeatherCityDao().queryLike(city.substring(0, Math.max(0, city.length() - 1)),city);
            if (prefixMatches.size() == 1){
                code = prefixMatches.get(0).getCode();
            }else {
                // Type 0 asks for the first CSV field of the nearest row. It comes back empty only
                // when lat or lon is missing, and that empty code is still passed to request.
                code = getNowCityId(lat,lon,0);
            }
        }
        request(code);
    }
    private void request(String cityCode) {
        // The forecast is requested at once. The air-quality call waits 1500 ms on mHandler, and
        // onDestroy removes it if the fragment is destroyed first.
        presenter.loadWeatherFor7Days(mContext,cityCode);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadAirQuality(mContext,cityCode);
            }
        },1500);
    }
    /**
     * Scans the bundled city CSV for the row whose latitude plus longitude distance from the given
     * point is smallest. The type argument decides what is returned from that row: 0 gives its
     * first field, 1 gives the field just before "CN,China", and any other value gives the whole
     * row.
     */
    private String getNowCityId(String lat, String lon, int type) {
        String yunAdcodeThis = "";
        String latheThis = "";    // 数据行的纬度
        double latthe = 1.0;    // 当前搜索对比的纬度
        String lontheThis = "";    // 数据行的经度
        double lonthe = 1.0;    // 当前搜索对比的经度
        if (lat == null || lat.length() < 1 || lon == null || lon.length() < 1) {
            return "";
        }
        // a+b 越小,距离越近
        try (InputStreamReader isr = new InputStreamReader(mContext.getAssets().open("China-City-List-latest.csv"));
             BufferedReader br = new BufferedReader(isr)) {
            String line;

            // 跳过第一行
            line = br.readLine();

            while ((line = br.readLine()) != null) {
                // Latitude and longitude are found relative to the time-zone column, or else to
                // the first empty ",," pair. A row with neither marker, or with it at position 0,
                // stops the whole scan rather than just skipping that row.
                int index = line.indexOf("Asia/Shanghai");
                if (index <= 0) {
                    index = line.indexOf(",,");
                    if (index <= 0) {
                        break;
                    }
                    index += 2;
                }
                // 获取纬度
                index = line.indexOf(",", index);
                // After the anchor, latitude lies between the next two commas, and longitude runs
                // to the following comma or to the end of the line.
                int theIndex = index + 1;
                index = line.indexOf(",", theIndex);
                latheThis = line.substring(theIndex, index);
                // 获取经度
                theIndex = index + 1;
                index = line.indexOf(",", theIndex);
                // 后面没有逗号时取到行尾
                if (index <= 0) {
                    index = line.length();
                }
                lontheThis = line.substring(theIndex, index);

                double latThis1 = Double.valueOf(latheThis);
                double lonThis1 = Double.valueOf(lontheThis);
                double latParam = Double.valueOf(lat);
                double lonParam = Double.valueOf(lon);
                // 通过相对比较找到出与传递的经纬度最近的一条数据
                if (!(Math.abs(latParam - latThis1) < latthe || Math.abs(lonParam - lonThis1) < lonthe)
                        || Math.abs(latParam - latThis1) + Math.abs(lonParam - lonThis1) >= latthe + lonthe) {
                    continue;
                }
                // The per-axis distances of the new best row become the thresholds for later rows,
                // and the whole row is kept for the type handling after the loop.
                latthe = Math.abs(latParam - latThis1);
                lonthe = Math.abs(lonParam - lonThis1);

                yunAdcodeThis = line;
            }
            // Type 0 returns the text before the first comma, or a fixed code when no row
            // qualified.
            if (type == 0) {
                int length = yunAdcodeThis.length();
                if (length > 0) {
                    int index = yunAdcodeThis.indexOf(",");
                    yunAdcodeThis = yunAdcodeThis.substring(0, index);
                    yunAdcodeThis = "" + yunAdcodeThis;
                } else {
                    return "101250107";
                }
            } else if (type == 1) {
                int length = yunAdcodeThis.length();
                if (length > 0) {
                    int index = yunAdcodeThis.indexOf("CN,China") - 1;
                    yunAdcodeThis = yunAdcodeThis.substring(0, index);
                    Log.i("lineThis:", yunAdcodeThis);
                    index = yunAdcodeThis.lastIndexOf(",") + 1;
                    yunAdcodeThis = yunAdcodeThis.substring(index);
                    yunAdcodeThis = "" + yunAdcodeThis;
                } else {
                    return "北京";
                }
            } else {
                return yunAdcodeThis;
            }
            Log.i("查询到:", yunAdcodeThis);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return yunAdcodeThis;
    }

    private void getWeather() {
        PermissionUtils.requestPermissions(this, true, true, "", "当前功能需要使用定位权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void onResult(boolean isAllGranted) {
                // The code reads index 0 as latitude, 1 as longitude and 3 as the city name, which
                // is shown in tv_02 and used for the lookup.
                if (isAllGranted) {
                    String[] gpsAddress = GPSUtils.getInstance(mContext).getProvince();//获取当前定位得到省市信息
                    binding.tv02.setText(gpsAddress[3]);
                    getCity(gpsAddress[0],gpsAddress[1],gpsAddress[3]);

                } else {// 跳转到系统定位设置界面
                    // If permission is refused, the system location settings open from mContext
                    // with request code 10.
                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivityForResult(mIntent, 10);
                    ToastUtils.showToast("请授予位置权限");
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    /**
     * The no-argument constructor ties this Handler to the Looper of the thread that creates the
     * fragment. It is shared by request and onDestroy.
     */
    private Handler mHandler = new Handler();
    @Override
    public void getCityWeatherFor7DaySuccess(List<HeF7DayDTO> weatherDTOList) {
        // Only the first entry of the list is shown, so an empty list would throw here.
        showWeather(weatherDTOList.get(0));
    }
    private void showWeather(HeF7DayDTO weatherDTO){
        binding.ivWeatherTop.setImageResource(VTBStringUtils.getIcon(weatherDTO.getIconDay(), 1));
        binding.maxTemp.setText(weatherDTO.getTempMax());//最高气温
        binding.minTemp.setText("/"+weatherDTO.getTempMin()+"°");//最低气温
        binding.icFx.setText(weatherDTO.getWindDirDay());//风向
        binding.tvWeather.setText(weatherDTO.getTextDay());//text：天气现象文字说明
        // The UV index maps as follows: 0 to 4 gives weak, 5 to 7 gives moderate, and 8 or more
        // gives strong. For example, "6" shows moderate. A negative value leaves the previous
        // label, and non-numeric text throws while parsing.
        int uvIndex = Integer.parseInt(weatherDTO.getUvIndex());//uv指数
        if (uvIndex >= 0&&uvIndex<=4){
            binding.icZwx.setText("弱");
        }else if (uvIndex >= 5&& uvIndex<=7){
            binding.icZwx.setText("中等");
        }else if (uvIndex >= 8){
            binding.icZwx.setText("强");
        }
        binding.icFl.setText(weatherDTO.getWindScaleDay());//风力等级
    }

    @Override
    public void getCityAirQualitySuccess(HeFAirQualityNowDTO bean) {
        // Levels 1 to 6 each map to a label, from excellent to severely polluted. Any other number
        // leaves the label as it was.
        int level = Integer.parseInt(bean.getLevel());//空气质量级别，分级从1到6 1优，2良，3轻度，4中度，5重度，6严重
        if (level == 1){
            binding.icKq.setText("优");
        }else if (level == 2){
            binding.icKq.setText("良");
        }else if (level == 3){
            binding.icKq.setText("轻度污染");
        }else if (level == 4){
            binding.icKq.setText("中度污染");
        }else if (level == 5){
            binding.icKq.setText("重度污染");
        }else if (level == 6){
            binding.icKq.setText("严重污染");
        }
    }



    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }






    @Override
    public void onResume() {
        super.onResume();
        // The HOME ad slot is reloaded on every resume, not just the first.
        AdManager.getInstance().loadAd(getActivity(), AdPosition.HOME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Passing null removes every pending runnable, including the delayed air-quality
            // request, so it cannot touch the views after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
}
