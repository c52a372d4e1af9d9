/*
 * Logs an analytics event id at debug level and reports it through MobclickAgent, using the
 * application instance as context when none is passed.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import org.xutils.common.util.LogUtil;

public class UMAnalyticUtil {



	/**
	 * 友盟，可用于自定义统计时调用
	 */
	public static void analyticClickEvent(String event_id) {
		analyticClickEvent(BaseApplication.getInstance(), event_id);
	}

	public static void analyticClickEvent(Context context, String event_id) {
		LogUtil.d("埋点： " + event_id);
		MobclickAgent.onEvent(context, event_id);
	}



}
