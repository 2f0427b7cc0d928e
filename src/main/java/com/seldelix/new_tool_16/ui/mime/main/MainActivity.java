/*
 * onCreate starts three presenter jobs in turn. initData ends in onInitDataComplete, which builds
 * the four tab fragments; downloadFonts runs on its own; the key query ends in
 * queryBaiduKeySuccess, which saves each key to shared preferences. tabs and pages line up by
 * index, so tab i shows page i. current remembers the visible page so a repeated tap does nothing.
 */
package com.seldelix.new_tool_16.ui.mime.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.databinding.ActivityMainBinding;
import com.seldelix.new_tool_16.entitys.BaiDuKeyEntity;
import com.seldelix.new_tool_16.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_tool_16.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_tool_16.ui.mime.main.fra.ThreeMainFragment;
import com.seldelix.new_tool_16.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * The main screen: the home, tools, check-in and profile tabs over a bottom bar. The tabs show once the
 * first-run data is in place; fonts and the weather key are fetched in the background.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {
    /** The key type the weather requests read (VTBStringUtils.getHeFengKey). */
    private static final String WEATHER_KEY_TYPE = "hefeng";
    /**
     * Null until onInitDataComplete; before then showPage returns at once, so taps on the tabs are
     * ignored.
     */
    private Fragment[] pages;
    private TextView[] tabs;
    /**
     * -1 so the first showPage(0) is never skipped as already shown.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter(new MainPresenter(this));
        setDataBindingLayout(R.layout.activity_main);
        presenter.initData(this);
        presenter.downloadFonts();
        presenter.queryBaiduKeys(WEATHER_KEY_TYPE);
    }

    @Override
    public void initView() {
        // Order must match pages in onInitDataComplete: home, tools, check-in, profile.
        tabs = new TextView[]{binding.tabHome, binding.tabTool, binding.tabCard, binding.tabMine};
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) showPage(i);
        }
    }

    @Override
    public void onInitDataComplete() {
        // Stops a second completion from adding the fragments twice, and skips the work when the
        // activity is already finishing.
        if (pages != null || isFinishing()) return;
        OneMainFragment home = OneMainFragment.newInstance();
        pages = new Fragment[]{home, TwoMainFragment.newInstance(),
                ThreeMainFragment.newInstance(), MyMainFragment.newInstance()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            // Every page starts hidden; showPage alone decides which one is visible.
            transaction.add(R.id.fl_content, page).hide(page);
        }
        // commitNow attaches the fragments at once, before getData and showPage use them.
        transaction.commitNow();
        // The widget category pages read the catalogue, which is in place now.
        home.getData();
        showPage(0);
    }

    private void showPage(int index) {
        if (pages == null || index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) transaction.show(pages[i]);
            else transaction.hide(pages[i]);
            // The chosen tab's text turns blue and the others grey, in the same loop as the show
            // and hide.
            tabs[i].setTextColor(i == index ? Color.parseColor("#3C7CFC") : Color.parseColor("#6C7F9B"));
        }
        transaction.commitNow();
        current = index;
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> entities) {
        for (BaiDuKeyEntity entity : entities) {
            // Each key goes under its type, e.g. type hefeng is saved as vtb_weather_type_hefeng.
            // A later key of the same type overwrites the earlier one.
            SharedPreferencesUtil.putString(this, "vtb_weather_type_" + entity.getType(), entity.getKey());
        }
    }
}
