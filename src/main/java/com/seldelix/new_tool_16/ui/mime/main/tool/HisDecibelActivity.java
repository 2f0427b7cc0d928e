/*
 * Lists the saved decibel sessions and lets the user delete them all. Each onResume reads every
 * row from the decibel DAO and pushes it into the LiveData, whose observer shows the empty-state
 * view when the list is empty, then builds a fresh adapter for the RecyclerView. The title's right
 * button opens a delete dialog, and its delete button clears the table and switches the screen to
 * the empty state.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.common.dialog.DeleteDialog;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.databinding.ActivityHisDecibelBinding;
import com.seldelix.new_tool_16.entitys.DecibelEntity;
import com.seldelix.new_tool_16.ui.mime.adapter.HisMoreAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HisDecibelActivity extends BaseActivity<ActivityHisDecibelBinding, BasePresenter> {
    /**
     * Starts as an empty list so getValue is non-null before the first load.
     */
    private MutableLiveData<List<DecibelEntity>> dataList = new MutableLiveData<>(new ArrayList<>());
    private HisMoreAdapter adapter;
    private DeleteDialog deleteDialog;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        dataList.observe(this, new Observer<List<DecibelEntity>>() {
            @Override
            public void onChanged(List<DecibelEntity> decibelEntities) {
                if (decibelEntities != null && decibelEntities.size() > 0) {
                    binding.zwtit.setVisibility(View.GONE);
                } else {
                    binding.zwtit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.include6.setTitleStr("分贝检测");
    }

    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        if (vId == R.id.ic_back) {
            finish();
        } else if (vId == R.id.tv_title_right) {
            deleteDialog = new DeleteDialog(mContext);
            deleteDialog.initDialog();
            deleteDialog.show();
            // A new dialog is created on each tap; every clicked button gets the pressed-alpha
            // feedback, but only the one with id delete acts.
            deleteDialog.setOnButtonClickListener(v1 -> onDialogButtonClick(v1));
        }
    }

    private void onDialogButtonClick(View view) {
        ClickUtils.applyPressedViewAlpha(view);
        if (view.getId() == R.id.delete) {
            //执行清理操作
            DatabaseManager.getInstance(mContext).getDecibelDao().deleteAll();
            ToastUtil.show("清理成功");
            binding.zwtit.setVisibility(View.VISIBLE);
            binding.hisRec.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDataBindingLayout(R.layout.activity_his_decibel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.include6.tvTitleRight.setImageResource(R.mipmap.aa_sy_sc);
        List<DecibelEntity> list = DatabaseManager.getInstance(mContext).getDecibelDao().getAll();
        dataList.setValue(list);
        adapter = new HisMoreAdapter(mContext, dataList.getValue(), R.layout.rec_item_his);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout together with stack-from-end puts the last element of the list at the top
        // and fills downward.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        binding.hisRec.setLayoutManager(linearLayoutManager);
        binding.hisRec.setAdapter(adapter);
        // The delete button is shown only when at least one row exists.
        if (dataList.getValue().size() > 0) {
            binding.include6.tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            binding.include6.tvTitleRight.setVisibility(View.INVISIBLE);
        }
    }
}
