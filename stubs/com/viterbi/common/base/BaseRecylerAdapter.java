/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one row layout: convert() fills a row, a tap on a row reaches the item listener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected int itemLayoutResId;
    private OnItemClickListener onItemClickListener;

    public BaseRecylerAdapter(Context mContext, List<T> mDatas, int itemLayoutResId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.itemLayoutResId = itemLayoutResId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        convert(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, index, getItem(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }
}
