/*
 * Adapter for a list of DayapEntity rows that shows each row's content text, its time and a
 * finished or unfinished icon. Taps on the icon are passed to an optional OnFinishClickListener,
 * which decides what to do with the entity.
 */
package com.seldelix.new_tool_16.ui.mime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.entitys.DayapEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class DayapAdapter extends BaseRecylerAdapter<DayapEntity> {

    private final Context context;
    private OnFinishClickListener mOnFinishClickListener;

    public DayapAdapter(Context mContext, List<DayapEntity> mDatas, int itemLayoutResId) {
        super(mContext, mDatas, itemLayoutResId);
        context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The icon is looked up on every bind rather than cached in the holder.
        ImageView view = holder.itemView.findViewById(R.id.ic_finish);
        DayapEntity entity = mDatas.get(position);
        holder.setText(R.id.rcCon,entity.getContext());
        holder.setText(R.id.rcTime,entity.getTime());
        // The icon reflects isFinish() at bind time; the row must be bound again to show a change.
        view.setImageResource(entity.isFinish() ? R.mipmap.ic_finish : R.mipmap.ic_nofinish);
        // A new listener is set on every bind, so a recycled view reports the position and entity
        // it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the icon do nothing.
                if (mOnFinishClickListener != null) {
                    mOnFinishClickListener.onFinishClick(v,position,entity);
                }
            }
        });
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        mOnFinishClickListener = onFinishClickListener;
    }

    /**
     * Callback that receives the tapped icon view, the bound position and that row's entity.
     */
    public interface OnFinishClickListener {
        void onFinishClick(View v, int position, DayapEntity entity);
    }
}
