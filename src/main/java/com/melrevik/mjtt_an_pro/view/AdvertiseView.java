/*
 * Callback contract for advertisement loading: one method receives the loaded advertise list, the
 * other an error message.
 */
package com.melrevik.mjtt_an_pro.view;

import com.melrevik.mjtt_an_pro.response.AdvertiseResponse;

import java.util.List;

public interface AdvertiseView {
	/**
	 * 广告加载成功
	 * @param advertiseList
	 */
	void showSuccess(List<AdvertiseResponse> advertiseList);

	/**
	 * 广告加载失败
	 * @param error
	 */
	void showAdvertiseError(String error);
}
