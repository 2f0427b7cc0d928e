/*
 * Adapter that fills one row per DecibelEntity with its minimum, maximum and middle values and its
 * time.
 */
package com.seldelix.new_tool_16.ui.mime.adapter;

import android.content.Context;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.entitys.DecibelEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HisMoreAdapter extends BaseRecylerAdapter<DecibelEntity> {
    public HisMoreAdapter(Context mContext, List<DecibelEntity> mDatas, int itemLayoutResId) {
        super(mContext, mDatas, itemLayoutResId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Each of the four values goes into its own text view in the item layout passed to the
        // constructor.
        DecibelEntity entity = mDatas.get(position);
        holder.setText(R.id.tv_decibe_min, entity.getMin());
        holder.setText(R.id.tv_decibe_max, entity.getMax());
        holder.setText(R.id.tv_decibe_middle, entity.getMiddle());
        holder.setText(com.kwad.sdk.R.id.time, entity.getTime());
    }
}
