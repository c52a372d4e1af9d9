/*
 * Converts between px and dp using the display density. It also filters a list of
 * ChildScenicSpotResponse by a search string, matching either the number or a name. Matching
 * ignores case only when the input contains a Latin letter.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewChildUtil {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up: at density 2.0, 45 px
        // gives 22.5 + 0.5 = 23.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding: 10 dp at density 3.0 gives 30 + 0.5, which truncates to 30.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据输入的某种语言搜索目的地
     */
    public static ArrayList<ChildScenicSpotResponse> searchChildByInput(String input, boolean isNumber, ArrayList<ChildScenicSpotResponse> list) {
        ArrayList<ChildScenicSpotResponse> result = new ArrayList<>();
        String regexStr = "[a-zA-Z]";
        Pattern p = Pattern.compile(regexStr);
        Matcher m = p.matcher(input);
        // One Latin letter anywhere in the input selects the case-insensitive branch. Empty input
        // has no letter and takes the other branch, where contains("") keeps every item in name
        // mode. Each item's number and names are dereferenced, so they must be non-null.
        if (m.find()) {//英语查询
            for (ChildScenicSpotResponse response : list) {
                if (isNumber) {
                    if (TextUtils.equals(response.getNumber().toLowerCase(), input.toLowerCase())) {
                        result.add(response);
                    }
                } else {
                    if (response.getName_en().toLowerCase().contains(input.toLowerCase())) {
                        result.add(response);
                    }
                }
            }
        } else {//中文查询
            for (ChildScenicSpotResponse response : list) {
                if (isNumber) {
                    if (TextUtils.equals(response.getNumber(), input)) {
                        result.add(response);
                    }
                } else {
                    if (response.getName().contains(input)) {
                        result.add(response);
                    }
                }
            }
        }

        return result;
    }
}
