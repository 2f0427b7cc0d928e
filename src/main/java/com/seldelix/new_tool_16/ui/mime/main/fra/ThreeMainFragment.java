/*
 * Shows the seven dates of the current Monday-to-Sunday week in a horizontal strip and, below it,
 * the stored check-in entries for the selected date, each of which can be marked finished or
 * unfinished. initView builds the week strip and preselects today. bindEvent then registers a
 * selection listener on the calendar adapter created there, so it depends on initView having run
 * first. Each selection calls QueryTime, which reloads every entry from the database, keeps those
 * on the same calendar day, publishes them through dataList and rebuilds the list adapter. The
 * observer on dataList shows the empty-state view whenever that list is empty.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.databinding.FraMainThreeBinding;
import com.seldelix.new_tool_16.entitys.DayapEntity;
import com.seldelix.new_tool_16.ui.mime.adapter.CalendarAdapter;
import com.seldelix.new_tool_16.ui.mime.adapter.DayapAdapter;
import com.seldelix.new_tool_16.ui.mime.main.takecard.AddDayActivity;
import com.seldelix.new_tool_16.utils.VTBTimeUtils;
import com.viterbi.basecore.AdKeys;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.github.xxmd.SingleSelectAdapter;

import lib.core.util.date.time.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    private DayapAdapter adapter;
    /**
     * Starts as an empty list, so the observer shows the empty-state view before any date is
     * queried.
     */
    private MutableLiveData<List<DayapEntity>> dataList = new MutableLiveData<>(new ArrayList<>());
    private CalendarAdapter calendarAdapter;
    /**
     * Replaced with a new list on each getOneWeekDate call.
     */
    private List<Date> dateList;

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    /**
     * Matches by calendar day only: both times are cut to their first ten characters and parsed as
     * yyyy-MM-dd, so an entry stored at 18:30 matches a selection made at 09:00 on the same day.
     */
    private void QueryTime(Date item) {
        String date = VTBTimeUtils.DateToStr(item);

        ArrayList<DayapEntity> dayEntries = new ArrayList<>();

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

        List<DayapEntity> query = DatabaseManager.getInstance(mContext).getDayapDao().getAll();
        for (DayapEntity logData : query) {
            // Round-trips the stored time string through a Date so the first ten characters can be
            // read as yyyy-MM-dd.
            String entryTime = VTBTimeUtils.DateToStrOvers(VTBTimeUtils.StrToDate(logData.getTime()));
            String entryDay = entryTime.substring(0, 10);//截取出日期中的年月日

            // A ParseException here skips only this entry; if the selected date cannot be parsed,
            // every entry is skipped and the list comes out empty.
            try {
                Date entryDate = sdf1.parse(entryDay);
                Date selectedDate = sdf1.parse(date.substring(0, 10)); //按格式转为date类型
                if (entryDate.equals(selectedDate)) {//比较判断查出日期数据中的年月日是否等于所选日期的年月日
                    dayEntries.add(logData);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Setting the value notifies the observer registered in bindEvent, which toggles the
        // empty-state view.
        dataList.setValue(dayEntries);
        // A new adapter and click listener are created on every query, so they always hold the
        // list of the latest selection.
        adapter = new DayapAdapter(mContext, dataList.getValue(), R.layout.rec_item_dayap);
        binding.rcRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rcRec.setAdapter(adapter);
        adapter.setOnFinishClickListener((view, position, entity) -> {
            // A finished entry asks to undo the check-in; an unfinished one asks to confirm it.
            if (entity.isFinish()){
                DialogUtil.showConfirmDialog(mContext, "取消已完成打卡", "该项目已完成，确定取消打卡吗？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        entity.setFinish(false);
                        // The change is written to the database as well as the in-memory entity,
                        // so it survives the next QueryTime reload.
                        DatabaseManager.getInstance(mContext).getDayapDao().update(entity);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("取消成功");
                    }

                    @Override
                    public void cancel() {
                        // Cancelling leaves the entity and the database untouched.
                        ToastUtil.show("已取消");
                    }
                });
            }else {
                DialogUtil.showConfirmDialog(mContext, "完成打卡", "确认该项打卡已完成吗?", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        entity.setFinish(true);
                        DatabaseManager.getInstance(mContext).getDayapDao().update(entity);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("打卡完成");
                    }

                    @Override
                    public void cancel() {
                        ToastUtil.show("已取消");
                    }
                });
            }
        });

    }

    /**
     * Builds seven consecutive dates starting on Monday. With Monday as the first day of the week,
     * setting DAY_OF_WEEK to MONDAY moves back to this week's Monday, so on a Sunday it goes back
     * six days rather than forward one. Each date keeps the current time of day.
     */
    private List<Date> getOneWeekDate() {
        dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The week runs from Monday to Sunday
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);   //Monday
        //Add the date of the first day of the week
        dateList.add(calendar.getTime());

        // 6 days after Monday.
        for (int m = 0; m < 6; m++) {
            // Six steps of one day each, added to Monday, give Tuesday through Sunday, for seven
            // dates in all.
            calendar.add(Calendar.DAY_OF_WEEK,  1);
            dateList.add(calendar.getTime());
        }

        return dateList;
    }

    /**
     * Stream and Optional need API level 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initCalendar() {
        List<Date> list= getOneWeekDate();
        binding.calendarRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        calendarAdapter = new CalendarAdapter(list);
        binding.calendarRecycler.setAdapter(calendarAdapter);
        //now time obj
        Date now = new Date();
        //jdk8 functional programming
        Optional<Date> first = list.stream().filter(item -> DateUtils.isSameDay(item, now)).findFirst();
        // No item is preselected if no date in the week falls on the same day as now.
        if (first.isPresent()) {
            //The selection should be the time of today
            calendarAdapter.selectByObject(first.get());
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The add button is the only view this callback handles.
        if (v.getId() == R.id.ic_add){
            skipAct(AddDayActivity.class);
        }
    }

    /**
     * 判断时间
     */
    public boolean isAfternoon(){
        // "HH" yields 00 to 23, so hours 13 through 23 count as afternoon; at 12:45 the hour is 12
        // and the morning greeting is shown.
        java.text.SimpleDateFormat sdf =   new java.text.SimpleDateFormat("HH");
        String date = sdf.format(new java.util.Date());
        int hour =  Integer.parseInt(date);
        if (hour >= 13 && hour <= 24){
            return true;
        }
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initView() {
        initCalendar();

        if (isAfternoon()){
            binding.text2.setText("Good afternoon, welcome back");
        }else {
            binding.text2.setText("Good morning, welcome back");
        }

        // Puts the banner into the container view.
        AdManager.getInstance().showBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        calendarAdapter.setSelectedItemChangeListener(new SingleSelectAdapter.SelectedItemChangeListener<Date>() {
            @Override
            public void onSelectedItemChange(Date selected) {
                QueryTime(selected);
            }
        });

        dataList.observe(this, new Observer<List<DayapEntity>>() {
            @Override
            public void onChanged(List<DayapEntity> list) {
                // An empty or null list shows the empty-state view; any entry hides it.
                if (list!=null&&list.size()>0){
                    binding.zwtit.setVisibility(View.GONE);
                }else {
                    binding.zwtit.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces whatever selection listener is registered with one that queries the selected
        // date, each time the fragment resumes.
        calendarAdapter.setSelectedItemChangeListener(new SingleSelectAdapter.SelectedItemChangeListener<Date>() {
            @Override
            public void onSelectedItemChange(Date selected) {
                QueryTime(selected);
            }
        });

        // Shown on every resume, keyed to this page.
        AdManager.getInstance().showInterstitial(getActivity(), AdKeys.PAGE_THREE);
    }

}
