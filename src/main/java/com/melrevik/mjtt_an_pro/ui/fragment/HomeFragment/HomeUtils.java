/*
 * Maps a home-screen tag label to a drawable resource; each of eight fixed labels has its own
 * icon, and any other label falls back to the first tag icon.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment;

import com.melrevik.mjtt_an_pro.R;

public class HomeUtils {

    public static int getIcon(String tag){
        // Preset to the first icon so an unmatched label still returns a valid resource; a null
        // tag throws NullPointerException at the switch, as any String switch does.
        int icon = R.drawable.icon_home_tag1;
        switch (tag){
            case "推荐路线":
                icon = R.drawable.icon_home_tag1;
                break;
            case "编号搜索":
                icon = R.drawable.icon_home_tag2;
                break;
            case "手绘地图":
                icon = R.drawable.icon_home_tag3;
                break;
            case "AI识别":
                icon = R.drawable.icon_home_tag4;
                break;
            case "自动导览":
                icon = R.drawable.icon_home_tag5;
                break;
            case "3D展示":
                icon = R.drawable.icon_home_tag6;
                break;
            case "铭牌识别":
                icon = R.drawable.icon_home_tag7;
                break;
            case "立体指示":
                icon = R.drawable.icon_home_tag8;
                break;
        }
        return icon;
    }
}
