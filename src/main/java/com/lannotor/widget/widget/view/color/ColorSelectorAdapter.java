/*
 * Binds ColorItem entries to ring-shaped cells in a RecyclerView and keeps a single selected
 * index. Image and picker entries draw a fixed icon and never show the selection mark; swatches
 * draw their color as a ring, or the selected look when their index matches. Clicks are forwarded
 * to an OnColorSelectedListener; while none is set, a swatch click only moves the highlight.
 */
package com.lannotor.widget.widget.view.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.RingView;

import java.util.List;

public class ColorSelectorAdapter extends RecyclerView.Adapter<ColorSelectorAdapter.VHolder> {
    private Context mContext;
    List<ColorItem> mList;
    /**
     * Index into mList, not a color value; -1 highlights nothing, and an index pointing at an
     * image or picker entry also highlights nothing because those rows ignore it.
     */
    private int selectedPos = -1;
    private OnColorSelectedListener listener;

    public ColorSelectorAdapter(Context context, List<ColorItem> list, int selectedPos) {
        this.mContext = context;
        this.mList = list;
        this.selectedPos = selectedPos;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, @SuppressLint("RecyclerView") int position) {
        ColorItem item = mList.get(position);
        if (item.isImageItem()) {
            // Holders are recycled, so a ring left over from a swatch is cleared before the icon
            // is drawn.
            holder.ivColor.clearRing();
            holder.ivColor.setImageResource(R.mipmap.icon_circle_default);
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }  else if(item.isPicker()){
            holder.ivColor.clearRing();
            holder.ivColor.setImageResource(R.mipmap.icon_color_picker);
            holder.ivSelected.setVisibility(View.INVISIBLE);
        }else {
            // Clears any icon left by a recycled image or picker holder before the ring is drawn.
            holder.ivColor.setImageDrawable(null);
            if (selectedPos != position) {
                holder.ivColor.setRingColor(mList.get(position).getColor());
            } else {
                holder.ivColor.showSelected();
            }
            holder.ivSelected.setVisibility(selectedPos == position ? View.VISIBLE : View.INVISIBLE);

        }
        // The handler captures this bind's position; notifyDataSetChanged after each selection
        // rebinds every row, so the captured positions are refreshed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isImageItem()) {
                    if (listener != null) {
                        listener.onImageClick();
                    }
                } else if(item.isPicker()){
                    if (listener != null) {
                        listener.onColorPickerClick();
                    }
                }else {
                    // Tapping the already selected swatch does nothing, so taps never report the
                    // same selection twice in a row.
                    if (selectedPos == position) {
                        return;
                    }
                    selectedPos = position;
                    // A full rebind is needed because both the previously selected row and the new
                    // one change appearance.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onColorSelected(mList.get(selectedPos).getColor());
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_color_selector, parent, false));
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with -1 by the owner after a custom color or an image replaces the swatch choice,
     * which clears the highlight.
     */
    public void setSelectedPos(int selectedPos){
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public RingView ivColor;
        public ImageView ivSelected;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.iv_color);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

    /**
     * onImageClick and onColorPickerClick come from the special entries; onColorSelected receives
     * a swatch's color only when the selection actually changes.
     */
    public interface OnColorSelectedListener {

        void onImageClick();

        void onColorPickerClick();

        void onColorSelected(int color);
    }

}
