/*
 * Hosts a header with a back button and a container that holds a widget list fragment in used
 * mode. The layout is bound in onCreate and the fragment is placed in initView.
 */
package com.lannotor.widget.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lannotor.widget.R;
import com.lannotor.widget.databinding.ActivityWidgetListBinding;
import com.lannotor.widget.widget.view.HeadView;
import com.viterbi.common.base.IBasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class MyWidgetListActivity extends WrapperBaseActivity<ActivityWidgetListBinding, IBasePresenter> {
    private static final String TAG = "MyWidgetListActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_widget_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        binding.commonHeadView.setHeadListener(new HeadView.HeadListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // Uses replace rather than add, so a second initView call swaps the fragment instead of
        // stacking another one on top.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Argument 1 makes the fragment load used widgets; with no "classes" key, classes reads
        // -1.
        transaction.replace(R.id.fl_container, WidgetListFragment.newInstance(1));

        transaction.commit();
    }

    @Override
    public void onClickCallback(View view){

    }

}
