/*
 * Builds the custom AMap info window for top-level scenic spots. Each getInfoWindow call stores
 * the marker, inflates a fresh layout and rebinds the view fields to it. It then fills in the spot
 * chosen by marker title: distance from the start point given at construction, explanation count,
 * names and an image. Clicks on the root or play area go to onScPlay, and clicks on the navigation
 * area go to onDaohang, always with the latest marker.
 */
package com.melrevik.mjtt_an_pro.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.mapbox.geojson.Point;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

public class AMapScInfoWinAdapter implements AMap.InfoWindowAdapter,View.OnClickListener {
	private Context mContext;

	private List<ScenicSpotResponse> responses = new ArrayList<>();
	private OnScWindowClickListener onScWindowClickListener;

	private Marker marker;

	private LinearLayout sc_root;
	private TextView sc_name;
	private TextView sc_name_eu;
	private ImageView sc_image;
	private LinearLayout view_daohang;
	private LinearLayout view_play;
	private TextView tv_qa_num;
	private TextView tv_distance;

	/**
	 * Start point for the distance label; fixed at construction.
	 */
	private double  mStartLongitude = 0.0, mStartLatitude = 0.0;


	public AMapScInfoWinAdapter(Context context, List<ScenicSpotResponse> responses, double startLongitude, double startLatitude, OnScWindowClickListener onScWindowClickListener){
		this.mContext = context;
		this.onScWindowClickListener = onScWindowClickListener;
		this.responses = responses;
		this.mStartLatitude = startLatitude;
		this.mStartLongitude = startLongitude;
	}


	@Override
	public View getInfoWindow(Marker marker) {
		this.marker = marker;
		return initView();
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null leaves the whole window to getInfoWindow.
		return null;
	}


	private View initView(){

			View view = LayoutInflater.from(mContext).inflate(R.layout.view_sc_dia2, null);

			sc_root =  view.findViewById(R.id.sc_root_view);
			sc_name =  view.findViewById(R.id.sc_name);
			sc_name_eu =  view.findViewById(R.id.sc_name_eu);
			sc_image =  view.findViewById(R.id.sc_image);
			view_daohang = view.findViewById(R.id.view_daohang);
			view_play =  view.findViewById(R.id.view_play);
			tv_qa_num =  view.findViewById(R.id.tv_qa_num);
			tv_distance =  view.findViewById(R.id.tv_distance);
			view_daohang.setOnClickListener(this);
			view_play.setOnClickListener(this);
			sc_root.setOnClickListener(this);

            // The last response whose name equals the marker title wins; with no match the first
            // is used, so the list must be non-empty.
            ScenicSpotResponse response = responses.get(0);
            for (ScenicSpotResponse info : responses) {
                if (info.getName().equals(marker.getTitle())) {
                    response = info;
                }
            }


		// The label assumes kilometres: a negative result leaves it unset, below 1 shows 1km,
		// above 10000 shows 1万+km, otherwise the value is truncated, e.g. 12.7 gives 12km.
		double distance = MapUtils.getDistance(Point.fromLngLat(mStartLongitude, mStartLatitude), Point.fromLngLat(response.getLongitude(), response.getLatitude()));
		if (distance >= 0) {
			if (distance < 1) {
				distance = 1;
			}
			if (distance > 10000) {
				tv_distance.setText("1万+km");
			} else {
				tv_distance.setText((int) distance + "km");
			}
		}

		// The spot itself counts as one explanation, so 4 subscenes shows 5个讲解.
		tv_qa_num.setText(( response.getSubscenes() + 1)+ "个讲解");
		sc_name.setText(response.getName());
			sc_name_eu.setText(response.getName_en());

			// Status 3: scenic is downloaded, use the local image
			String downloadImg = response.getImage();
			if (response.getDownloadStatus()  == 3) {
				// An empty stored path is filled from DBUtil and cached on the response so later
				// windows reuse it.
				if (TextUtils.isEmpty(response.getImagePath())) {
					downloadImg =DBUtil.getSceneImagePath(response.getId());
					response.setImagePath(downloadImg);
				} else {
					downloadImg = response.getImagePath();
				}
			}

			GlideUtil.glideLoadImg(mContext,downloadImg,sc_image);


		return view;
	}



	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The root and play area share the same action.
		if (id == R.id.sc_root_view || id == R.id.view_play) {

				onScWindowClickListener.onScPlay(marker);

		} else if (id == R.id.view_daohang) {
				onScWindowClickListener.onDaohang(marker);

		}

	}



	interface OnScWindowClickListener {

		void onDaohang(Marker marker);

		void onScPlay(Marker marker);



	}


}
