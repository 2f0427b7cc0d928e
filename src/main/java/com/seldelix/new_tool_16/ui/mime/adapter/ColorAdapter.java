/*
 * Adapter that draws each integer colour in a ColorView and marks the one at selectedIndex as
 * chosen.
 */
package com.seldelix.new_tool_16.ui.mime.adapter;

import android.content.Context;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.widget.view.ColorView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ColorAdapter extends BaseRecylerAdapter<Integer> {

    /**
     * Starts at 0, so the first colour shows as selected until the caller picks another; an index
     * outside the list marks none.
     */
    private int selectedIndex = 0;
    public ColorAdapter(Context mContext, List<Integer> mDatas, int itemLayoutResId) {
        super(mContext, mDatas, itemLayoutResId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ColorView colorView = (ColorView) holder.getView(R.id.color_view);
        colorView.setColor(mDatas.get(position),position == selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the index; rows change their look after they are bound again, for example after
     * a notify call.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
