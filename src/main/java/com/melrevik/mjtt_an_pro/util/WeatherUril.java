/*
 * Converts an integer weather code into what a screen shows for it, using two separate static
 * lookups: getWeather returns a Chinese text label and getWeatherIcon returns an Android mipmap
 * resource id from the generated R class. Both methods switch over the same set of codes, so a
 * caller usually passes one code to each to show a label beside an icon. Neither method keeps any
 * state, so they can be called in any order. A code added to only one switch gets a label with the
 * fallback icon, or an icon with an empty label.
 */
package com.melrevik.mjtt_an_pro.util;

import com.melrevik.mjtt_an_pro.R;

/**
 * The class has no fields, and both methods are static, so it is used without creating an
 * instance.
 */
public class WeatherUril
{
    /**
     * Finds the label by switching on the code. Grouped cases fall through to a shared string, so
     * nearby codes can share one label; for example, 305 and 309 both return 小雨.
     */
    public static String getWeather(int code)
    {
        // Starts empty because the switch has no default. Any code without a case, such as 505 or
        // a negative value, returns the empty string rather than null, so an unknown code shows up
        // through isEmpty and not through a null check.
        String weather = "";
        switch(code)
        {
            case 100:
            case 102:
                weather = "晴";
                break;
            case 101:
                weather = "多云";
                break;
            case 103:
                weather = "阴间多云";
                break;
            case 104:
                weather = "阴";
                break;
            // Codes 200 through 204 fall through to the same label that 100 and 102 return.
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
                weather = "晴";
                break;
            case 205:
            case 206:
            case 207:
            case 208:
                weather = "强风/劲风";
                break;
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
                weather = "风暴";
                break;
            case 300:
            case 301:
                weather = "阵雨";
                break;
            case 302:
            case 303:
                weather = "雷阵雨";
                break;
            case 304:
                weather = "雷阵雨伴有冰雹";
                break;
            case 305:
            case 309:
                weather = "小雨";
                break;
            case 306:
                weather = "中雨";
                break;
            case 307:
                weather = "大雨";
                break;
            case 308:
            case 310:
                weather = "暴雨";
                break;
            case 311:
                weather = "大暴雨";
                break;
            case 312:
                weather = "特大暴雨";
                break;
            case 313:
                weather = "冻雨";
                break;
            case 400:
                weather = "小雪";
                break;
            case 401:
                weather = "中雪";
                break;
            case 402:
                weather = "大雪";
                break;
            case 403:
                weather = "暴雪";
                break;
            // Codes 404 to 406 reuse the label of 313, and getWeatherIcon maps them to the
            // weather_313 icon, so the text and picture stay aligned.
            case 404:
            case 405:
            case 406:
                weather = "冻雨";
                break;
            case 407:
                weather = "阵雪";
                break;
            case 500:
            case 501:
                weather = "薄雾";
                break;
            case 502:
                weather = "霾";
                break;
            case 503:
                weather = "扬沙";
                break;
            case 504:
                weather = "浮尘";
                break;
            case 506:
                weather = "火山灰";
                break;
            case 507:
                weather = "沙尘暴";
                break;
            case 508:
                weather = "强沙尘暴";
                break;
            case 900:
                weather = "热";
                break;
            case 901:
                weather = "冷";
                break;
        }
        return weather;
    }

    /**
     * Returns an int resource id rather than a drawable, so the caller resolves it, for example
     * with setImageResource. Codes are grouped by fall-through as in getWeather, and several codes
     * share one icon: 100, 101, 102 and 200 through 204 all return weather_100.
     */
    public static int getWeatherIcon(int code)
    {
        // This initial 0 is never returned, because the default branch assigns the fallback to
        // every code that has no case.
        int res = 0;
        switch (code)
        {
            case 100:
                res = R.mipmap.weather_100;
                break;
            case 101:
            case 102:
                res = R.mipmap.weather_100;
                break;
            // 103 maps to weather_101 and 104 to weather_105, so a resource's name does not always
            // equal the code it serves.
            case 103:
                res = R.mipmap.weather_101;
                break;
            case 104:
                res = R.mipmap.weather_105;
                break;
            case 200:
                res = R.mipmap.weather_100;
                break;
            case 201:
            case 202:
            case 203:
            case 204:
                res = R.mipmap.weather_100;
                break;
            case 205:
            case 206:
            case 207:
            case 208:
                res = R.mipmap.weather_205;
                break;
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
                res = R.mipmap.weather_209;
                break;
            case 300:
                res = R.mipmap.weather_300;
                break;
            case 301:
                res = R.mipmap.weather_300;
                break;
            case 302:
            case 303:
                res = R.mipmap.weather_302;
                break;
            case 304:
                res = R.mipmap.weather_304;
                break;
            // 305 and 309 share one icon while 306 has its own, matching the labels that
            // getWeather gives them.
            case 305:
            case 309:
                res = R.mipmap.weather_305;
                break;
            case 306:
                res = R.mipmap.weather_306;
                break;
            case 307:
                res = R.mipmap.weather_307;
                break;
            // 308 and 310 share the weather_310 icon, matching the single label getWeather gives
            // both.
            case 308:
            case 310:
                res = R.mipmap.weather_310;
                break;
            case 311:
                res = R.mipmap.weather_311;
                break;
            case 312:
                res = R.mipmap.weather_312;
                break;
            case 313:
                res = R.mipmap.weather_313;
                break;
            case 400:
                res = R.mipmap.weather_400;
                break;
            case 401:
                res = R.mipmap.weather_401;
                break;
            case 402:
                res = R.mipmap.weather_402;
                break;
            case 403:
                res = R.mipmap.weather_403;
                break;
            case 404:
            case 405:
            case 406:
                res = R.mipmap.weather_313;
                break;
            case 407:
                res = R.mipmap.weather_407;
                break;
            case 500:
            case 501:
                res = R.mipmap.weather_500;
                break;
            case 502:
                res = R.mipmap.weather_502;
                break;
            case 503:
                res = R.mipmap.weather_503;
                break;
            case 504:
                res = R.mipmap.weather_504;
                break;
            case 506:
                res = R.mipmap.weather_506;
                break;
            case 507:
                res = R.mipmap.weather_507;
                break;
            case 508:
                res = R.mipmap.weather_508;
                break;

            case 900:
                res = R.mipmap.weather_900;
                break;
            case 901:
                res = R.mipmap.weather_901;
                break;
            // Unknown codes, such as 505, get the weather_weizhi fallback here, while getWeather
            // returns an empty label for the same codes.
            default:
                res = R.mipmap.weather_weizhi;
                break;
        }
        return res;
    }
}
