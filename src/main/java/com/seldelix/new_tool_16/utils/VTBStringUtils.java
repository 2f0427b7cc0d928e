/*
 * Static helpers with no shared state: map a weather code string to a drawable resource, read a
 * weather key from preferences with a built-in fallback, hide the soft keyboard for the focused
 * view, and build a table of permission prompt texts. Each method works only on its arguments and
 * the calls it makes, so callers may use them in any order.
 */
package com.seldelix.new_tool_16.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.StringUtils;
import com.lekebang.gyjyf.R;
import com.viterbi.common.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 字符串工具类
 */

public class VTBStringUtils {

    /**
     * 根据天气代码获取对应的天气icon
     */
    public static int getIcon(String code, int mWidth) {
        // Starts at 0, but every branch of the switch, including default, overwrites it, so 0 is
        // never returned.
        int iconRes = 0;
        // A String switch matches whole strings exactly, so "100 " or "0100" fall to default; a
        // null code throws NullPointerException.
        switch (code) {
            case "100":
            case "150":
                iconRes = R.mipmap.ic_qing;

                break;
            case "300":
            case "301":
            case "302":
            case "303":
            case "304":
            case "350":
            case "351":
                iconRes = R.mipmap.ic_zy;
                break;
            case "305":
            case "306":
            case "307":
            case "308":
            case "309":
            case "310":
            case "311":
            case "312":
            case "313":
            case "314":
            case "315":
            case "316":
            case "317":
            case "318":
                iconRes = R.mipmap.ic_yu;
                break;
            case "101":
            case "103":
            case "151":
            case "153":
            case "500":
            case "501":
            case "502":
            case "503":
            case "504":
            case "505":
            case "506":
            case "507":
            case "508":
            case "509":
            case "510":
            case "511":
            case "512":
            case "513":
            case "514":
            case "515":
            case "900":
            case "901":
                iconRes = R.mipmap.ic_dy;
                break;
            case "400":
            case "401":
            case "402":
            case "403":
            case "404":
            case "405":
            case "406":
            case "407":
            case "408":
            case "409":
            case "410":
            case "456":
            case "457":
            case "499":
                iconRes = R.mipmap.ic_xue;
                break;
            // Any code not listed gets the same icon as "100".
            default:
                iconRes = R.mipmap.ic_qing;
                break;
        }

        return iconRes;
    }


    public static String getHeFengKey(Context mContext) {
        // Reads the key stored under "vtb_weather_type_hefeng", with an empty string if none is
        // stored.
        String savedKey = PreferenceUtil.getString(mContext, "vtb_weather_type_hefeng", "");
        // StringUtils.isEmpty treats null and "" as empty, so only a non-empty stored key is
        // returned; otherwise the fixed literal below is used.
        if (!StringUtils.isEmpty(savedKey)) {

            return savedKey;
        }

        return "YOUR_HEFENG_API_KEY";
    }

    /**
     * hide the soft keyboard
     */
    public static void closeSoftKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // mContext must be an Activity or the cast throws ClassCastException; when no view has
        // focus there is no window token to use, so nothing is hidden.
        if (null != imm && ((Activity) mContext).getCurrentFocus() != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static Map<String, String> getPersmissionsPrompt(Context mContext) {
        // A new map is built on every call, keyed by Android permission names, so callers can look
        // up a prompt by the permission they request.
        Map<String, String> resultsPermission = new HashMap<>();
        // Both storage permissions map to the same text; every prompt ends with three line breaks,
        // so joined prompts stay visually separated.
        resultsPermission.put(MANAGE_EXTERNAL_STORAGE, "存储权限--\n" + "  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        resultsPermission.put(READ_EXTERNAL_STORAGE, "存储权限--\n" + "  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        resultsPermission.put(ACCESS_COARSE_LOCATION, "定位权限--\n" + "  用于获取粗略定位\n\n\n");
        // The fine-location prompt differs from the coarse one, naming the weather and compass
        // uses.
        resultsPermission.put(ACCESS_FINE_LOCATION, "定位权限--\n" + "  用于获取定位,获取当前地区天气，或者开启指南针功能\n\n\n");
        resultsPermission.put(CAMERA, "相机权限--\n" + "  通过相机实现放大镜功能\n\n\n");
        // The audio prompt explains that recording is used to read the ambient decibel level.
        resultsPermission.put(RECORD_AUDIO, "录音权限--\n" + "  通过录音获取用户当前环境的分贝值\n\n\n");
        return resultsPermission;
    }

}
