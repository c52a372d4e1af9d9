/*
 * Gathers static helpers used across the app: screen sizes and dp/px conversion, date comparison
 * and formatting, JSON field reads with fallback defaults, bitmap scaling and compression, runtime
 * permission checks, launching other apps, and counters, distances and durations formatted for
 * display. The largest group decides whether paid content is still locked. Each of those reads a
 * per-user map of content id to end date from SharePreUtil, keyed by a prefix plus the current
 * user's id from BaseApplication, and compares today's yyyy-MM-dd date with the stored end through
 * isDateOneBigger. The only mutable shared state is lastClickTime, used by isFastClick.
 */
package com.melrevik.mjtt_an_pro.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.PermissionChecker;

import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.events.CartoonUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.CityRouteUnlockResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockBrochureResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockQAResultEvent;
import com.melrevik.mjtt_an_pro.events.UnlockRadioAlbumResultEvent;
import com.melrevik.mjtt_an_pro.response.UserModel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class Utils {
    /**
     * Milliseconds. isFastClick accepts a click only when strictly more than this has passed since
     * the last accepted click.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Maps a permission name to the lowest SDK level on which it exists. A name missing from the
     * table is treated as existing on every level.
     */
    private static final SimpleArrayMap<String, Integer> MIN_SDK_PERMISSIONS = new SimpleArrayMap<>(8);
    /**
     * Time in milliseconds of the last click isFastClick accepted. It is static, so every caller
     * in the process shares one throttle, and it starts at 0 so the first click is accepted.
     */
    private static long lastClickTime = 0;

    static {
        // Filled once at class load and only read afterwards by permissionExists. For example,
        // WRITE_SETTINGS maps to 23, so on SDK 22 it counts as not existing.
        MIN_SDK_PERMISSIONS.put("com.android.voicemail.permission.ADD_VOICEMAIL", Integer.valueOf(14));
        MIN_SDK_PERMISSIONS.put("android.permission.BODY_SENSORS", Integer.valueOf(20));
        MIN_SDK_PERMISSIONS.put("android.permission.READ_CALL_LOG", Integer.valueOf(16));
        MIN_SDK_PERMISSIONS.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(16));
        MIN_SDK_PERMISSIONS.put("android.permission.USE_SIP", Integer.valueOf(9));
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_CALL_LOG", Integer.valueOf(16));
        MIN_SDK_PERMISSIONS.put("android.permission.SYSTEM_ALERT_WINDOW", Integer.valueOf(23));
        MIN_SDK_PERMISSIONS.put("android.permission.WRITE_SETTINGS", Integer.valueOf(23));
    }

    public static boolean isViableContext(Context context) {
        // Application or service contexts give false here. Only a non-null Activity passes.
        return context != null && context instanceof Activity ;
    }

    public static void openBrowser(Context context, String linkUrl) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW); // 浏览网页的Action(动作)
        intent.setData(Uri.parse(linkUrl)); // 设置浏览的地址
        // Resolving first means that when no app can handle the URL, nothing is started, instead
        // of startActivity throwing ActivityNotFoundException. The chooser makes the user pick a
        // browser each time.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("suyan = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        }
    }

    public static String getApplicationMetaValue(Context context, String name) {
        String msg = null;
        try {
            // Reads a meta-data entry declared on this app's own application element. If the key
            // is absent, Bundle.getString yields null. If the package lookup fails, the method
            // returns the fixed string "android;" instead.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            msg = applicationInfo.metaData.getString(name);
            return msg;

        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d("", e);
            return "android;";
        }
    }

    public static int getDisplayWidth(Context context) {
        // Reads the width through the application context's resources, so any Activity, service or
        // application context gives the same value.
        return context.getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context mCtx) {
        // A null context does not throw. The height falls back to 1080 pixels.
        if (mCtx != null) {
            return mCtx.getApplicationContext().getResources()
                    .getDisplayMetrics().heightPixels;
        }
        return 1080;
    }

    /**
     * 从drawble中获取位图
     *
     * @param drawable 要转化成图片的drawable
     * @return 返回对应的图片
     */
    public static Bitmap createBitmapFromDrawable(Context mContext, Drawable drawable) {
        // Precondition: the drawable must be a BitmapDrawable, otherwise the cast throws
        // ClassCastException. The bitmap is scaled to the full screen width, and its height keeps
        // the original aspect ratio.
        Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
        int requireWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int defWidth = bm.getWidth();
        // The multiplication comes before the integer division so that precision is kept. Example:
        // screen width 1080 and a 540x300 bitmap give 1080*300/540 = 600.
        int requireHeight = requireWidth * bm.getHeight() / defWidth;
        return Bitmap.createScaledBitmap(bm, requireWidth, requireHeight, true);
    }


    //密度转换像素
    public static int dip2Px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. Example: 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /*
     * 比较两个yyyy-MM-dd格式的日期
     * @result true ：str1 晚于 str2
     * */
    public static boolean isDateOneBigger(String str1, String str2) {
        // True only when str1 is strictly later than str2, so the same day gives false. Empty
        // strings and the literal text "null" also give false before any parsing. The lock checks
        // pass today as str1 and the purchase end date as str2, so content stays unlocked through
        // the end date itself.
        boolean isBigger = false;
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2) || TextUtils.equals(str1, "null") || TextUtils.equals(str2, "null")) {
            return isBigger;
        }
        LogUtil.d("比较时间：str1= " + str1 + " ;;;;str2= " + str2);
        // Both strings are parsed with the same default-zone formatter, so their relative order
        // does not depend on which zone that is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }

    /**
     * 判断距上一次切换城市是否已超过4天
     *
     * @param lastSwitchCityConfigTime 上一次切换城市的时间
     * @param now                      现在的时间
     * @return
     */
    public static boolean isFourDaysAgo(long lastSwitchCityConfigTime, long now) {
        // 0 and -1 are treated as "never recorded" and return true. Four days is 345,600,000 ms,
        // which still fits in int arithmetic. The gap must be strictly greater than that.
        LogUtil.d("上一次切换城市的时间 " + lastSwitchCityConfigTime);
        if (lastSwitchCityConfigTime == 0 || lastSwitchCityConfigTime == -1 || now - lastSwitchCityConfigTime > 4 * 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Compares calendar days in the device's default time zone by formatting both instants as
     * yyyy-MM-dd. Two instants 1 ms apart on either side of local midnight give false.
     */
    public static boolean isSameDay(long day1, long day2) {
        // 比较日期表示的天数是否一样
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(day1);
        Date d1 = c1.getTime();
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(day2);
        Date d2 = c2.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String s1 = sdf.format(d1);
        String s2 = sdf.format(d2);
        if (s1.equals(s2)) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 比较两个yyyy-MM-dd HH:mm格式的时间
     * @result true ：str1 比 str2 晚至少15分钟
     * */
    public static boolean isDateOneBigger15(String str1, String str2) {
        // Fifteen minutes is 900,000 ms, and the difference must be at least that, so exactly 15
        // minutes counts. If str1 is earlier than str2, the difference is negative and the result
        // is false. Either string failing to parse also gives false.
        LogUtil.d("比较时间：str1= " + str1 + " ;;;;str2= " + str2);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        long diff = dt1.getTime() - dt2.getTime();
        return diff >= 15 * 60 * 1000;

    }

    public static String generateTag() {
        // In the stack trace, index 0 is this method, 1 is its direct caller and 2 is that
        // caller's caller. When dealwithFailThrowable logs the tag, it therefore names whoever
        // called the three-argument overload, and that may be one of the shorter overloads.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String tag = "%s.%s(L:%d)";
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, caller.getMethodName(),
                caller.getLineNumber());
        // Produces text such as "Foo.bar(L:42)". When LogUtil has a custom prefix, the result
        // becomes "prefix:Foo.bar(L:42)".
        tag = TextUtils.isEmpty(LogUtil.customTagPrefix) ? tag : LogUtil.customTagPrefix + ":" + tag;
        return tag;
    }

    public static void openMiniProgram(Context context, String wxXcxId, String path) {
        // Each call builds a new API instance from the app id string. The request always targets
        // the release build of the mini program whose id is given, and the value sendReq returns
        // is not used.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxXcxId; // 填小程序原始id
        req.path = path; // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    public static void copyStrToClipboradr(Context context, String copyStr) {
        // Replaces whatever is currently on the system clipboard with plain text labelled "text".
        // The context must not be null.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", copyStr);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    public static void dealwithFailThrowable(Context context, Throwable e) {
        // Delegates with showToast set to true.
        dealwithFailThrowable(context, e, true);
    }

    public static void dealwithFailThrowable(Context context, Throwable arg0, String str) {
        // Delegates with showToast set to true. The String argument is not read.
        dealwithFailThrowable(context, arg0, true);
    }

    public static void dealwithFailThrowable(Context context, Throwable arg0, boolean showToast) {
        // A null context returns before any logging.
        if (context == null) {
            return;
        }
        LogUtil.d(generateTag());
        // A JsonSyntaxException (a response that did not match the expected JSON shape) gets the
        // data-format message. Every other throwable, such as a timeout or an I/O failure, gets
        // the check-network message. The tag is logged first in both cases.
        if (arg0 instanceof JsonSyntaxException) {
            LogUtil.d(context.getString(R.string.fail_data_format_error));
            if (showToast && context != null) {
                ToastUtil.show(context, context.getString(R.string.fail_data_format_error));
            }
        } else {
            LogUtil.d(context.getString(R.string.fail_check_network));
            if (showToast && context != null) {
                ToastUtil.show(context, context.getString(R.string.fail_check_network));
            }
        }
    }


    public static void dealWithErrorInfo(Context context, ResponseBody responseBody) {
        dealWithErrorInfo(context, responseBody,true);
    }
    public static void dealWithErrorInfo(Context context, ResponseBody responseBody, boolean showToast){
        // A null body does nothing. With showToast false or a null context, the body is never
        // read.
        if (responseBody == null) {
            return;
        }
        if(showToast && context != null){
            try {
                // OkHttp's string() reads the body to its end, so the caller cannot read this body
                // again afterwards. A read failure is only logged, and no toast appears.
                ToastUtil.show(context, responseBody.string());
            } catch (IOException e) {
                LogUtil.d("", e);
            }
        }
    }

    public static String getNumShowFormate(long num) {
        // Values up to 9998 are returned as plain digits. From 9999 upward the value is divided by
        // 10000 and shown with two decimals plus "w". For example, 12345 gives "1.23w" and 9999
        // gives "1.00w".
        if (num < 9999) {
            return String.valueOf(num);
        }
        float result = num / 10000f;
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String value = decimalFormat.format(result);
        return value + "w";
    }

    public static Bitmap createBitmapByView(View v) {
        // Measuring with UNSPECIFIED lets the view take its own preferred size, whatever its
        // parent allows. It is then laid out at the origin, and its drawing cache is returned.
        // That bitmap belongs to the view's cache and is not a separate copy made here.
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    public static int getScreenWidth(Context context) {
        // Reads the width from the window manager's default display, not from the resources path
        // that getDisplayWidth uses.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the height from the given Activity's window manager. The activity must not be
        // null.
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Rewrites a product description for display and colours the keywords wrapped in double
     * backticks red. Empty or null text leaves the TextView unchanged.
     */
    public static void dealWithStrAndShow(TextView mIvProDesc, String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("包含")) {
                // Keeps only the text after the first "包含" and prefixes it with "·". The +2 skips
                // the two characters of the marker.
                data = "·" + data.substring(data.indexOf("包含") + 2);
            }
            if (data.contains("节省")) {
                // Cuts the text before "节省" and also drops the two characters just before the
                // marker. The marker's index must be at least 2, otherwise substring throws.
                data = data.substring(0, data.indexOf("节省") - 2);
            }
            // Builds the display text: full-width commas and backtick pairs are removed, "..."
            // moves onto a new line, and each "、" starts a new bulleted line. For example, "A、B"
            // becomes "A" then a line "·B".
            String showData = data.replace("，", "").replace("``", "").replace("...", "\n...").replace("、", "\n·");
            // Tests data rather than showData, because the backtick markers survive only in data.
            if (data.contains("``")) {
                //如果有关键字的话，需要单独处理
                List<String> keyList = getSubUtil(data, "``(.*?)``");
                if (keyList != null && keyList.size() > 0) {
                    SpannableStringBuilder proTitleCString = new SpannableStringBuilder(showData);

                    int mStart = 0;
                    for (String str : keyList) {
                        str = str.replace("``", "");
                        // Searching from mStart, the end of the previous match, makes a repeated
                        // keyword colour its next occurrence. Example: data "``a``x``a``" gives
                        // showData "axa". The first "a" covers [0,1), and the second search starts
                        // at 1 and finds [2,3).
                        int startIndex = showData.indexOf(str, mStart);
                        int endIndex = startIndex + str.length();
                        mStart = endIndex;
                        proTitleCString.setSpan(new ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    mIvProDesc.setText(proTitleCString);
                } else {
                    mIvProDesc.setText(showData);
                }
            } else {
                mIvProDesc.setText(showData);
            }
        }
    }


    public static String getDateToString(long milSecond, String pattern) {
        // The pattern is applied in the default locale and time zone. Example: pattern "HH:mm"
        // turns 0 ms into midnight only on a device whose zone is UTC.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static boolean getPermissionStatus(Context context, String permission) {
        // True when the permission does not exist on this SDK level, so there is nothing to grant,
        // or when it is granted. Example: SYSTEM_ALERT_WINDOW on SDK 22 returns true without any
        // check.
        return !permissionExists(permission) || hasSelfPermission(context, permission);
    }

    private static boolean hasSelfPermission(Context context, String permission) {
        // On SDK 23 and above, for the one manufacturer string compared here (ignoring case),
        // grant status comes from the app-op check as well as the permission check.
        if (Build.VERSION.SDK_INT >= 23 && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return hasSelfPermissionForXiaomi(context, permission);
        }
        try {
            return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
        } catch (RuntimeException t) {
            LogUtil.d("",t);
            return false;
        }
    }

    private static boolean permissionExists(String permission) {
        Integer minVersion = MIN_SDK_PERMISSIONS.get(permission);
        // A permission absent from the table counts as existing. A listed one exists only when the
        // running SDK is at or above its recorded level.
        return minVersion == null || Build.VERSION.SDK_INT >= minVersion.intValue();
    }

    private static boolean hasSelfPermissionForXiaomi(Context context, String permission) {
        String permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no matching app-op is reported as granted without further checks.
        if (TextUtils.isEmpty(permissionToOp)) {
            return true;
        }
        // Both checks must pass: noteOp returning 0 (MODE_ALLOWED) and checkSelfPermission
        // returning 0 (PERMISSION_GRANTED). noteOp also records the operation as used.
        if (AppOpsManagerCompat.noteOp(context, permissionToOp, android.os.Process.myUid(), context.getPackageName()) == 0 && PermissionChecker.checkSelfPermission(context, permission) == 0) {
            return true;
        }
        return false;
    }

    public static String getNowTimeStr() {
        // Current local time to the second, in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static List<String> getSubUtil(String soap, String rgex) {
        // Group 0 is the whole match, delimiters included. No match gives an empty list, not null.
        // The pattern is compiled again on every call.
        List<String> list = new ArrayList<>();
        Pattern pattern = Pattern.compile(rgex);
        Matcher m = pattern.matcher(soap);
        while (m.find()) {
            list.add(m.group(0)); // 添加内容
        }
        return list;
    }

    public static RequestBody jsonStr2RequestBody(String jsonStr) {
        // Marks the body as JSON with an explicit UTF-8 charset, so the string is encoded as
        // UTF-8.
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        return RequestBody.create(JSON, jsonStr);
    }

    public static String getJsonStrValue(JSONObject jsonObject, String columnName) throws JSONException {
        // A missing key or a null object gives "". A present non-string value is coerced to text
        // by getString.
        if (jsonObject == null) return "";
        if (jsonObject.has(columnName)) {
            return jsonObject.getString(columnName);
        } else {
            return "";
        }
    }


    public static int getJsonIntValue(JSONObject jsonObject, String columnName) throws JSONException {
        // A missing key or a null object gives -1, so callers cannot tell that apart from a stored
        // -1. A present but non-numeric value throws JSONException.
        if (jsonObject == null) return -1;
        if (jsonObject.has(columnName)) {
            return jsonObject.getInt(columnName);
        }
        return -1;
    }

    public static double getJsonDoubleValue(JSONObject jsonObject, String columnName) throws JSONException {
        // A missing key or a null object gives 0.0. A present but non-numeric value throws
        // JSONException.
        if (jsonObject == null) return 0.0;
        if (jsonObject.has(columnName)) {
            return jsonObject.getDouble(columnName);
        }
        return 0.0;
    }


    public static boolean getJsonBooleanValue(JSONObject jsonObject, String columnName) throws JSONException {
        // A missing key or a null object gives false. A present value that is neither a boolean
        // nor "true"/"false" text throws JSONException.
        if (jsonObject == null) return false;
        if (jsonObject.has(columnName)) {
            return jsonObject.getBoolean(columnName);
        }
        return false;
    }

    public static JSONObject getJsonObject(JSONObject jsonObject, String columnName) throws JSONException {
        if (jsonObject == null) return null;
        LogUtil.d("object.get(key).toString() = " + jsonObject.opt(columnName));
        // Returns null when the key is missing, or when the value's text is empty or "null"
        // (JSONObject.NULL prints as "null"). Any other non-object value makes getJSONObject
        // throw.
        if (!jsonObject.has(columnName) || TextUtils.isEmpty(jsonObject.get(columnName).toString()) || TextUtils.equals(jsonObject.get(columnName).toString(), "null")) {
            return null;
        }
        return jsonObject.getJSONObject(columnName);
    }

    public static JSONArray getJsonArray(JSONObject jsonObject, String columnName) throws JSONException {
        if (jsonObject == null) return null;
        if (!jsonObject.has(columnName)) return null;
        String str = jsonObject.getString(columnName);
        // The instanceof test makes every non-array value return null, including a string that
        // merely holds array text.
        if (!jsonObject.has(columnName) || TextUtils.isEmpty(str) || TextUtils.equals(str, "null") || !(jsonObject.get(columnName) instanceof JSONArray)) {
            return null;
        }
        return jsonObject.getJSONArray(columnName);
    }

    /**
     * @Name: inputStream转字符串
     * @Description: inputStream转字符串
     */
    public static String inputStream2String(InputStream in) throws IOException {
        // Copies in 4 KB chunks until read returns -1. The stream is not closed here, so the
        // caller keeps ownership. toString decodes with the platform default charset.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
        return out.toString();
    }


    /**
     * 字符串的时间换算成秒
     *
     * @param showTime 字符串 ： 1:55:37
     * @return
     */
    public static int formatTurnSecond(String showTime) {
        // Expects "H:M:S". Example: "1:55:37" gives 3600 + 3300 + 37 = 6937 seconds. Fewer than
        // three fields throws ArrayIndexOutOfBoundsException, and non-numeric fields throw
        // NumberFormatException.
        int receiveTime = 0;
        String[] receiveTimeStr = showTime.split(":");
        int receiveTimeH = Integer.valueOf(receiveTimeStr[0]);
        int receiveTimeM = Integer.valueOf(receiveTimeStr[1]);
        int receiveTimeS = Integer.valueOf(receiveTimeStr[2]);
        receiveTimeH = receiveTimeH * 60 * 60;
        receiveTimeM = receiveTimeM * 60;
        receiveTime = receiveTimeH + receiveTimeM + receiveTimeS;
        LogUtil.d("formatTurnSecond: 时间== " + receiveTimeH + receiveTimeM + receiveTimeS);
        return receiveTime;
    }


    public static int secondToMinute(int second, boolean isDown) {
        // Converts seconds to whole minutes, rounding down when isDown is set and up otherwise.
        int result = 0;
        int secondThreshhold = 59;
        // Under 59 seconds gives 0 when rounding down and 1 when rounding up.
        if (second < secondThreshhold) {
            result = isDown ? 0 : 1;
        } else {
            float resultFloat = (float) second / 60f;
            // Adding 0.4 before Math.round rounds up once the fraction reaches 0.1. Example: 125 s
            // is 2.083 minutes, which gives 2 either way. 130 s is 2.167 minutes, which gives 2
            // down and 3 up.
            result = isDown ? (int) resultFloat : Math.round(resultFloat + 0.4f);
        }
        return result;
    }

    public static String formatRadioPlayTimes(int playTimes) {
        // Below 10000 the count is shown as is. Otherwise it is divided by 10000, shown with at
        // most one decimal and followed by "万". Example: 12345 gives "1.2万". Separators follow the
        // default locale.
        if (playTimes < 10000) {
            return playTimes + "";
        } else {
            double playTimesTrans = (double) playTimes / (double) 10000;
            NumberFormat nf = NumberFormat.getNumberInstance();
            // 保留一位小数
            nf.setMaximumFractionDigits(1);
            String playTimesWan = nf.format(playTimesTrans);
            return playTimesWan + "万";
        }
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device
     * density.
     *
     * @param dp      A value in dp (density independent pixels) unit. Which we need
     *                to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent px equivalent to dp depending on device
     * density
     */
    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi/160. At 480 dpi the factor is 3.0, so 10dp becomes 30px. A null
        // context gives 0 and no exception.
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * This method converts device specific pixels to density independent
     * pixels.
     *
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent dp equivalent to px value
     */
    public static float convertPixelsToDp(float px, Context context) {
        // Inverse of convertDpToPixel: at 480 dpi, 90px becomes 30dp. Unlike that method, the
        // context must not be null.
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);

    }

    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Android only accepts requestFeature before the window content is set, so this must run
        // before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Window window2 = activity.getWindow();
        // window2 is the same window as window, so the translucent flag added just above is
        // cleared again. The status bar is then made transparent through the layout flags and the
        // colour set below.
        window2.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //得到视图
        View decorView = window2.getDecorView();
        //内容延伸到状态栏下方
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // This flag lets the window paint the status bar background itself, so the transparent
        // colour set next takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * @Name: 检查是否安装微信
     * @Description: 检查是否安装微信
     */

    public static boolean isWeChatAvilible(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Scans every installed package for an exact name match and returns on the first hit. An
        // empty list gives false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                // 判断是否安装了微信
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // Same scan as isWeChatAvilible, for a different package name.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @Name: 打开微信应用
     * @Description: 打开微信应用
     * @param:
     * @return: void
     */

    public static void openWeChat(Context context) {
        // Launches the target app's launcher activity by explicit component.
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to start it. When the app is
        // missing, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }

    /**
     * @Name: 购买成功后，刷新页面
     * @Description: 通知各个页面刷新
     */
    public static void postEventRefreshPage() {
        //通知各个页面刷新
        CartoonUnlockResultEvent event = new CartoonUnlockResultEvent(true, "", false);
        // Posts five unlock-result events, one after another, on the default EventBus so that
        // every page subscribed to any of these types can refresh. Adding a content type means
        // posting its event here too.
        EventBus.getDefault().post(event);

        UnlockRadioAlbumResultEvent event2 = new UnlockRadioAlbumResultEvent(true, false);
        EventBus.getDefault().post(event2);

        UnlockBrochureResultEvent event3 = new UnlockBrochureResultEvent(true, false);
        EventBus.getDefault().post(event3);

        UnlockQAResultEvent event4 = new UnlockQAResultEvent(true, true, "", false);
        EventBus.getDefault().post(event4);

        CityRouteUnlockResultEvent event5 = new CityRouteUnlockResultEvent(true, "", false);
        EventBus.getDefault().post(event5);
    }
    public static boolean isRadioAlbumLocked(boolean isLocked, int albumId, int vipState) {
        // Only rechecks when the caller says the album is locked and the user is logged in.
        // Otherwise the input is returned unchanged. An album id missing from the stored map also
        // stays locked.
        if (isLocked) {
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (isLogin) {
                int guideId = BaseApplication.getInstance().getModel().getId();
                // Purchases are kept per user: the map key is this prefix plus the user id, and it
                // maps album ids to end dates.
                Map<String, String> unlockPeriods = SharePreUtil.getInstance().getMap("HAD_BUY_RADIO_ALBUM" + guideId);
                if (unlockPeriods != null && unlockPeriods.size() > 0) {
                    if (unlockPeriods.containsKey(String.valueOf(albumId))) {
                        String endTimeUnlock = unlockPeriods.get(String.valueOf(albumId));
                        //解锁有效期在当前日期之后
                        SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                        String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                        // Stays locked only when today is strictly after the stored end date. An
                        // end date equal to today unlocks, and the day after locks again.
                        isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                    }
                }
            }
        }
        return isLocked;
    }

    /**
     * Unlocks either through a purchase of the whole brochure or through a purchase of the single
     * audio item.
     */
    public static boolean isBrochureAudioLocked(boolean isLocked, String brochureId, String audioId) {
        if (isLocked) {
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (isLogin) {
                int guideId = BaseApplication.getInstance().getModel().getId();
                Map<String, String> mapBrochureUnlockPeriods = SharePreUtil.getInstance().getMap("had_buy_brochure" + guideId);
                if (mapBrochureUnlockPeriods != null && mapBrochureUnlockPeriods.size() > 0) {
                    if (mapBrochureUnlockPeriods.containsKey(brochureId)) {
                        String endTimeUnlock = mapBrochureUnlockPeriods.get(brochureId);
                        //解锁有效期在当前日期之后
                        SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                        String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                        isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                    }
                }

                // The per-audio map is consulted only when the brochure-wide purchase did not
                // unlock, so either purchase is enough.
                if (isLocked) {
                    Map<String, String> mapAudioUnlockPeriods = SharePreUtil.getInstance().getMap("had_buy_brochure_audio" + guideId);
                    if (mapAudioUnlockPeriods != null && mapAudioUnlockPeriods.size() > 0) {
                        if (mapAudioUnlockPeriods.containsKey(audioId)) {
                            String endTimeUnlock = mapAudioUnlockPeriods.get(audioId);
                            //解锁有效期在当前日期之后
                            SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                            String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                            isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                        }
                    }
                }
            }
        }
        return isLocked;
    }

    public static boolean isQaSetUnLocket(String setId){
        // Checks only that the set id is present. No end date is compared here, unlike isQALocked.
        // A null map gives false. The application's user model must not be null.
        int guideId = BaseApplication.getInstance().getModel().getId();
        Map<String, String> unlockQaSet = SharePreUtil.getInstance().getMap("had_buy_qa_set" + guideId);
        if (unlockQaSet == null) {
            return false;
        }else {
            return unlockQaSet.containsKey(setId);
        }
    }

    public static boolean  isQaUnLocket(String qaId) {
        Log.d("QAL", "---isQaUnLocket----------> " + qaId);
        // Checks only that the question id is present, with no end-date check. A null map gives
        // false.
        int guideId = BaseApplication.getInstance().getModel().getId();
        Map<String, String> unlockQas = SharePreUtil.getInstance().getMap("had_buy_qa" + guideId);
        if (unlockQas == null) {
            return false;
        }else {
            return unlockQas.containsKey(qaId);
        }
    }

    public static boolean isQALocked(boolean isLocked, String setId, String qaId) {
        // Same two-tier check as isBrochureAudioLocked: a purchase of the whole set first, then a
        // purchase of the single question while still locked.
        if (isLocked) {
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (isLogin) {
                int guideId = BaseApplication.getInstance().getModel().getId();
                Map<String, String> unlockQaSet = SharePreUtil.getInstance().getMap("had_buy_qa_set" + guideId);
                if (unlockQaSet != null && unlockQaSet.size() > 0) {
                    if (unlockQaSet.containsKey(setId)) {
                        String endTimeUnlock = unlockQaSet.get(setId);
                        //解锁有效期在当前日期之后
                        SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                        String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                        isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                    }
                }

                if (isLocked) {
                    Map<String, String> unlockQas = SharePreUtil.getInstance().getMap("had_buy_qa" + guideId);
                    if (unlockQas != null && unlockQas.size() > 0) {
                        if (unlockQas.containsKey(qaId)) {
                            String endTimeUnlock = unlockQas.get(qaId);
                            //解锁有效期在当前日期之后
                            SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                            String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                            isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                        }
                    }
                }
            }
        }
        return isLocked;
    }

    public static boolean isCartoonLocked(boolean isLocked, String cartoonId) {
        // Single-tier date check against the per-user cartoon purchase map. Logged-out users get
        // the input back unchanged.
        if (isLocked) {
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (isLogin) {
                int guideId = BaseApplication.getInstance().getModel().getId();
                Map<String, String> unlockPeriods = SharePreUtil.getInstance().getMap("had_buy_cartoon_" + guideId);
                if (unlockPeriods != null && unlockPeriods.size() > 0) {
                    if (unlockPeriods.containsKey(cartoonId)) {
                        String endTimeUnlock = unlockPeriods.get(cartoonId);
                        //解锁有效期在当前日期之后
                        SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                        String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                        isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                    }
                }
            }
        }
        return isLocked;
    }

    public static boolean isCityRouteLocked(boolean isLocked, String storyId) {
        // Single-tier date check against the per-user city-route purchase map, keyed by story id.
        if (isLocked) {
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");
            if (isLogin) {
                int guideId = BaseApplication.getInstance().getModel().getId();
                Map<String, String> unlockPeriods = SharePreUtil.getInstance().getMap("had_buy_city_route_" + guideId);
                if (unlockPeriods != null && unlockPeriods.size() > 0) {
                    if (unlockPeriods.containsKey(storyId)) {
                        String endTimeUnlock = unlockPeriods.get(storyId);
                        //解锁有效期在当前日期之后
                        SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                        String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                        isLocked = isDateOneBigger(mCurData, endTimeUnlock);
                    }
                }
            }
        }
        return isLocked;
    }

    public static boolean isSceneLocked(boolean isLocked, String cityId, String sceneId, String countryId) {
        // When the user is logged in, the three account types listed are never locked. Otherwise a
        // city, scene or country purchase unlocks, tried in that order with short-circuit
        // evaluation. When not logged in, the input is returned unchanged.
        if (isLocked) {
            boolean isLogin = SharePreUtil.getInstance().getBoolean("key_is_login");

            if (isLogin) {
                UserModel userModel = BaseApplication.getInstance().getModel();
                int guideId = userModel.getId();
                //导游 以及包城市 不限制
                if ("GUIDER".equals(userModel.getType()) || "INDI-PURCHASE".equals(userModel.getType()) || "COOP".equals(userModel.getType())) {
                    isLocked = false;
                } else if (isUnlockByCityId(guideId, cityId) || isUnlockBySceneId(guideId, sceneId) || isCountryUnlock(guideId, countryId)) {
                    isLocked = false;
                } else {
                    isLocked = true;
                }

            }
        }
        return isLocked;
    }

    public static boolean isCountryUnlock(int guideId, int countryId) {
        // Converts the numeric id to its string form, because the stored maps are keyed by
        // strings.
        return isCountryUnlock(guideId, String.valueOf(countryId));
    }

    public static boolean isCountryUnlock(int guideId, String countryId) {
        // Returns true, meaning unlocked, when the id is present and today is not after its end
        // date. A missing id gives false. Because isDateOneBigger returns false for an empty or
        // "null" end date, such an entry counts as unlocked.
        boolean isLocked = false;
        Map<String, String> unlockPeriods = SharePreUtil.getInstance().getMap("had_buy_country_" + guideId);
        if (unlockPeriods != null && unlockPeriods.size() > 0) {
            if (unlockPeriods.containsKey(countryId)) {
                String endTimeUnlock = unlockPeriods.get(countryId);
                //解锁有效期在当前日期之后
                SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                isLocked = !isDateOneBigger(mCurData, endTimeUnlock);

            }
        }
        return isLocked;
    }

    public static boolean isUnlockByCityId(int guideId, String cityId) {
        // Same rule as isCountryUnlock, applied to the per-user city purchase map.
        boolean isLocked = false;
        Map<String, String> unlockPeriods = SharePreUtil.getInstance().getMap("had_buy_city_" + guideId);
        if (unlockPeriods != null && unlockPeriods.size() > 0) {
            if (unlockPeriods.containsKey(cityId)) {
                String endTimeUnlock = unlockPeriods.get(cityId);
                //解锁有效期在当前日期之后
                SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                isLocked = !isDateOneBigger(mCurData, endTimeUnlock);

            }
        }
        return isLocked;
    }

    public static boolean isUnlockMapByCityId(int guideId, String cityId) {
        // Same rule, applied to the offline-map purchase map. Its key prefix has no separator
        // before the user id.
        boolean isLocked = false;
        Map<String, String> unlockPeriods = SharePreUtil.getInstance().getMap("had_buy_city_offlinemap" + guideId);
        if (unlockPeriods != null && unlockPeriods.size() > 0) {
            if (unlockPeriods.containsKey(cityId)) {
                String endTimeUnlock = unlockPeriods.get(cityId);
                //解锁有效期在当前日期之后
                SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                isLocked = !isDateOneBigger(mCurData, endTimeUnlock);

            }
        }
        return isLocked;
    }

    public static boolean isUnlockBySceneId(int guideId, String sceneId) {
        // Same rule, applied to the per-user scene purchase map.
        boolean isLocked = false;
        Map<String, String> unlockPeriodsByScene = SharePreUtil.getInstance().getMap("had_buy_scene_" + guideId);
        if (unlockPeriodsByScene != null && unlockPeriodsByScene.size() > 0) {
            if (unlockPeriodsByScene.containsKey(sceneId)) {
                String endTimeUnlock = unlockPeriodsByScene.get(sceneId);
                //解锁有效期在当前日期之后
                SimpleDateFormat sdf_now = new SimpleDateFormat("yyyy-MM-dd");
                String mCurData = sdf_now.format(Calendar.getInstance().getTime()).toString();
                isLocked = !isDateOneBigger(mCurData, endTimeUnlock);

            }
        }
        return isLocked;
    }

    public static void showSoftInput(InputMethodManager imm, View view) {
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    public static void hideSoftInput(InputMethodManager imm, View editView) {
        // Only acts when an input method is active. It hides the keyboard through the view's
        // application window token, so the view must be attached.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editView.getApplicationWindowToken(), 0);


        }
    }

    public static void hideSoftInputForce(Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context must be an Activity, because the cast throws otherwise. With no focused
            // view, nothing is hidden.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }

    }

    /**
     * 将字符串日期型yyyy-MM-dd转换成java.util.Date类型
     */
    public static Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload returns null on failure instead of throwing ParseException,
        // and it ignores trailing text after a valid date.
        return formatter.parse(strDate, pos);
    }

    /**
     * 根据传入的年月日获取当前时间是周几
     *
     * @param inputDate yyyy-MM-dd格式的时间
     * @return
     */
    public static String getWeek(String inputDate) {

        // 转换为日期类型
        Date date = strToDate(inputDate);
        // Formats the weekday name with "EEEE" in the default locale. The input must parse,
        // because a null date cannot be set on the calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
        return formatter.format(calendar.getTime());
    }

    /**
     * 将Bitmap转换成byte数组
     */

    public static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        LogUtil.d("压缩前图片大小：" + bm.getByteCount() / 1024 + "KB");
        // JPEG at quality 5 trades heavy visual loss for a very small byte array.
        bm.compress(Bitmap.CompressFormat.JPEG, 5, baos);
        byte[] compressBytes = baos.toByteArray();
        LogUtil.d("压缩前图片大小：" + compressBytes.length / 1024 + "KB");
        return baos.toByteArray();
    }

    //缩放图片
    public static Bitmap shrinkBitmap(Bitmap bitmap, int width, int height) {
        // The two axes are scaled independently, so the aspect ratio is not kept. Example: 400x200
        // to 100x100 uses factors 0.25 and 0.5.
        Bitmap result = null;
        int tWidth = bitmap.getWidth();
        int tHeight = bitmap.getHeight();
        Matrix mat = new Matrix();
        float sWidth = width / (float) tWidth;
        float sHeight = height / (float) tHeight;
        mat.postScale(sWidth, sHeight);
        result = Bitmap.createBitmap(bitmap, 0, 0, tWidth, tHeight, mat, true);
        return result;
    }

    public static byte[] bitmap2Bytes(Bitmap bm, int maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        //压缩bitmap到输出流中
        bm.compress(Bitmap.CompressFormat.PNG, quality, baos);

        // Starts from lossless PNG and switches to JPEG while the output is too large. The
        // qualities tried inside the loop are 100, 90 and so on down to 20. The loop stops once
        // quality reaches 10, so the result can still exceed maxBytes.
        while (baos.toByteArray().length > maxBytes) {
            if (quality == 10) {
                break;
            }
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }

    public static Bitmap compressImage(Bitmap image) {

        // Re-encodes the bitmap as JPEG and decodes the bytes into a new bitmap. The input bitmap
        // itself is not modified.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        LogUtil.d("压缩前大小：" + baos.toByteArray().length);
        int options = 90;
        // The loop continues while the output exceeds 100 KB (102,400 bytes after integer division
        // by 1024) and the quality has not dropped below 0. Each pass starts again from the
        // original bitmap at 10 points lower quality: 90, 80, 70, and so on.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10

        }
        LogUtil.d("压缩后大小：" + baos.toByteArray().length);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // The decoded bitmap carries the JPEG quality loss of the final pass.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    public static String getVersionName(Context mContext) {
        // A null context, or a failed package lookup, gives "".
        if (mContext == null) {
            return "";
        }
        String version = "";
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    // 根据Pid获取进程名
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // Reads the process command line from procfs. Its entries are NUL-separated, and trim
            // removes the trailing NULs because it strips every character up to U+0020. Any
            // failure gives null, and the reader is closed in finally.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }


    public static boolean isFastClick() {
        boolean flag = true;
        // Example: with the last accepted click at 1000, a click at 1300 is 300 ≤ 500, so it is
        // fast and lastClickTime stays 1000. A click at 1600 is 600 > 500, so it is accepted and
        // becomes the new reference.
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        if ((currentClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime;
            flag = false;
        }
        return flag;
    }

    public static String formatDistance(double distance) {
        // Metres are truncated below 1000, so 850.7 gives "850米". Up to 500 km, the distance is
        // shown in kilometres with one decimal, so 12345 gives "12.3公里". Beyond that the fixed
        // text is returned.
        if (distance < 1000) {
            return (int) distance + "米";
        } else if (distance < 500 * 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            return df.format(distance / 1000) + "公里";
        } else {
            return "太远";
        }
    }

    public static String formatDuration(double duration) {
        // The input is in seconds. Examples: 45 s gives "＜1分钟", 600 s gives "10分钟", 5400 s is 90
        // minutes and gives "1.5小时", and 86400 s or more gives ">1天".
        duration = duration / 60;
        if (duration < 1) {
            return "＜1分钟";
        } else if (duration < 60) {
            return (int) duration + "分钟";
        } else if (duration < 24 * 60) {
            DecimalFormat df = new DecimalFormat("#.0");
            return df.format(duration / 60) + "小时";
        } else {
            return ">1天";
        }
    }

    /**
     * @param serverVersion
     * @param cachedVersion
     * @return true : need to update
     */
    public static boolean shouldDbUpdate(String serverVersion, String cachedVersion) {
        // Removes the dots and compares the digit strings as integers. Example: server "1.3.0"
        // becomes 130 and cached "1.2.9" becomes 129, so an update is needed. Empty, non-numeric
        // or int-overflowing strings give false.
        String serverDbVersion = serverVersion.replace(".", "");
        String cachedDbVersion = cachedVersion.replace(".", "");
        if (TextUtils.isEmpty(serverDbVersion) || TextUtils.isEmpty(cachedDbVersion)) {
            return false;
        }
        try {
            int version1 = Integer.parseInt(serverDbVersion);
            int version2 = Integer.parseInt(cachedDbVersion);
            return version2 < version1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断两个时间戳之差是否大于某个自定义天数
     *
     * @param lastTime --- 上一次的时间
     * @param now      -- 现在的时间
     * @param days
     * @return
     */
    public static boolean isCustomDaysAgo(long lastTime, long now, int days) {
        // 0 and -1 are treated as "never recorded". The 24L keeps the day-to-millisecond product
        // in long arithmetic. The gap must be strictly greater than the given number of days.
        if (lastTime == 0 || lastTime == -1 || now - lastTime > days * 24L * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 判断两个时间戳之差是否大于某个自定义分钟数
     *
     * @param lastTime --- 上一次的时间
     * @param now      -- 现在的时间
     * @param mins
     * @return
     */
    public static boolean isCustomMinutesAgo(long lastTime, long now, int mins) {
        // 0 and -1 are treated as "never recorded". Example: mins 30 gives 1,800,000 ms, and the
        // gap must be strictly greater than that.
        if (lastTime == 0 || lastTime == -1 || now - lastTime > mins * 60 * 1000) {
            return true;
        }
        return false;
    }
}
