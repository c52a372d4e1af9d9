/*
 * Builds the custom AMap info window for child scenic spots. Each getInfoWindow call stores the
 * marker, inflates a fresh view and picks the matching child response. It then fills in the name,
 * English name and image, and a play icon that reflects the lock state and whether the app's
 * current music is this spot and is playing. Clicks on the window or its play area are forwarded
 * to the listener with the stored marker. updatePlay only changes the flag; the icon changes on
 * the next rebuild.
 */
package com.melrevik.mjtt_an_pro.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AMapChInfoWinAdapter implements AMap.InfoWindowAdapter  {
	private Context mContext;

	private List<ChildScenicSpotResponse> responses = new ArrayList<>();
	private OnScChWindowClickListener onScChWindowClickListener;

	private Marker marker;

	private boolean mScenicIsLocked;

	private String checkMarkerName;
	private boolean mCurrentPlayStatus;


	public AMapChInfoWinAdapter(Context context, List<ChildScenicSpotResponse> responses, String markerTitle,
								boolean isLocked, boolean currentPlayStatus, OnScChWindowClickListener onScChWindowClickListener){
		this.mContext = context;
		this.mCurrentPlayStatus = currentPlayStatus;
		this.onScChWindowClickListener = onScChWindowClickListener;
		this.responses = responses;
		this.checkMarkerName = markerTitle;
		this.mScenicIsLocked = isLocked;
	}


	@Override
	public View getInfoWindow(Marker marker) {
		// Kept in a field so the click listeners, which read it only when clicked, report the
		// marker of the latest window.
		this.marker = marker;
		return initView();
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null leaves the whole window to getInfoWindow.
		return null;
	}

	public void updatePlay(boolean isPlay) {
		this.mCurrentPlayStatus = isPlay;
	}


	private View initView(){


		View view = LayoutInflater.from(mContext).inflate(R.layout.view_sc_map_dia, null);
		TextView sc_name = view.findViewById(R.id.sc_name);
		TextView sc_name_eu = view.findViewById(R.id.sc_name_eu);
		ImageView sc_image = view.findViewById(R.id.sc_image);
		View view_play =  view.findViewById(R.id.view_play);
		ImageView image_play =  view.findViewById(R.id.image_play);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onScChWindowClickListener.onBackendClick(marker);
			}
		});

		view_play.setVisibility(View.VISIBLE);
		view_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onScChWindowClickListener.onPlayClick(marker);
			}
		});




		// A pending marker name takes precedence once, otherwise match the marker's title
		ChildScenicSpotResponse response = responses.get(0);
		// With a pending name, the first match wins and the name is cleared, so later calls match
		// by marker title, where the last match wins; with no match the first response stays. The
		// list must be non-empty and the name non-null.
		for (ChildScenicSpotResponse info : responses) {
			if (checkMarkerName.isEmpty()) {
				if (!info.getName().equals(marker.getTitle())) continue;
			} else {
				if (!info.getName().equals(checkMarkerName)) continue;
				checkMarkerName = "";
				response = info;
				break;
			}
			response = info;
		}

		boolean currentIsMuisc = false;
		MusicResponse musicResponse = BaseApplication.getInstance().getMusicResponse();
		// The pause icon is used only when the global music response has this spot's name and the
		// play flag is true.
		if (musicResponse != null) {
				if (musicResponse.getName().equals(response.getName())) {
					//当前正播放此景点
					if (mCurrentPlayStatus) {
				    	//正在播放，改为暂停按钮
						currentIsMuisc = true;
					}

				}
		}

		// A locked spot shows the lock icon whatever the play state.
		if (mScenicIsLocked){
			image_play.setImageResource(R.drawable.ic_lock2);

		}else {
			image_play.setImageResource(currentIsMuisc?R.drawable.mapview_stop_music:R.drawable.maview_play_music);
		}






		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


		sc_name.setText(response.getName());

		sc_name_eu.setText(response.getName_en());

		String downloadImage =  response.getImage();
			// If the spot's audio is already stored locally, the local show image replaces the
			// remote one and is written back into the response.
			if(FileUtils.isFileExist(DBUtil.getChildAudioPath(response.getId()))){
				downloadImage = DBUtil.getChildShowImagePath(response.getId());
				response.setImage(downloadImage);
			}

		if (!TextUtils.isEmpty(response.getImage())){
			GlideUtil.glideLoadImg(mContext,response.getImage(),sc_image);

		}

		return view;
	}




	interface OnScChWindowClickListener {

		void onBackendClick(Marker marker);

		void onPlayClick(Marker marker);

	}


}
