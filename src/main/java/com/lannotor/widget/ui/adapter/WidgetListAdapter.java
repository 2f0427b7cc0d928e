/*
 * Feeds a flexbox RecyclerView with widget previews. Each WidgetEntity's widget type becomes the
 * item's view type, and createHolder maps that type to a data-binding layout and its matching
 * holder. onBindViewHolder sizes the item from a one-third-screen grid cell, then gives the entity
 * to the holder. setData replaces the list wholesale and redraws every item. The click listener is
 * pushed into each holder at bind time, so it reaches only holders bound after it is set.
 */
package com.lannotor.widget.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetBirthdayBinding;
import com.lannotor.widget.databinding.LayoutWidgetBirthdaySmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficBinding;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2Binding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3Binding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow4SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShowBinding;
import com.lannotor.widget.databinding.LayoutWidgetHolidayBinding;
import com.lannotor.widget.databinding.LayoutWidgetHolidaySmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetImageBinding;
import com.lannotor.widget.databinding.LayoutWidgetImageSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirBinding;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingBinding;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.adapter.holder.BaseHolder;
import com.lannotor.widget.ui.adapter.holder.BirthdayWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.BirthdayWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.DataTrafficWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.DataTrafficWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.DateShow2WidgetHolder;
import com.lannotor.widget.ui.adapter.holder.DateShow2WidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.DateShow3WidgetHolder;
import com.lannotor.widget.ui.adapter.holder.DateShow3WidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.DateShow4WidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.DateShowWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.HolidayWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.HolidayWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.ImageWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.ImageWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.SouvenirWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.SouvenirWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.TextWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.TextWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.TimeRemainingWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.TimeRemainingWidgetSmallHolder;
import com.lannotor.widget.ui.adapter.holder.YearDownWidgetHolder;
import com.lannotor.widget.ui.adapter.holder.YearDownWidgetSmallHolder;
import com.lannotor.widget.widget.view.ItemClickListener;

import java.util.List;

