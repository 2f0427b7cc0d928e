/*
 * Binds one WidgetEntity into a RecyclerView row and handles taps on it. convert stores the item
 * and position, shows or hides the name label, and passes the entity to the presenter if one was
 * attached. A tap goes to the listener set through setOnItemClickListener. Without a listener, it
 * opens EditWidgetActivity with the entity attached. item and position are written by convert and
 * read by the click handler, so a tap before the first convert gives the listener null and 0, or
 * does nothing when no listener is set.
 */
package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.widget.R;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.EditWidgetActivity;
import com.lannotor.widget.ui.appWidget.card.BaseWidgetCard;
import com.lannotor.widget.widget.view.ItemClickListener;

public abstract class BaseHolder<BD extends ViewDataBinding, P extends BaseWidgetCard> extends RecyclerView.ViewHolder {
    
    public TextView tvWidgetName;
    public Context context;
    public BD binding;
    public P presenter;
    
    int position;
    WidgetEntity item;
    
    private ItemClickListener<WidgetEntity> listener;
    
    public BaseHolder(Context context, BD binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        
        // This is null when the row layout has no view with this id, and convert checks for that
        // before using it.
        tvWidgetName = itemView.findViewById(R.id.tv_widget_name);
        
        // The whole row root is the click target. Rows that RecyclerView reuses report the item
        // and position from their latest convert.
        binding.getRoot().setOnClickListener(this::onItemViewClick);
    }
    
    /**
     * A null item is allowed: the label is left as it was, and the presenter, if set, still
     * receives null.
     */
    public void convert(WidgetEntity item, int position) {
        this.item = item;
        this.position = position;
        
        if (tvWidgetName != null && item != null) {
            if (!TextUtils.isEmpty(item.getWidgetName())) {
                tvWidgetName.setText(item.getWidgetName());
                tvWidgetName.setVisibility(View.VISIBLE);
            } else {
                tvWidgetName.setVisibility(View.GONE);
            }
        }
        
        if (presenter != null) {
            presenter.bindEntity(item);
        }
    }
    
    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }
    
    /**
     * A set listener takes priority. The edit screen opens only when no listener is set and an
     * item has been bound.
     */
    public void onItemViewClick(View view) {
        if (listener != null){
            listener.onItemClick(view,item,position);
        }else if (item != null) {
            Intent intent = new Intent(context, EditWidgetActivity.class);
            // BaseWidgetProvider puts these same two extra keys on its setting intent.
            intent.putExtra("extra_widget_type", item.getWidgetType());
            intent.putExtra("extra_widget", item);
            context.startActivity(intent);
        }
    }
    
    public void setOnItemClickListener(ItemClickListener<WidgetEntity> listener) {
        this.listener = listener;
    }
}
