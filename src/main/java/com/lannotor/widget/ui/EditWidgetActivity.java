/*
 * Lets the user edit one home-screen widget entry with a live preview, then save it or ask the
 * launcher to pin it. The entity and type come from the launching intent. initWidgetLayout
 * inflates the preview layout that matches the type and wraps it in a card object, which every
 * later edit goes through. The colour, background, transparency, text and date controls change the
 * shared widgetEntity field first, then pass it to that card to redraw. Saving writes the entity
 * to the database and to shared preferences off the main thread, then broadcasts a widget update
 * and closes the screen.
 */
package com.lannotor.widget.ui;

import android.app.AppOpsManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.databinding.ActivityWidgetEditBinding;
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
import com.lannotor.widget.ui.appWidget.AppWidgetHelper;
import com.lannotor.widget.ui.appWidget.BirthdaySmallWidget;
import com.lannotor.widget.ui.appWidget.BirthdayWidget;
import com.lannotor.widget.ui.appWidget.DataTrafficSmallWidget;
import com.lannotor.widget.ui.appWidget.DataTrafficWidget;
import com.lannotor.widget.ui.appWidget.DateShow2SmallWidget;
import com.lannotor.widget.ui.appWidget.DateShow2Widget;
import com.lannotor.widget.ui.appWidget.DateShow3SmallWidget;
import com.lannotor.widget.ui.appWidget.DateShow3Widget;
import com.lannotor.widget.ui.appWidget.DateShow4SmallWidget;
import com.lannotor.widget.ui.appWidget.DateShowWidget;
import com.lannotor.widget.ui.appWidget.HolidaySmallWidget;
import com.lannotor.widget.ui.appWidget.HolidayWidget;
import com.lannotor.widget.ui.appWidget.ImageSmallWidget;
import com.lannotor.widget.ui.appWidget.ImageWidget;
import com.lannotor.widget.ui.appWidget.SouvenirSmallWidget;
import com.lannotor.widget.ui.appWidget.SouvenirWidget;
import com.lannotor.widget.ui.appWidget.Text2SmallWidget;
import com.lannotor.widget.ui.appWidget.Text2Widget;
import com.lannotor.widget.ui.appWidget.Text3SmallWidget;
import com.lannotor.widget.ui.appWidget.Text3Widget;
import com.lannotor.widget.ui.appWidget.Text4SmallWidget;
import com.lannotor.widget.ui.appWidget.Text4Widget;
import com.lannotor.widget.ui.appWidget.Text5SmallWidget;
import com.lannotor.widget.ui.appWidget.Text5Widget;
import com.lannotor.widget.ui.appWidget.TextSmallWidget;
import com.lannotor.widget.ui.appWidget.TextWidget;
import com.lannotor.widget.ui.appWidget.TimeRemainingSmallWidget;
import com.lannotor.widget.ui.appWidget.TimeRemainingWidget;
import com.lannotor.widget.ui.appWidget.YearDownSmallWidget;
import com.lannotor.widget.ui.appWidget.YearDownWidget;
import com.lannotor.widget.ui.appWidget.card.BaseWidgetCard;
import com.lannotor.widget.ui.appWidget.card.BirthdayCard;
import com.lannotor.widget.ui.appWidget.card.DataTrafficCard;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;
import com.lannotor.widget.ui.appWidget.card.HolidayPresenter;
import com.lannotor.widget.ui.appWidget.card.ImageCard;
import com.lannotor.widget.ui.appWidget.card.MemorialDayCard;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;
import com.lannotor.widget.ui.appWidget.card.TimeProgressCard;
import com.lannotor.widget.ui.appWidget.card.YearProgressCard;
import com.lannotor.widget.utils.EaseLiveDataBus;
import com.lannotor.widget.utils.ShortcutPermissionUtils;
import com.lannotor.widget.widget.view.HeadView;
import com.lannotor.widget.widget.view.color.ColorSelectorView;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.SharedPreferencesUtils;
import com.viterbi.common.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditWidgetActivity extends WrapperBaseActivity<ActivityWidgetEditBinding, BasePresenter> {

    private static final String TAG = "SignatureSettingActivit";
    /**
     * Intent extra holding the integer widget type; it is read with -1 as the default, and -1
     * matches no type branch.
     */
    public static final String EXTRA_WIDGET_TYPE = "extra_widget_type";
    /**
     * Intent extra holding a serialized WidgetEntity; when present, its own type overrides the
     * type extra.
     */
    public static final String EXTRA_WIDGET = "extra_widget";
    /**
     * Selects the preview layout, the card class and the pin target class, and forms the
     * shared-preferences key. It is -1 when neither extra is supplied.
     */
    private int widgetType;
    /**
     * The one mutable entity that all editor controls write into. Every card call passes this same
     * object, and saveWidgetInfo persists it.
     */
    private WidgetEntity widgetEntity;
    /**
     * Last binding produced by viewStubInflate; it is not updated when the stub was already
     * inflated.
     */
    private ViewDataBinding widgetBinding;
    /**
     * Card that renders the preview. It stays null when the type matches no branch, and every
     * handler checks for that before touching the preview.
     */
    private BaseWidgetCard widgetPresenter;
    /**
     * Created on the first pin request in addToMainScreen and reused after that.
     */
    AppWidgetHelper widgetController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If neither extra is present, the type stays -1 and the entity stays null, so no preview
        // is built and bindEvent installs no listeners.
        widgetType = getIntent().getIntExtra(EXTRA_WIDGET_TYPE, -1);
        widgetEntity = (WidgetEntity) getIntent().getSerializableExtra(EXTRA_WIDGET);
        if (widgetEntity != null) {
            // The entity's type wins over the loose extra, so an intent with type 5 and an entity
            // of type 7 is edited as type 7.
            widgetType = widgetEntity.getWidgetType();
        }
        // The extras are read before the layout is set, so both fields are already filled when the
        // view setup methods run.
        setDataBindingLayout(R.layout.activity_widget_edit);
    }

    @Override
    public void initView() {
        binding.commonHeadView.setHeadListener(new HeadView.HeadListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onAddClick() {
                addToMainScreen(); // 添加到桌面
            }
        });

        // Without an entity there is nothing to preview or edit, so the header back and add
        // buttons are the only working controls.
        if (widgetEntity != null) {
            initWidgetLayout();
        }

        com.viterbi.basecore.CoreManager.getInstance().attach(this);
    }


    /**
     * Maps the type to its ViewStub and card class. Each type owns a separate stub in the edit
     * layout, except that all five large text types share one stub and all five small ones share
     * another. The cast on getBinding only holds after the stub has been inflated, which is why
     * viewStubInflate always runs first. Birthday, souvenir, text and image types also set up
     * their matching input controls. The last block sets up the preview once, using the entity as
     * loaded.
     */
    private void initWidgetLayout() {
        if (widgetType == WidgetEntity.WIDGET_TIME_REMAINING) {
            viewStubInflate(binding.layoutWidgetTimeRemaining);
            widgetPresenter = new TimeProgressCard((LayoutWidgetTimeRemainingBinding) binding.layoutWidgetTimeRemaining.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_TIME_REMAINING_SMALL) {
            viewStubInflate(binding.layoutWidgetTimeRemainingSmall);
            widgetPresenter = new TimeProgressCard((LayoutWidgetTimeRemainingSmallBinding) binding.layoutWidgetTimeRemainingSmall.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATA_TRAFFIC) {
            viewStubInflate(binding.layoutWidgetDataTraffic);
            widgetPresenter = new DataTrafficCard((LayoutWidgetDataTrafficBinding) binding.layoutWidgetDataTraffic.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATA_TRAFFIC_SMALL) {
            viewStubInflate(binding.layoutWidgetDataTrafficSmall);
            widgetPresenter = new DataTrafficCard((LayoutWidgetDataTrafficSmallBinding) binding.layoutWidgetDataTrafficSmall.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_BIRTHDAY) {
            viewStubInflate(binding.layoutWidgetBirthday);
            widgetPresenter = new BirthdayCard((LayoutWidgetBirthdayBinding) binding.layoutWidgetBirthday.getBinding());
            setBirthdayWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_BIRTHDAY_SMALL) {
            viewStubInflate(binding.layoutWidgetBirthdaySmall);
            widgetPresenter = new BirthdayCard((LayoutWidgetBirthdaySmallBinding) binding.layoutWidgetBirthdaySmall.getBinding());
            setBirthdayWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_SOUVENIR) {
            viewStubInflate(binding.layoutWidgetSouvenir);
            widgetPresenter = new MemorialDayCard((LayoutWidgetSouvenirBinding) binding.layoutWidgetSouvenir.getBinding());
            setSouvenirWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_SOUVENIR_SMALL) {
            viewStubInflate(binding.layoutWidgetSouvenirSmall);
            widgetPresenter = new MemorialDayCard((LayoutWidgetSouvenirSmallBinding) binding.layoutWidgetSouvenirSmall.getBinding());
            setSouvenirWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_HOLIDAY) {
            viewStubInflate(binding.layoutWidgetHoliday);
            widgetPresenter = new HolidayPresenter((LayoutWidgetHolidayBinding) binding.layoutWidgetHoliday.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_HOLIDAY_SMALL) {
            viewStubInflate(binding.layoutWidgetHolidaySmall);
            widgetPresenter = new HolidayPresenter((LayoutWidgetHolidaySmallBinding) binding.layoutWidgetHolidaySmall.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_YEAR_DOWN) {
            viewStubInflate(binding.layoutWidgetYearDown);
            widgetPresenter = new YearProgressCard((LayoutWidgetYearDownBinding) binding.layoutWidgetYearDown.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_YEAR_DOWN_SMALL) {
            viewStubInflate(binding.layoutWidgetYearDownSmall);
            widgetPresenter = new YearProgressCard((LayoutWidgetYearDownSmallBinding) binding.layoutWidgetYearDownSmall.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_TEXT || widgetType == WidgetEntity.WIDGET_TEXT2
                || widgetType == WidgetEntity.WIDGET_TEXT3 || widgetType == WidgetEntity.WIDGET_TEXT4
                || widgetType == WidgetEntity.WIDGET_TEXT5) {
            viewStubInflate(binding.layoutWidgetText);
            widgetPresenter = new TextWidgetState((LayoutWidgetTextBinding) binding.layoutWidgetText.getBinding());
            setTextWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_TEXT_SMALL || widgetType == WidgetEntity.WIDGET_TEXT2_SMALL
                || widgetType == WidgetEntity.WIDGET_TEXT3_SMALL || widgetType == WidgetEntity.WIDGET_TEXT4_SMALL
                || widgetType == WidgetEntity.WIDGET_TEXT5_SMALL) {
            viewStubInflate(binding.layoutWidgetTextSmall);
            widgetPresenter = new TextWidgetState((LayoutWidgetTextSmallBinding) binding.layoutWidgetTextSmall.getBinding());
            setTextWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_IMAGE) {
            viewStubInflate(binding.layoutWidgetImage);
            widgetPresenter = new ImageCard((LayoutWidgetImageBinding) binding.layoutWidgetImage.getBinding());
            setImageWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_IMAGE_SMALL) {
            viewStubInflate(binding.layoutWidgetImageSmall);
            widgetPresenter = new ImageCard((LayoutWidgetImageSmallBinding) binding.layoutWidgetImageSmall.getBinding());
            setImageWidgetLayout();
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW) {
            viewStubInflate(binding.layoutWidgetDateShow);
            widgetPresenter = new DateTimeCard((LayoutWidgetDateShowBinding) binding.layoutWidgetDateShow.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW2) {
            viewStubInflate(binding.layoutWidgetDateShow2);
            widgetPresenter = new DateTimeCard((LayoutWidgetDateShow2Binding) binding.layoutWidgetDateShow2.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW2_SMALL) {
            viewStubInflate(binding.layoutWidgetDateShow2Small);
            widgetPresenter = new DateTimeCard((LayoutWidgetDateShow2SmallBinding) binding.layoutWidgetDateShow2Small.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW3) {
            viewStubInflate(binding.layoutWidgetDateShow3);
            widgetPresenter = new DateTimeCard((LayoutWidgetDateShow3Binding) binding.layoutWidgetDateShow3.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW3_SMALL) {
            viewStubInflate(binding.layoutWidgetDateShow3Small);
            widgetPresenter = new DateTimeCard((LayoutWidgetDateShow3SmallBinding) binding.layoutWidgetDateShow3Small.getBinding());
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW4_SMALL) {
            viewStubInflate(binding.layoutWidgetDateShow4Small);
            widgetPresenter = new DateTimeCard((LayoutWidgetDateShow4SmallBinding) binding.layoutWidgetDateShow4Small.getBinding());
        }
        // Order matters here. The layout variant is applied before the entity is bound, then the
        // header title is taken from the card and the transparency slider is synced. Skipping this
        // block for an unknown type leaves the editor without a preview.
        if (widgetPresenter != null) {
            widgetPresenter.applyLargeLayout();
            widgetPresenter.bindEntity(widgetEntity);
            setTitle(widgetPresenter.getTitle());
            setBgTransparence();
        }
    }

    /**
     * A ViewStubProxy returns a null ViewStub once it has been inflated. This guard therefore
     * makes a second call, for example through init after onNewIntent, a no-op. In that case
     * getBinding still returns the earlier binding.
     */
    private void viewStubInflate(ViewStubProxy viewStubProxy) {
        if (viewStubProxy.getViewStub() != null) {
            viewStubProxy.getViewStub().inflate(); // 填充资源
            widgetBinding = viewStubProxy.getBinding();
        }
    }

    private void setBirthdayWidgetLayout() {
        // Birthday widgets need only a date, so the text field keeps whatever visibility the
        // layout gives it.
        showDataLayout("出生日期");
    }

    private void setSouvenirWidgetLayout() {
        // Souvenir widgets need a name and a date. The date row's title is replaced by the given
        // label.
        showEditTitle("名称", "如“结婚纪念日...”");
        showDataLayout("日期");
    }

    private void setTextWidgetLayout() {
        // Text widgets edit only the text field; the date row is not shown here.
        showEditTitle("签名", "个性签名...");
    }

    private void setImageWidgetLayout() {
        // Image widgets have no text or date input, so all three edit controls are collapsed with
        // GONE and take no space.
        hideEditLayout();
    }

    private void setTitle(String titleText) {
        binding.commonHeadView.setTitle(titleText);
    }

    private void hideEditLayout() {
        binding.tvEditTitle.setVisibility(View.GONE);
        binding.etContent.setVisibility(View.GONE);
        binding.wdDate.setVisibility(View.GONE);
    }

    /**
     * Shows the label and input field and sets the hint. It prefills only when the entity has
     * text, because TextUtils.isEmpty treats both null and "" as empty. Text saved as a single
     * space by onTextChanged is not empty, so it comes back as one space in the field.
     */
    private void showEditTitle(String title, String hint) {
        binding.tvEditTitle.setVisibility(View.VISIBLE);
        binding.etContent.setVisibility(View.VISIBLE);
        binding.tvEditTitle.setText(title);
        binding.etContent.setHint(hint);
        if (!TextUtils.isEmpty(widgetEntity.getText())) {
            binding.etContent.setText(widgetEntity.getText());
        }
    }

    /**
     * A date of 0 or below counts as unset, and the row then keeps its layout default. A positive
     * value is epoch milliseconds and is shown in the device locale as year-month-day, for example
     * 2020-05-01.
     */
    private void showDataLayout() {
        binding.wdDate.setVisibility(View.VISIBLE);
        if (widgetEntity.getDate() > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            binding.wdDate.setContent(formatter.format(new Date(widgetEntity.getDate())));
        }
    }

    private void showDataLayout(String titleText) {
        // An empty or null label leaves the row's existing title in place.
        if (!TextUtils.isEmpty(titleText)) {
            binding.wdDate.setTitle(titleText);
        }
        showDataLayout();
    }

    private boolean isSmallWidget() {
        // A proportion of exactly 1 marks a small widget. A null entity reports false.
        return widgetEntity != null && widgetEntity.getProportion() == 1;
    }

    /**
     * Gives every passed view the entity's current text colour; passing no views does nothing.
     */
    private void setTextColor(TextView... textViews) {
        int textColor = widgetEntity.textColor;
        for (TextView textView : textViews) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * Writes the field text into the entity, then redraws the preview. When the field is cleared,
     * the entity gets a single space instead of an empty string. The entity is changed only when a
     * card exists, so without a preview the typed text is not kept.
     */
    private void onTextChanged(CharSequence s, int start, int before, int count) {
        if(widgetPresenter != null) {
            if (s.length() > 0) {
                widgetEntity.setText(s.toString());
            } else {
                widgetEntity.setText(" ");
            }
            widgetPresenter.setEntity(widgetEntity);
            widgetPresenter.refresh();
        }
    }

    private void setBgTransparence() {
        // Slider position and label both come from the stored value, so reopening an entity with
        // 40 shows the thumb at 40 and the text "40%".
        binding.layoutWidgetEdit.sbBgTransparent.setProgress(widgetEntity.bgTransparence);
        binding.layoutWidgetEdit.tvBgTransparent.setText(MessageFormat.format("{0}%", widgetEntity.bgTransparence));
    }

    private void addToMainScreen() {
        // The helper is created lazily, so it is only built once the user asks to pin.
        if (widgetController == null) {
            widgetController = new AppWidgetHelper();
        }
        //判断是否有桌面快捷方式权限
        int state = ShortcutPermissionUtils.getShortcutPermissionState(getApplicationContext());
        Log.d(TAG, "addToMainScreen: " + state);
        // Below Android O this branch is skipped, so a pin request does nothing and shows no
        // message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A state of MODE_ALLOWED is treated as permission granted. Any other value asks the
            // user to grant it and opens the permission request instead of pinning.
            if (state == AppOpsManager.MODE_ALLOWED) {
                // An unknown type yields null, and then neither the pin request nor the toast
                // happens.
                Class widgetClass = getWidgetClass();
                if (widgetClass != null) {
                    widgetController.requestPinWidget(this, widgetClass);
                    // The toast follows the request call directly; no result from the launcher's
                    // pin dialog is awaited.
                    ToastUtils.show("已添加到桌面");
                }
            } else {
                ToastUtils.show("请授予桌面快捷方式权限");
                // The application context is passed here, not the activity.
                ShortcutPermissionUtils.requestShortcutPermission(getApplicationContext());
            }
        }
    }

    /**
     * Maps the type to the AppWidgetProvider class to pin. Unlike the preview layouts, each of the
     * five text variants has its own large and small class. Any type not listed, including -1,
     * returns null.
     */
    private Class getWidgetClass() {
        Class widgetClass = null;
        if (widgetType == WidgetEntity.WIDGET_TIME_REMAINING) {
            widgetClass = TimeRemainingWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TIME_REMAINING_SMALL) {
            widgetClass = TimeRemainingSmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATA_TRAFFIC) {
            widgetClass = DataTrafficWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATA_TRAFFIC_SMALL) {
            widgetClass = DataTrafficSmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_BIRTHDAY) {
            widgetClass = BirthdayWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_BIRTHDAY_SMALL) {
            widgetClass = BirthdaySmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_SOUVENIR) {
            widgetClass = SouvenirWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_SOUVENIR_SMALL) {
            widgetClass = SouvenirSmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_HOLIDAY) {
            widgetClass = HolidayWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_HOLIDAY_SMALL) {
            widgetClass = HolidaySmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_YEAR_DOWN) {
            widgetClass = YearDownWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_YEAR_DOWN_SMALL) {
            widgetClass = YearDownSmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT) {
            widgetClass = TextWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT2) {
            widgetClass = Text2Widget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT3) {
            widgetClass = Text3Widget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT4) {
            widgetClass = Text4Widget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT5) {
            widgetClass = Text5Widget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT_SMALL) {
            widgetClass = TextSmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT2_SMALL) {
            widgetClass = Text2SmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT3_SMALL) {
            widgetClass = Text3SmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT4_SMALL) {
            widgetClass = Text4SmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_TEXT5_SMALL) {
            widgetClass = Text5SmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_IMAGE) {
            widgetClass = ImageWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_IMAGE_SMALL) {
            widgetClass = ImageSmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW) {
            widgetClass = DateShowWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW2) {
            widgetClass = DateShow2Widget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW2_SMALL) {
            widgetClass = DateShow2SmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW3) {
            widgetClass = DateShow3Widget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW3_SMALL) {
            widgetClass = DateShow3SmallWidget.class;
        } else if (widgetType == WidgetEntity.WIDGET_DATE_SHOW4_SMALL) {
            widgetClass = DateShow4SmallWidget.class;
        }
        return widgetClass;
    }

    /**
     * Stores the entity as JSON under "widgetType_" plus the current type, for example
     * "widgetType_3". That gives one slot per type, so saving a second entity of the same type
     * replaces the first. The key uses the activity's widgetType field, not the entity's own type.
     */
    private void putWidgetEntity(Context context, WidgetEntity entity) {
        String widgetInfo = new Gson().toJson(entity);
        SharedPreferencesUtils.putString(context, "widgetType_" + widgetType, widgetInfo);
    }

    @Override
    public void bindEvent() {
        // setPackage limits the update broadcast to this app's receivers. It is sent every time
        // this runs, even when there is no entity to edit.
        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateIntent.setPackage(getPackageName());
        sendBroadcast(updateIntent);

        // Without an entity, none of the editor listeners below are installed.
        if (widgetEntity == null) {
            return;
        }

        // The click callback receives the date row and the confirm and cancel buttons.
        binding.setOnClickListener(this::onClickCallback);

        binding.layoutWidgetEdit.textColorSelector.setCallback(new ColorSelectorView.ColorCallback() {
            @Override
            public void onColorChanged(int newColor) {
                // The colour is stored even when it is transparent, but setWidgetTextColor then
                // skips the redraw.
                widgetEntity.textColor = newColor;
                setWidgetTextColor();
            }
        });

        // Tells the background selector the widget size before its callback is set, using the
        // proportion check in isSmallWidget.
        binding.layoutWidgetEdit.bgColorSelector.setSmallWidget(isSmallWidget());
        binding.layoutWidgetEdit.bgColorSelector.setCallback(new ColorSelectorView.ColorCallback() {
            @Override
            public void onColorChanged(int newColor) {
                // A plain colour and a background image exclude each other. Choosing a colour
                // clears the image path, and choosing an image resets the colour to 0.
                widgetEntity.bgColor = newColor;
                widgetEntity.bgPath = "";
                setWidgetBg();
            }

            @Override
            public void onImageSelected(String path) {
                widgetEntity.bgPath = path;
                widgetEntity.bgColor = 0;
                setWidgetBg();
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards each edit to the activity's own handler, which redraws the preview on
                // every keystroke.
                EditWidgetActivity.this.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.layoutWidgetEdit.sbBgTransparent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The percent label follows the slider even without a preview. The entity value
                // changes only when a card exists.
                binding.layoutWidgetEdit.tvBgTransparent.setText(MessageFormat.format("{0}%", progress));
                if(widgetPresenter != null){
                    widgetEntity.bgTransparence = progress;
                    // Uses a full rebind rather than setEntity plus a single apply step, so the
                    // whole preview is redrawn with the new transparency.
                    widgetPresenter.bindEntity(widgetEntity);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * A colour equal to Color.TRANSPARENT, which is 0, leaves the preview text as it was, although
     * the entity still holds 0 and saving persists it.
     */
    private void setWidgetTextColor() {
        if(widgetPresenter != null && widgetEntity.textColor != Color.TRANSPARENT){
            widgetPresenter.setEntity(widgetEntity);
            widgetPresenter.applyTextColor();
        }
    }

    /**
     * Pushes the updated entity to the card, then reapplies only the background: the bgColor or
     * bgPath set by the selector callbacks.
     */
    private void setWidgetBg() {
        if(widgetPresenter != null) {
            widgetPresenter.setEntity(widgetEntity);
            widgetPresenter.applyBackground();
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Ids other than these three are ignored.
        int id = view.getId();
        if(id == R.id.wd_date) {
            btnClickDateBottom();
        }else if(id == R.id.btn_confirm) {
            saveWidgetInfo();
        }else if(id == R.id.btn_cancel) {
            finish();
        }
    }

    private void saveWidgetInfo() {

        // The database lookup and the writes run on an IO thread. The result is then delivered on
        // the main thread, where views can be touched and the activity finished.
        Observable.create(new ObservableOnSubscribe<WidgetEntity>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<WidgetEntity> emitter) throws Throwable {
                WidgetEntityDao dao = VswDatabaseManager.getInstance(getApplicationContext()).getWidgetEntityDao();
                // Lookup by id decides between update and insert, so saving the same entity twice
                // updates one row and does not create two.
                WidgetEntity entity = dao.findById(widgetEntity.getId());
                if (entity != null) {
                    dao.update(widgetEntity);
                } else {
                    dao.insert(widgetEntity);
                }
                // The preference copy is written after the database write, and both finish before
                // anything is emitted.
                putWidgetEntity(getApplicationContext(), widgetEntity);
                emitter.onNext(widgetEntity);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WidgetEntity>() {
                    @Override
                    public void accept(WidgetEntity entity) throws Throwable {
                        // Other screens learn of the change through the "widget_data_update" bus
                        // channel. postValue delivers it asynchronously.
                        EaseLiveDataBus.get().with("widget_data_update", WidgetEntity.class).postValue(entity);
                        ToastUtils.show("保存成功，请返回桌面添加组件");
                        //发送广播
                        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        // The update broadcast is sent only after both writes have finished.
                        updateIntent.setPackage(getPackageName());
                        sendBroadcast(updateIntent);
                        // The screen closes after a successful save, so the toast is the user's
                        // only confirmation.
                        finish();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // created the activity.
        setIntent(intent);
        int type = intent.getIntExtra(EXTRA_WIDGET_TYPE, -1);
        // Compares the new intent's type extra with the current type, which may have come from the
        // old entity. The same type reuses this screen. A different type closes it and opens a
        // fresh one with the new intent.
        if (this.widgetType == type) {
            // A missing extra sets the entity to null here while the type stays unchanged.
            this.widgetEntity = (WidgetEntity) intent.getSerializableExtra(EXTRA_WIDGET);
            if (widgetEntity != null) {
                widgetType = widgetEntity.getWidgetType();
            }
            // init comes from the base class and reruns setup with the replaced fields. An already
            // inflated preview stub is not inflated a second time.
            init();
        } else {
            finish();
            startActivity(intent);
        }
    }

    /*底部日期选择器*/
    public void btnClickDateBottom() {
        // Opens a date-only picker at the bottom of the screen that closes on an outside tap. The
        // picked time in milliseconds goes to onDateResult.
        com.manu.mdatepicker.MDatePicker.create(this)
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setTwelveHour(true)
                .setFontType("large")
                .setOnDateResultListener(new com.manu.mdatepicker.MDatePicker.OnDateResultListener() {
                    @Override
                    public void onDateResult(long date) {
                        EditWidgetActivity.this.onDateResult(date);
                    }
                })
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code, result code and data intent is passed on unchanged, so anything the
        // background selector started can report back through it.
        binding.layoutWidgetEdit.bgColorSelector.onActivityResult(requestCode, resultCode, data);
    }

    /*日期选择返回*/
    public void onDateResult(long date) {
        // Starts from the locale's default date format, then replaces the pattern. The toast and
        // the date row therefore show the same year-month-day text, for example 2024-01-31.
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        formatter.applyPattern("yyyy-MM-dd");
        Toast.makeText(this, formatter.format(new Date(date)), Toast.LENGTH_SHORT).show();
        binding.wdDate.setContent(formatter.format(new Date(date)));
        // The row text updates even without a preview, but the entity keeps its old date unless a
        // card exists. Only then does the new date take effect and the preview redraw.
        if (widgetPresenter != null) {
            widgetEntity.setDate(date);
            widgetPresenter.setEntity(widgetEntity);
            widgetPresenter.refresh();
        }
    }
}
