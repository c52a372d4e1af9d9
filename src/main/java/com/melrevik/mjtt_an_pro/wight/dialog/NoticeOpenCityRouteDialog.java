/*
 * Announces that a city's routes are open, showing the city name, the route count and previews of
 * up to two routes. showNoticeOpenCityRoute is the entry point: it builds the dialog with
 * MyDialogStyle, attaches a dismiss listener that records when the notice was last shown and
 * resets a play-page counter, then shows it. The two buttons dismiss the dialog and forward to the
 * caller's OnClickShowRouteListener.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.CityRouteInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;

import java.util.List;

import org.xutils.common.util.LogUtil;

//开启线路通知弹窗
public class NoticeOpenCityRouteDialog extends Dialog implements View.OnClickListener{

    /**
     * Supplies the name and route list read in onCreate; both the response and its route list must
     * be non-null.
     */
    private CityResponse mCityResponse;

    /**
     * Callbacks for the show button and the close icon; other ways of closing, such as an outside
     * tap or the back key, call neither.
     */
    public interface OnClickShowRouteListener{
        void onClickShow();
        void onClickClose();
    }

    private OnClickShowRouteListener mListener;
    private Context mContext;


    public static void showNoticeOpenCityRoute(Context context, CityResponse cityResponse, OnClickShowRouteListener listener){
        NoticeOpenCityRouteDialog dialog = new NoticeOpenCityRouteDialog(context, cityResponse, R.style.MyDialogStyle, listener);
        // Runs on every dismissal, whether by button, back key or outside tap, writing the current
        // epoch milliseconds under last_notice_open_city_route and setting mOpenPlayPageTimes to
        // 1.
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.d("保存时间了------");
                BaseApplication.getInstance().mOpenPlayPageTimes = 1;
                SharePreUtil.getInstance().putLong("last_notice_open_city_route", System.currentTimeMillis());
            }
        });
        // Outside taps close the dialog, which still triggers the dismiss listener above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public NoticeOpenCityRouteDialog(Context context, CityResponse cityResponse, int themeResId, OnClickShowRouteListener listener) {
        super(context, themeResId);
        this.mCityResponse = cityResponse;
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_open_city_route);
        findViewById(R.id.tv_show).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_num = findViewById(R.id.tv_num);
        TextView tv_route1 = findViewById(R.id.tv_route1);
        TextView tv_route2 = findViewById(R.id.tv_route2);

        ImageView iv_route1 = findViewById(R.id.iv_route1);
        ImageView iv_route2 = findViewById(R.id.iv_route2);

        LinearLayout ll_route1 = findViewById(R.id.ll_route1);
        LinearLayout ll_route2 = findViewById(R.id.ll_route2);

        List<CityRouteInfo> routeList = mCityResponse.getRoute_list();
        tv_title.setText(mCityResponse.getName());
        // Shows the full count even though at most two routes are previewed, e.g. five routes
        // display 5 with two previews.
        tv_num.setText("" + routeList.size());//有多少条路线
        // With two or more routes the first two fill both rows; with one, the second row is
        // hidden; with none, neither branch runs, so both rows keep their layout visibility.
        if(routeList.size() > 1){
            //路线数量大于1
            ll_route1.setVisibility(View.VISIBLE);
            ll_route2.setVisibility(View.VISIBLE);
            tv_route1.setText(routeList.get(0).getName());
            tv_route2.setText(routeList.get(1).getName());

            GlideUtil.glideLoadImg(mContext, routeList.get(0).getIntro_image(), 0, iv_route1, RoundedCornersTransformation.CornerType.ALL);
            GlideUtil.glideLoadImg(mContext, routeList.get(1).getIntro_image(), 0, iv_route2, RoundedCornersTransformation.CornerType.ALL);
        } else if(routeList.size() > 0){
            ll_route1.setVisibility(View.VISIBLE);
            ll_route2.setVisibility(View.GONE);
            tv_route1.setText(routeList.get(0).getName());
            GlideUtil.glideLoadImg(mContext, routeList.get(0).getIntro_image(), 0, iv_route1, RoundedCornersTransformation.CornerType.ALL);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_show:
                // Dismisses before notifying; mListener must be non-null, since both cases call it
                // without a check.
                dismiss();
                mListener.onClickShow();
                break;

            case R.id.iv_close:
                dismiss();
                mListener.onClickClose();
                break;
        }
    }
}