public class WidgetListAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Held by reference from setData. The presenter edits this same object and calls setData again
     * after each edit.
     */
    private List<WidgetEntity> list;
    /**
     * Given to each holder at bind time; null until setOnItemClickListener is called.
     */
    private ItemClickListener<WidgetEntity> listener;
    private Context context;

    public WidgetListAdapter(Context context) {
        this.context = context;
        // Cell size in pixels: screen width minus 36dp of margins, split in three, minus 3 px. On
        // a 1080 px screen where 36dp is 108 px, (1080 - 108) / 3 - 3 = 321. Integer division
        // drops any remainder, and the screen width is read only once, here.
        gridWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36)) / 3 - 3;

    }

    /**
     * Inflates the layout for the view type without attaching it to parent, leaving attachment to
     * RecyclerView, and wraps the binding in that layout's holder. Large and small variants of a
     * widget use separate layouts and holders.
     */
    private BaseHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == WidgetEntity.WIDGET_TIME_REMAINING) {
            LayoutWidgetTimeRemainingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_time_remaining, parent, false);

            TimeRemainingWidgetHolder timeRemainingWidgetHolder = new TimeRemainingWidgetHolder(context, binding);
            return timeRemainingWidgetHolder;
        } else if (viewType == WidgetEntity.WIDGET_TIME_REMAINING_SMALL) {

            LayoutWidgetTimeRemainingSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_time_remaining_small, parent, false);

            TimeRemainingWidgetSmallHolder holder = new TimeRemainingWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATA_TRAFFIC) {//流量统计 大
            LayoutWidgetDataTrafficBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_data_traffic, parent, false);

            DataTrafficWidgetHolder holder = new DataTrafficWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATA_TRAFFIC_SMALL) {//流量统计 小

            LayoutWidgetDataTrafficSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_data_traffic_small, parent, false);

            DataTrafficWidgetSmallHolder holder = new DataTrafficWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_BIRTHDAY) {//生日 大
            LayoutWidgetBirthdayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_birthday, parent, false);

            BirthdayWidgetHolder holder = new BirthdayWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_BIRTHDAY_SMALL) {//生日 小

            LayoutWidgetBirthdaySmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_birthday_small, parent, false);

            BirthdayWidgetSmallHolder holder = new BirthdayWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_SOUVENIR) {//纪念日 大
            LayoutWidgetSouvenirBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_souvenir, parent, false);

            SouvenirWidgetHolder holder = new SouvenirWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_SOUVENIR_SMALL) {//纪念日 小

            LayoutWidgetSouvenirSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_souvenir_small, parent, false);

            SouvenirWidgetSmallHolder holder = new SouvenirWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_HOLIDAY) {//节假日 大
            LayoutWidgetHolidayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_holiday, parent, false);

            HolidayWidgetHolder holder = new HolidayWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_HOLIDAY_SMALL) {//节假日 小

            LayoutWidgetHolidaySmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_holiday_small, parent, false);

            HolidayWidgetSmallHolder holder = new HolidayWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_YEAR_DOWN) {//年倒数 大
            LayoutWidgetYearDownBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_year_down, parent, false);

            YearDownWidgetHolder holder = new YearDownWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_YEAR_DOWN_SMALL) {//年倒数 小

            LayoutWidgetYearDownSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_year_down_small, parent, false);

            YearDownWidgetSmallHolder holder = new YearDownWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_TEXT || viewType == WidgetEntity.WIDGET_TEXT2 ||
        viewType == WidgetEntity.WIDGET_TEXT3|| viewType == WidgetEntity.WIDGET_TEXT4||
        viewType == WidgetEntity.WIDGET_TEXT5) {//短文本
            // All five text types share one layout and one holder class, so they differ only in
            // what the holder does with the bound entity.
            LayoutWidgetTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_text, parent, false);

            TextWidgetHolder textWidgetHolder = new TextWidgetHolder(context, binding);
            return textWidgetHolder;
        } else if (viewType == WidgetEntity.WIDGET_TEXT_SMALL || viewType == WidgetEntity.WIDGET_TEXT2_SMALL ||
                viewType == WidgetEntity.WIDGET_TEXT3_SMALL|| viewType == WidgetEntity.WIDGET_TEXT4_SMALL||
                viewType == WidgetEntity.WIDGET_TEXT5_SMALL) {//短文本

            // The five small text types likewise share one small layout and holder.
            LayoutWidgetTextSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_text_small, parent, false);

            TextWidgetSmallHolder textWidgetHolder = new TextWidgetSmallHolder(context, binding);
            return textWidgetHolder;
        } else if (viewType == WidgetEntity.WIDGET_IMAGE) {//图片 大
            LayoutWidgetImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_image, parent, false);

            ImageWidgetHolder holder = new ImageWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_IMAGE_SMALL) {//图片 小

            LayoutWidgetImageSmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_image_small, parent, false);

            ImageWidgetSmallHolder holder = new ImageWidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATE_SHOW) {//整体date show 大
            LayoutWidgetDateShowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_date_show, parent, false);

            DateShowWidgetHolder holder = new DateShowWidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATE_SHOW2) {//整体date show 大
            LayoutWidgetDateShow2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_date_show2, parent, false);

            DateShow2WidgetHolder holder = new DateShow2WidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATE_SHOW2_SMALL) {//整体date show 小
            LayoutWidgetDateShow2SmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_date_show2_small, parent, false);

            DateShow2WidgetSmallHolder holder = new DateShow2WidgetSmallHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATE_SHOW3) {//整体date show 大
            LayoutWidgetDateShow3Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_date_show3, parent, false);

            DateShow3WidgetHolder holder = new DateShow3WidgetHolder(context, binding);
            return holder;
        } else if (viewType == WidgetEntity.WIDGET_DATE_SHOW3_SMALL) {//整体date show 小
            LayoutWidgetDateShow3SmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_date_show3_small, parent, false);

            DateShow3WidgetSmallHolder holder = new DateShow3WidgetSmallHolder(context, binding);
            return holder;
        }else if (viewType == WidgetEntity.WIDGET_DATE_SHOW4_SMALL) {//整体date show 小
            LayoutWidgetDateShow4SmallBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_widget_date_show4_small, parent, false);

            DateShow4WidgetSmallHolder holder = new DateShow4WidgetSmallHolder(context, binding);
            return holder;
        }

        // Reached when no branch matches the view type, so the caller gets null in that case.
        return null;
    }

    /**
     * Set once in the constructor. It serves as the cell height and as the unit for proportional
     * widths.
     */
    private int gridWidth;

    /**
     * Returns null for a null list or for a position at or past the end.
     */
    private WidgetEntity getData(int position) {
        if (list != null && list.size() > position) {
            return list.get(position);
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // Zero until the first setData, so nothing is bound before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the entity's widget type directly as the RecyclerView view type, so holders are
        // reused only between items of the same widget type. A position outside the list falls
        // back to the default type, 0.
        if (list != null && list.size() > position) {
            return list.get(position).getWidgetType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {

        // list is non-null here, because RecyclerView binds only positions below getItemCount,
        // which is 0 while list is null.
        WidgetEntity data = list.get(position);

        // Layouts with a widget_container view are sized through that inner view; layouts without
        // one have the whole item sized instead.
        View widgetContainer = holder.itemView.findViewById(R.id.widget_container);

        ViewGroup.LayoutParams itemLayoutParams = holder.itemView.getLayoutParams();

        // Without a container, the item itself is made one cell tall.
        if (widgetContainer == null) {
            itemLayoutParams.height = gridWidth;
        }

        // proportion counts cells across. Values 1 to 3 set the width to that many cells; for
        // example, 2 with a 321 px cell gives 642 px. Zero, negative values or anything above 3
        // leave whatever width is already on the item's layout params.
        int proportion = data.proportion;
        if (proportion > 0 && proportion <= 3) {
            itemLayoutParams.width = gridWidth * proportion;
        }

        // Setting the params back makes the item lay out again with the new size.
        holder.itemView.setLayoutParams(itemLayoutParams);

        if (widgetContainer != null) {
            ViewGroup.LayoutParams layoutParams = widgetContainer.getLayoutParams();

            if (proportion > 0 && proportion <= 3) {
                layoutParams.width = gridWidth * proportion;
            }

            // The container is always one cell tall, and its width follows the same proportion
            // rule as the item.
            layoutParams.height = gridWidth;
            widgetContainer.setLayoutParams(layoutParams);
        }

        // Assigned on every bind, so holders reused from the pool pick up the current listener.
        holder.setOnItemClickListener(listener);
        // convert runs after sizing, with the entity and its adapter position.
        holder.convert(data,position);

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Keeps the caller's list object rather than a copy, and notifyDataSetChanged rebinds every
     * visible item.
     */
    public void setData(@NonNull List<WidgetEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Affects holders bound after this call; items already on screen keep the earlier listener
     * until they are rebound.
     */
    public void setOnItemClickListener(ItemClickListener<WidgetEntity> listener) {
        this.listener = listener;
    }
}
