/*
 * Shows a wrapping, vertically scrolling grid of widget previews and opens a dialog for the tapped
 * one. Factory methods put the filter into the arguments. initView reads them, sets up the flexbox
 * layout and the adapter, then creates the presenter and asks it to load widgets; the presenter
 * calls showWidgetList back with the result. The adapter must exist before the presenter is
 * created, because showWidgetList writes straight into it and the presenter may call it as soon as
 * loading or a bus update delivers data.
 */
package com.lannotor.widget.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.FraWidgetListBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.presenter.WidgetListContract;
import com.lannotor.widget.presenter.WidgetListPresenter;
import com.lannotor.widget.presenter.WidgetListView;
import com.lannotor.widget.ui.adapter.WidgetListAdapter;
import com.lannotor.widget.widget.view.ItemClickListener;
import com.lannotor.widget.widget.view.WidgetDialog;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class WidgetListFragment extends BaseFragment<FraWidgetListBinding, WidgetListContract> implements WidgetListView {

    private static final String TAG = "WidgetListFragment";

    /**
     * Whether to load widgets in used mode; true only when the "used" argument is 1.
     */
    boolean used = false;
    /**
     * Category filter: -1 when the arguments have no "classes" key, and 0 when there are no
     * arguments at all.
     */
    int classes;

    private WidgetListAdapter widgetListAdapter;

    /**
     * Stores the flag as an int; initView treats only 1 as true, so newInstance(1) loads used
     * widgets.
     */
    public static WidgetListFragment newInstance(int used) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("used", used);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WidgetListFragment newInstance(String title) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes a category; with no "used" key, used reads as 0 and stays false.
     */
    public static WidgetListFragment newInstance(String title, int classes) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", title);
        bundle.putInt("classes", classes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_widget_list;
    }

    @Override
    public void initView() {


        Bundle bundle = getArguments();
        if (bundle != null) {
            used = bundle.getInt("used") == 1;
            classes = bundle.getInt("classes", -1);
        }

        // Lays items out in rows that wrap onto the next line, so cells one to three grid units
        // wide pack together; vertical scrolling is forced on.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }

        };

        binding.rvWidgetList.setLayoutManager(flexboxLayoutManager);
        binding.rvWidgetList.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(6)));

        widgetListAdapter = new WidgetListAdapter(requireContext());
        widgetListAdapter.setOnItemClickListener(new ItemClickListener<WidgetEntity>() {
            @Override
            public void onItemClick(View v, WidgetEntity data, int position) {
                showWidgetDiaolg(v, data, position);
            }
        });


        binding.rvWidgetList.setAdapter(widgetListAdapter);

        // The fragment is both the view and the lifecycle owner, so bus updates stop reaching the
        // presenter once the fragment's lifecycle is destroyed.
        createPresenter(new WidgetListPresenter(this, this));

        presenter.loadWidgets(used, classes);
    }

    /**
     * Looks up the tapped item's widget_container, which is null for item layouts that lack one,
     * and opens a new dialog with it and the entity on every tap.
     */
    private void showWidgetDiaolg(View v, WidgetEntity data, int position) {

        View widgetContainer = v.findViewById(R.id.widget_container);

        WidgetDialog widgetDialog = new WidgetDialog(requireContext());

        widgetDialog.showWidget(widgetContainer, data);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {

    }


    @Override
    public void showWidgetList(List<WidgetEntity> list) {
        // Hands over the list by reference; the adapter keeps this same object.
        widgetListAdapter.setData(list);
    }

    @Override
    public void hideLoading() {

    }
}
