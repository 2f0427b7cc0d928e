/*
 * RecyclerView adapter that shows one card per Date with its day-of-month number and a weekday
 * label, and styles each card as selected or unselected through the single-select base class.
 * onBindViewHolder fills the texts from the date. onItemSelected and onItemUnSelected only change
 * the card's background and text colours.
 */
package com.seldelix.new_tool_16.ui.mime.adapter;

import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lekebang.gyjyf.R;

import io.github.xxmd.SingleSelectAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends SingleSelectAdapter<Date, CalendarAdapter.ViewHolder> {

    /**
     * Seven labels ordered so that index 0 matches Calendar.SUNDAY (value 1) and index 6 matches
     * Calendar.SATURDAY (value 7).
     */
    private String[] weekLabel = {"周日","周一","周二","周三","周四","周五","周六"};

    public CalendarAdapter(List<Date> datas) {
        super(datas);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Clears any view animation set on the list itself before the adapter starts binding
        // cards.
        recyclerView.setAnimation(null);
        setEditable(true);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Date item = itemList.get(position);

        // Uses the device's default time zone and locale, so the day number and the weekday follow
        // local time for the stored instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(item);

        // The "d" pattern gives the day of the month with no leading zero, for example 5 rather
        // than 05.
        holder.tvNum.setText(DateFormat.format("d",item));

        // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 always gives a valid array index; a
        // Wednesday gives 4, which becomes index 3.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        holder.tvWeek.setText(weekLabel[(dayOfWeek - 1)]);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createViewByLayoutId(parent,R.layout.item_calendar);
        return new ViewHolder(view);
    }

    @Override
    public void onItemSelected(List<Date> list, int position, Date date, ViewHolder holder) {
        // Sets the background and both text colours, so a recycled holder never keeps the look of
        // its previous state; onItemUnSelected resets the same three properties.
        holder.container.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_lan_r16));
        holder.tvNum.setTextColor(Color.WHITE);
        holder.tvWeek.setTextColor(Color.WHITE);
    }

    @Override
    public void onItemUnSelected(List<Date> list, int position, Date date, ViewHolder holder) {
        holder.container.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_white_r16));
        holder.tvNum.setTextColor(Color.parseColor("#0B2959"));
        holder.tvWeek.setTextColor(Color.parseColor("#6C7F9B"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView tvNum;
        public TextView tvWeek;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvWeek = itemView.findViewById(R.id.tv_week);
        }
    }

}
