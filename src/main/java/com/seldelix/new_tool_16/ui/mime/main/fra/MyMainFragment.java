/*
 * Builds the "mine" tab, which shows a greeting based on the hour, the current cache size and a
 * switch for personalized ads, and routes taps on its rows. Taps open the agreement or privacy
 * pages, the about and feedback screens, or a privacy dialog, or they clear the cache. Cache
 * clearing and each resume recompute the size label through initCacheSize, so it stays current.
 * onResume also asks AdManager to load the MINE ad slot.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.common.App;
import com.seldelix.new_tool_16.databinding.FraMainMyBinding;
import com.seldelix.new_tool_16.utils.CacheDataManager;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.PrivacySettingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    @Override
    public void initView() {
        // isAfternoon decides the greeting once, when the view is built, so it does not change
        // while the fragment stays open.
        if (isAfternoon()){
            binding.text2.setText("Good afternoon, welcome back");
        }else {
            binding.text2.setText("Good morning, welcome back");
        }
        initCacheSize();
        // The switch takes its stored value before the listener is attached, so this setChecked
        // call does not write the same value back through setPersonalizedEnabled.
        boolean personalizedEnabled = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        binding.stGxh.setChecked(personalizedEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });
        // The privacy-settings row is hidden here even though its click case is handled below.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }


    private void initCacheSize() {
        String totalCacheSize;
        // Any failure while measuring the cache falls back to the label "0.0M", so the bound text
        // is never left unset.
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
            totalCacheSize = "0.0M";
        }
        binding.setTotalCacheSize(totalCacheSize);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        Intent intent;
        switch (view.getId()){
            // Both agreement and privacy pages reuse UserPrivacyOrAgreementActivity, which is told
            // which page to show by the PageType name in "type" and gets the company and app names
            // for its text.
            case R.id.ll_mine_tiaokuan:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "演示工作室");
                intent.putExtra("replayAppName","乐客帮");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi:
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "演示工作室");
                intent.putExtra("replayAppName","乐客帮");
                // Only the privacy page also receives the channel type and privacy setting held
                // statically on App.
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingDialog(getActivity()).show();
                break;
            case R.id.ll_mine_clear:
                // The size is recomputed right after clearing so the label drops to the new total
                // before the toast appears.
                CacheDataManager.clearAllCache(requireContext());
                initCacheSize();
                ToastUtils.showToast("已经清理干净了");
                break;

        }
    }
    /**
     * 实例化一个MyMainFragment对象
     * @return MyMainFragment
     */
    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume because other screens may have added to the cache in the
        // meantime.
        initCacheSize();
        AdManager.getInstance().loadAd(getActivity(), AdPosition.MINE);

    }
    /**
     * "HH" formats the hour as 00 to 23, so hours 13 to 23 return true and 00 to 12 return false.
     * For example, 12:45 gives "12" and the morning greeting.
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
}
