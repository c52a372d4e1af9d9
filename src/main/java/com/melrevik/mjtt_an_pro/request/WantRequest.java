/*
 * Built once through the constructor and read back through getters. The constructor stores every
 * argument as given and does not check that city_name or scene_name is filled for the chosen
 * want_type. The images array is kept by reference, so later changes by the caller show through
 * getImages.
 */
package com.melrevik.mjtt_an_pro.request;

public class WantRequest {
	
	private int want_type;		//类型，0表示城市，1表示景区
	private int uid;			//用户账号ID
	private String city_name;	//城市名称，当want_type=0，为必填项
	private String scene_name;	//景区名称，当want_type=1，为必填项
	private String reason;		//描述内容
	private int[] images;		//图片文件ID数组
	
	public WantRequest(int want_type, int uid, String city_name, String scene_name, String reason, int[] images) {
		this.want_type = want_type;
		this.uid = uid;
		this.city_name = city_name;
		this.scene_name = scene_name;
		this.reason = reason;
		this.images = images;
	}

	public int getWant_type() {
		return want_type;
	}

	public int getUid() {
		return uid;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getScene_name() {
		return scene_name;
	}

	public String getReason() {
		return reason;
	}

	public int[] getImages() {
		return images;
	}

}
