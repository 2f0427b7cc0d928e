/*
 * Stores one configured home-screen widget as a Room table row. Room builds instances with the
 * no-argument constructor and fills the public fields, which become columns; the two @Ignore
 * constructors are for app code. The int constants are type codes in blocks of ten per kind, and a
 * compact variant is usually one above its base. Background, title, text, colour, typeface and
 * date fields are all optional, and unset ones stay 0 or null.
 */
package com.lannotor.widget.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class WidgetEntity implements Serializable {
    /**
     * A base code and its _SMALL code differ by one, for example BIRTHDAY 20 and BIRTHDAY_SMALL
     * 21.
     */
    public static final int WIDGET_TIME_REMAINING = 1;
    public static final int WIDGET_TIME_REMAINING_SMALL = 2;
    public static final int WIDGET_DATA_TRAFFIC = 10;
    public static final int WIDGET_DATA_TRAFFIC_SMALL = 11;
    public static final int WIDGET_BIRTHDAY = 20;
    public static final int WIDGET_BIRTHDAY_SMALL = 21;
    public static final int WIDGET_SOUVENIR = 30;
    public static final int WIDGET_SOUVENIR_SMALL = 31;
    public static final int WIDGET_HOLIDAY = 40;
    public static final int WIDGET_HOLIDAY_SMALL = 41;
    public static final int WIDGET_YEAR_DOWN = 50;
    public static final int WIDGET_YEAR_DOWN_SMALL = 51;
    /**
     * Text variants share the 60 block in pairs two apart: TEXT2 is 62 and 63, and TEXT5 is 68 and
     * 69.
     */
    public static final int WIDGET_TEXT = 60;
    public static final int WIDGET_TEXT_SMALL = 61;
    public static final int WIDGET_TEXT2 = 62;
    public static final int WIDGET_TEXT2_SMALL = 63;
    public static final int WIDGET_TEXT3 = 64;
    public static final int WIDGET_TEXT3_SMALL = 65;
    public static final int WIDGET_TEXT4 = 66;
    public static final int WIDGET_TEXT4_SMALL = 67;
    public static final int WIDGET_TEXT5 = 68;
    public static final int WIDGET_TEXT5_SMALL = 69;
    
    public static final int WIDGET_IMAGE = 70;
    public static final int WIDGET_IMAGE_SMALL = 71;
    
    /**
     * The date-show codes are irregular: 80 has no small partner, and 111 exists without a base
     * code of 110.
     */
    public static final int WIDGET_DATE_SHOW = 80;
    public static final int WIDGET_DATE_SHOW2 = 90;
    public static final int WIDGET_DATE_SHOW2_SMALL = 91;
    public static final int WIDGET_DATE_SHOW3 = 100;
    public static final int WIDGET_DATE_SHOW3_SMALL = 101;
    public static final int WIDGET_DATE_SHOW4_SMALL = 111;
    
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next row id, so a new entity
     * should keep the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int widgetType;
    public int widgetId;
    /**
     * Stores the widget's proportion.
     */
    public int proportion; //比例
    public String widgetName;
    public int classes;
    /**
     * Stored as an int rather than a boolean, so any value is possible. The code here gives no
     * meaning to particular values.
     */
    public int isUsed;
    public int bgColor;
    public int bgRes;
    public int bgTransparence;
    public String bgPath;
    public String title;  //标题
    public String text;
    public int titleColor;
    public String typeface;
    /**
     * A long, so it can hold millisecond timestamps without overflow.
     */
    public long date;
    public int textSize;
    public int textColor;
    
    public WidgetEntity() {
    }
    
    @Ignore
    public WidgetEntity(int widgetType, int proportion, String widgetName) {
        this.widgetType = widgetType;
        this.proportion = proportion;
        this.widgetName = widgetName;
    }
    
    @Ignore
    public WidgetEntity(int widgetType, int proportion, String widgetName, int bgColor, String title, int titleColor) {
        this.widgetType = widgetType;
        this.proportion = proportion;
        this.widgetName = widgetName;
        this.bgColor = bgColor;
        this.title = title;
        this.titleColor = titleColor;
    }
    
    public int getBgColor() {
        return bgColor;
    }
    
    public String getBgPath() {
        return bgPath;
    }
    
    public int getBgRes() {
        return bgRes;
    }
    
    public int getBgTransparence() {
        return bgTransparence;
    }
    
    public int getClasses() {
        return classes;
    }
    
    public long getDate() {
        return date;
    }
    
    public int getId() {
        return id;
    }
    
    public int getIsUsed() {
        return isUsed;
    }
    
    public int getProportion() {
        return proportion;
    }
    
    public String getText() {
        return text;
    }
    
    public int getTextColor() {
        return textColor;
    }
    
    public int getTextSize() {
        return textSize;
    }
    
    public String getTitle() {
        return title;
    }
    
    public int getTitleColor() {
        return titleColor;
    }
    
    public String getTypeface() {
        return typeface;
    }
    
    public int getWidgetId() {
        return widgetId;
    }
    
    public String getWidgetName() {
        return widgetName;
    }
    
    public int getWidgetType() {
        return widgetType;
    }
    
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
    
    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }
    
    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }
    
    public void setBgTransparence(int bgTransparence) {
        this.bgTransparence = bgTransparence;
    }
    
    public void setClasses(int classes) {
        this.classes = classes;
    }
    
    public void setDate(long date) {
        this.date = date;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
    
    public void setProportion(int proportion) {
        this.proportion = proportion;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
    
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
    
    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
    
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
    
    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }
    
    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }
}
