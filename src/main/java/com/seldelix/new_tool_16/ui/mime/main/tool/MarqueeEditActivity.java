/*
 * Lets the user type marquee text and pick a text color and a background color from two horizontal
 * swatch rows, then opens MarqueeActivity with those choices. Both ColorAdapter rows are built
 * over the one palette list that addColor fills, so addColor has to run first in initView.
 * bindEvent registers click listeners on adapter1 and adapter2, so it only works after initView
 * has created them. Each row's click handler keeps its adapter's highlight and the matching color
 * field in step, and onClickCallback packs those fields into the Bundle it sends.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.databinding.ActivityMarqueeEditBinding;
import com.seldelix.new_tool_16.ui.mime.adapter.ColorAdapter;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MarqueeEditActivity extends BaseActivity<ActivityMarqueeEditBinding, BasePresenter> {

    /**
     * adapter1 drives the text-color row (colorRec1) and adapter2 the background-color row
     * (colorRec2); both are built over the same list instance.
     */
    private ColorAdapter adapter1, adapter2;
    /**
     * Shared palette of ARGB color ints, filled by addColor before either adapter is created.
     */
    private List<Integer> list;
    /**
     * Color int of the swatch last picked in the text row; initView seeds it from palette index 0.
     */
    private int textColor;
    /**
     * Color int of the swatch last picked in the background row; initView seeds it from palette
     * index 1, so the two defaults differ.
     */
    private int bgColor;

    /**
     * Replaces list with a fresh twelve-entry palette; every entry has alpha byte 0xFF, so all
     * swatches are fully opaque.
     */
    public void addColor() {
        list = new ArrayList<>();
        list.add(0xFF000000);
        list.add(0xFFFFFFFF);
        list.add(0xFFED3646);
        list.add(0xFF0E67A7);
        list.add(0xFF0EAA75);
        list.add(0xFFFFCA46);
        list.add(0xFFF6AA4D);
        list.add(0xFF9D82D8);
        list.add(0xFF6AD8CD);
        list.add(0xFFF28787);
        list.add(0xFFF2EC9B);
        list.add(0xFFF26D90);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Marks the tapped swatch, copies its color into textColor, then rebinds every item so the
        // previous highlight is cleared along with the new one drawn.
        adapter1.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                adapter1.setSelectedIndex(position);
                textColor = adapter1.getItem(position);
                adapter1.notifyDataSetChanged();
            }
        });
        // Same pattern as the text row, but the picked color goes into bgColor.
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                adapter2.setSelectedIndex(position);
                bgColor = adapter2.getItem(position);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        addColor();
        binding.include6.setTitleStr("字幕滚动");
        binding.colorRec1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Puts a 10dp gap to the right of each swatch, converted to pixels for the current screen
        // density.
        binding.colorRec1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        adapter1 = new ColorAdapter(mContext, list, R.layout.layout_color_item_imgh);
        binding.colorRec1.setAdapter(adapter1);

        binding.colorRec2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.colorRec2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        adapter2 = new ColorAdapter(mContext, list, R.layout.layout_color_item_imgh);
        binding.colorRec2.setAdapter(adapter2);
        // Highlights and fields are set from the same indices, so pressing show without touching
        // either row still sends the highlighted colors.
        adapter1.setSelectedIndex(0);
        adapter2.setSelectedIndex(1);
        textColor = adapter1.getItem(0);
        bgColor = adapter2.getItem(1);

        BaseCoreManager.getInstance().showForActivity(this);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.btn_show:
                // TextUtils.isEmpty is true only for null or a zero-length string, so
                // whitespace-only text passes; empty input shows a toast and leaves the user on
                // this screen.
                String content = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入弹幕内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                // Text size is 100dp converted to pixels, e.g. 300 px on a density-3 screen; speed
                // and isScroll are fixed here and cannot be changed by the user.
                bundle.putInt("textSize", SizeUtils.dp2px(100));
                bundle.putInt("speed", 10);
                bundle.putInt("textColor", textColor);
                bundle.putInt("bgColor", bgColor);
                bundle.putBoolean("isScroll", true);
                skipAct(MarqueeActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound right after super.onCreate, before the view is used.
        setDataBindingLayout(R.layout.activity_marquee_edit);
    }

}
