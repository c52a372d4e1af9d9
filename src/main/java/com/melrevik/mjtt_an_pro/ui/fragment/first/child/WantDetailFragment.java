/*
 * Shows one post by id: its author, text, reward, official reply, counts, up to nine images and a
 * comment list, and lets the user like it or comment on it. The id comes in through newInstance
 * and onCreate, and getData runs once the view exists. getData fetches the post and its comments
 * and hands them to upView and the adapter. The like and comment calls each post JSON through
 * APIUtil, and on a success code they call getData again. That reload is how the counts, the like
 * icon and isLike catch up with the server, since neither action edits the screen locally.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.request.WantCommRequest;
import com.melrevik.mjtt_an_pro.request.WantLikeRequest;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.WantDeatilResponse;
import com.melrevik.mjtt_an_pro.ui.InvitationFriendActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.UseHelpActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.WantTalkAdapter;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.WantCommDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.WantCommExtDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.WantCommSuDialog;

import java.io.IOException;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WantDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated once and kept across onCreateView calls; initViews looks up every child view
     * through it.
     */
    private View rootView;
    private View guan_ge;
    private FrameLayout wangt_btmen;
    private FrameLayout input_layout;
    private EasyRecyclerView mEasyRecyclerView;
    private WantTalkAdapter mWantAdapter;
    private NetLoadDialog mDialog;
    private TextView userName;
    /**
     * Last full detail response from getData; it is overwritten on each successful load.
     */
    private WantDeatilResponse qaDataBean;
    private LinearLayout wangt_guanfang;
    private TextView wangt_guantext;
    private ImageView user_icon;
    private ImageView wangt_like;
    private ImageView wangt_tak;
    //用户信息
    private TextView user_name;
    private TextView wangt_type;
    private TextView wangt_sc;
    private TextView wangt_coin;
    private TextView wangt_det;
    private TextView wangt_imgsize;
    private TextView wangt_tnum;
    private TextView wangt_linum;
    private TextView wangt_tag;
    private TextView comment_num;
    // img
    private FrameLayout wangt_imgla1;
    private FrameLayout wangt_imgla2;
    private FrameLayout wangt_imgla3;
    private View wangt_imgbg;
    private ImageView wangt_img1;
    private ImageView wangt_img2;
    private ImageView wangt_img3;
    private ImageView wangt_img4;
    private ImageView wangt_img5;
    private ImageView wangt_img6;
    private ImageView wangt_img7;
    private ImageView wangt_img8;
    private ImageView wangt_img9;
    //评论
    private WantCommDialog wantCommDialog;


    /**
     * Post id read from the arguments. It stays 0 when the fragment was built without arguments,
     * and that 0 is then sent to the detail, like and comment requests.
     */
    private int mWid = 0;
    /**
     * Starts at 1 (the not-liked value) until upView sets it from the server's isLiked flag.
     */
    private int isLike = 1;
    /**
     * Copied from the loaded post by upView along with commNum.
     */
    private int likeNum = 0;
    private int commNum = 0;

    /**
     * Use this factory so the id travels in the argument bundle under "WANGT_WID", the key
     * onCreate reads back.
     */
    public static WantDetailFragment newInstance(int wid) {
        Bundle args = new Bundle();
        args.putInt("WANGT_WID", wid);
        WantDetailFragment fragment = new WantDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mWid = bundle.getInt("WANGT_WID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call. Later calls reuse rootView, but initViews
        // below still runs each time, rebinding fields and creating a fresh adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_want_detail, container, false);
        }
        initViews();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads data only after onCreateView has bound the views, because the response handler
        // writes straight into those fields and the adapter.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 隐藏主Tab
        ((MainTabActivity) getActivity()).showOrHideTab(false);
    }

    public void initViews() {

        initTitleBar(rootView, "动态详情", true);
        mEasyRecyclerView = (EasyRecyclerView) rootView.findViewById(R.id.qa_recycle);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mEasyRecyclerView.setLayoutManager(manager);
        // New adapter per initViews call; getData fills it. Tapping reply on a comment row opens
        // the comment dialog for the id the row reports, not necessarily mWid.
        mWantAdapter = new WantTalkAdapter(getActivity());
        mWantAdapter.setTalkCall(new WantTalkAdapter.TalkCall() {
            @Override
            public void onTalk(int wid) {
                talkW(wid);
            }
        });
        mEasyRecyclerView.setAdapter(mWantAdapter);

        wangt_guanfang = (LinearLayout) rootView.findViewById(R.id.wangt_guanfang);
        // This fragment's onClick handles only the iv_help and iv_yongjin ids, so a click on this
        // view matches neither branch and does nothing there.
        wangt_guanfang.setOnClickListener(this);
        user_icon = (ImageView) rootView.findViewById(R.id.user_icon);
        wangt_like = (ImageView) rootView.findViewById(R.id.wangt_like_bt);
        wangt_tak = (ImageView) rootView.findViewById(R.id.wangt_tak_bt);
        user_name = (TextView) rootView.findViewById(R.id.user_name);
        wangt_type = (TextView) rootView.findViewById(R.id.wangt_type);
        wangt_coin = (TextView) rootView.findViewById(R.id.wangt_coin);
        // Bound to the same R.id.user_name as user_name above, so both fields refer to one
        // TextView; upView writes through user_name.
        userName = (TextView) rootView.findViewById(R.id.user_name);
        wangt_sc = (TextView) rootView.findViewById(R.id.wangt_sc);
        wangt_det = (TextView) rootView.findViewById(R.id.wangt_det);
        wangt_imgsize = (TextView) rootView.findViewById(R.id.wangt_imgsize);
        wangt_tnum = (TextView) rootView.findViewById(R.id.wangt_t_num);
        wangt_linum = (TextView) rootView.findViewById(R.id.wangt_li_num);


        wangt_img1 = (ImageView) rootView.findViewById(R.id.wangt_img1);
        wangt_img2 = (ImageView) rootView.findViewById(R.id.wangt_img2);
        wangt_img3 = (ImageView) rootView.findViewById(R.id.wangt_img3);
        wangt_img4 = (ImageView) rootView.findViewById(R.id.wangt_img4);
        wangt_img5 = (ImageView) rootView.findViewById(R.id.wangt_img5);
        wangt_img6 = (ImageView) rootView.findViewById(R.id.wangt_img6);
        wangt_img7 = (ImageView) rootView.findViewById(R.id.wangt_img7);
        wangt_img8 = (ImageView) rootView.findViewById(R.id.wangt_img8);
        wangt_img9 = (ImageView) rootView.findViewById(R.id.wangt_img9);

        wangt_imgla1 = (FrameLayout) rootView.findViewById(R.id.wangt_imgla1);
        wangt_imgla2 = (FrameLayout) rootView.findViewById(R.id.wangt_imgla2);
        wangt_imgla3 = (FrameLayout) rootView.findViewById(R.id.wangt_imgla3);

        wangt_guantext = (TextView) rootView.findViewById(R.id.wangt_guantext);
        wangt_tag = (TextView) rootView.findViewById(R.id.wangt_tag);
        wangt_imgbg = rootView.findViewById(R.id.wangt_imgbg);
        // Second lookup of the same id returns the same view, so the click listener set earlier
        // stays in place.
        wangt_guanfang = (LinearLayout) rootView.findViewById(R.id.wangt_guanfang);
        guan_ge = rootView.findViewById(R.id.guan_ge);
        comment_num = (TextView) rootView.findViewById(R.id.comment_num);
        input_layout = (FrameLayout) rootView.findViewById(R.id.input_layout);
        wangt_btmen = (FrameLayout) rootView.findViewById(R.id.wangt_btmen);
        // The bottom bar is hidden from the start, and nothing in this class shows it again.
        wangt_btmen.setVisibility(View.GONE);

        wangt_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of isLike as the new state, and the reload after success sets
                // isLike again. Two quick taps before the reload both send the same value.
                likeW(1 - isLike);
            }
        });

        wangt_tak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar button and the input strip both open the comment dialog for the post
                // itself.
                talkW(mWid);
            }
        });
        input_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                talkW(mWid);
            }
        });


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_help) {
            // Utils.isFastClick guards against a double tap opening the help screen twice.
            if (!Utils.isFastClick()) {
                startActivity(new Intent(getActivity(), UseHelpActivity.class));
            }
        } else if (id == R.id.iv_yongjin) { // 佣金
            if (!Utils.isFastClick()) {
                Intent intent = new Intent(getActivity(), InvitationFriendActivity.class);
                // Passes along the invitation info held on the application object; this code does
                // not check it for null.
                intent.putExtra("info", BaseApplication.getInstance().mInvitationActivityInfo);
                startActivity(intent);

            }
        }
    }


    /**
     * 请求网络时的进度对话框
     */
    public void showProgress() {
        if (isAdded()) {
            // Each call closes any dialog still showing before making a new one and overwriting
            // the field, so hideProgress only needs to reach the most recent one.
            hideProgress();
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    public void hideProgress() {
        // Works when no dialog has been made yet or the dialog is already closed, so both
        // callbacks can call it freely.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissDialog();
        }
    }


    private void getData() {
        showProgress();
        // The user id and token come from the model stored on the application; both ids go to the
        // API as decimal strings.
        int uid = BaseApplication.getInstance().getModel().getId();
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                .getWantDetail(uid + "", mWid + "")
                .enqueue(new Callback<WantDeatilResponse>() {
                    @Override
                    public void onResponse(Call<WantDeatilResponse> call, Response<WantDeatilResponse> response) {
                        // The dialog is closed before the isAdded check, so the spinner does not
                        // stay up when the response arrives after the fragment has left.
                        hideProgress();
                        if (!isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            qaDataBean = response.body();
                            // A successful HTTP status is taken to mean the body, its data and its
                            // want object are all present; nothing here checks them for null.
                            WantDeatilResponse.DataBean.WantBean wantBean = qaDataBean.getData().getWant();
                            upView(wantBean);
                            List<WantDeatilResponse.DataBean.CommentsBean> qaBeanList = qaDataBean.getData().getComments();
                            // The old comments are cleared before the new list is added, so a
                            // reload after liking or commenting replaces the list instead of
                            // adding duplicates.
                            if (mWantAdapter.getAllData().size() > 0)
                                mWantAdapter.clear();
                            mWantAdapter.addAll(qaBeanList);
                        } else {
                            try {
                                try {
                                    // For a failed status the error body is read as text and
                                    // parsed as JSON, and its "detail" field is shown as a toast.
                                    // The inner catch covers malformed JSON. The outer catch
                                    // covers a failure while reading the body.
                                    String responsed = response.errorBody().string();
                                    LogUtil.d("reload personal info fail info = " + responsed);
                                    JSONObject jsonObject = new JSONObject(responsed);
                                    String detail = Utils.getJsonStrValue(jsonObject, "detail");
                                    ToastUtil.show(getContext(), detail);
                                } catch (JSONException e) {
                                    LogUtil.d("", e);
                                }
                            } catch (IOException e) {
                                LogUtil.d("", e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WantDeatilResponse> call, Throwable t) {
                        // Network failures skip the isAdded check; they only close the dialog and
                        // show a fixed message.
                        hideProgress();
                        ToastUtil.show(getContext(), "获取数据失败，请检查您的网络");
                    }
                });

    }

    /**
     * The wid is captured as final so the dialog's submit callback posts to the post or comment
     * that was tapped, even if mWid changes later.
     */
    private void talkW(final int wid) {
        wantCommDialog = new WantCommDialog(getActivity(), R.style.ActionSheetDialogStyle) {
            @Override
            public void onClickOK(String str) {
                // The request carries the current user id, the target id and the text typed in the
                // dialog. Gson turns it into JSON, and it is sent as UTF-8 JSON through the API
                // built without a token argument.
                WantCommRequest commRequest = new WantCommRequest(BaseApplication.getInstance().getModel().getId(), wid, str);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(commRequest));
                APIUtil.getApi().wangtComm(requestBody).enqueue(new Callback<BaseObjResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseObjResponse<String>> call, final Response<BaseObjResponse<String>> response) {
                        // Only an HTTP success with a body counts. A failed status falls through
                        // silently, and a non-zero code shows the server's msg.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 0) {
                                String message = response.body().getData();
                                //提交成功
                                new WantCommSuDialog(getActivity()) {
                                    @Override
                                    public void onClickOK() {

                                    }
                                }.show();
                                // Reloading brings in the new comment and the updated counts,
                                // because nothing else in this class adds to the list or
                                // increments a counter.
                                getData();
                            } else {
                                ToastUtil.show(getActivity(), response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseObjResponse<String>> call, Throwable t) {
                        ToastUtil.show(getContext(), "评论失败，请检查您的网络");
                    }
                });

            }

            @Override
            public void onCancel() {
                // 取消评论时弹出确认框
                new WantCommExtDialog(getActivity(), R.style.ActionSheetDialogStyle) {
                    @Override
                    public void onSuClickOK() {
                        // Dismisses through the field, so it closes whichever comment dialog talkW
                        // opened last.
                        wantCommDialog.dismiss();
                    }
                }.show();

            }
        };
        wantCommDialog.show();
    }

    private void likeW(final int i) {
        // i is the value the like button computed. For example, with isLike 1 (not liked) it is 0,
        // and after a success code the reload sets isLike to 0 from the server's isLiked flag.
        WantLikeRequest likeRequest = new WantLikeRequest(BaseApplication.getInstance().getModel().getId(), mWid, i);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(likeRequest));
        APIUtil.getApi().wangtLike(requestBody).enqueue(new Callback<BaseObjResponse<String>>() {
            @Override
            public void onResponse(Call<BaseObjResponse<String>> call, final Response<BaseObjResponse<String>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 0) {
                        String message = response.body().getData();
                        // On success the screen is not changed in place; getData fetches the post
                        // again so the icon, count and isLike all come from the server.
                        getData();
                    } else {
                        ToastUtil.show(getActivity(), response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseObjResponse<String>> call, Throwable t) {
                ToastUtil.show(getContext(), "点赞失败，请检查您的网络");
            }
        });

    }

    /**
     * The parameter shadows the qaDataBean field, so every read in this method uses the post
     * passed in, not the stored response.
     */
    private void upView(WantDeatilResponse.DataBean.WantBean qaDataBean) {
        // An empty or null avatar URL loads the bundled default header instead. Both cases are
        // cropped to a circle.
        if (!TextUtils.isEmpty(qaDataBean.getUser().getAvatar())) {
            Glide.with(getContext()).load(qaDataBean.getUser().getAvatar()).bitmapTransform(new CropCircleTransformation(getContext())).into(user_icon);
        } else {
            Glide.with(this).load(R.drawable.ic_default_header).bitmapTransform(new CropCircleTransformation(getActivity())).into(user_icon);
        }
        user_name.setText(qaDataBean.getUser().getNickname());
        wangt_type.setText(qaDataBean.getWant_type());
        // City and scene names are joined with no separator.
        wangt_sc.setText(qaDataBean.getCity_name() + qaDataBean.getScene_name());
        // For example, an award of 5 shows "+5听听币".
        wangt_coin.setText("+" + qaDataBean.getAward_coin() + "听听币");
        wangt_det.setText(qaDataBean.getReason());
        // An empty official reply hides both the reply block and the divider before it. A
        // non-empty one shows both and fills in the text.
        if (TextUtils.isEmpty(qaDataBean.getOfficial_reply())) {
            guan_ge.setVisibility(View.GONE);
            wangt_guanfang.setVisibility(View.GONE);
        } else {
            guan_ge.setVisibility(View.VISIBLE);
            wangt_guanfang.setVisibility(View.VISIBLE);
            wangt_guantext.setText(qaDataBean.getOfficial_reply());
        }
        commNum = qaDataBean.getComment_count();
        wangt_tnum.setText(qaDataBean.getComment_count() + "");
        likeNum = qaDataBean.getLike_count();
        wangt_linum.setText(qaDataBean.getLike_count() + "");

        // The tag shows only when the post is flagged as worth.
        wangt_tag.setVisibility(qaDataBean.isWorth() ? View.VISIBLE : View.GONE);

        // isLike holds the cancel value that led to the current state, not whether the post is
        // liked: 0 when liked, 1 when not. The like button sends 1 - isLike, so a liked post sends
        // 1 and an unliked one sends 0. Keep this mapping in step with the click handler.
        if (qaDataBean.isLiked()) {
            isLike = 0;
            wangt_like.setImageResource(R.drawable.wangt_liked);
        } else {
            isLike = 1;
            wangt_like.setImageResource(R.drawable.wangt_like);
        }

        // The comment count appears twice: plainly in the count field above, and in parentheses
        // here, for example "(3)" in this label.
        comment_num.setText("(" + qaDataBean.getComment_count() + ")");

        List<String> imgS = qaDataBean.getImages();
        //图片
        wangt_imgbg.setVisibility(View.GONE);
        wangt_imgsize.setVisibility(View.GONE);

        // Images fill a three-by-three grid one row at a time: 1–3 show only row 1, 4–6 show rows
        // 1–2, and 7–9 show all three. For example, 5 images shows rows 1 and 2 and loads slots 1
        // to 5; slot 6 in row 2 is not loaded or cleared. A count above 9 matches no case, so the
        // rows keep their previous visibility.
        switch (imgS.size()) {
            // No images hides all three rows.
            case 0:
                wangt_imgla1.setVisibility(View.GONE);
                wangt_imgla2.setVisibility(View.GONE);
                wangt_imgla3.setVisibility(View.GONE);
                break;
            case 1:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.GONE);
                wangt_imgla3.setVisibility(View.GONE);
                // Every slot loads through GlideUtil.glideLoadImgDefRadiu. Each case loads slots
                // in order from the first image, so slot n always shows image n-1 of the list.
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                break;
            case 2:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.GONE);
                wangt_imgla3.setVisibility(View.GONE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                break;
            case 3:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.GONE);
                wangt_imgla3.setVisibility(View.GONE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                break;
            // Four images is the first count that needs the second row; slot 4 is its first cell.
            case 4:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.VISIBLE);
                wangt_imgla3.setVisibility(View.GONE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(3), wangt_img4);
                break;
            case 5:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.VISIBLE);
                wangt_imgla3.setVisibility(View.GONE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(3), wangt_img4);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(4), wangt_img5);
                break;
            case 6:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.VISIBLE);
                wangt_imgla3.setVisibility(View.GONE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(3), wangt_img4);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(4), wangt_img5);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(5), wangt_img6);
                break;
            // Seven images is the first count that needs the third row; slot 7 is its first cell.
            case 7:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.VISIBLE);
                wangt_imgla3.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(3), wangt_img4);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(4), wangt_img5);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(5), wangt_img6);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(6), wangt_img7);
                break;
            case 8:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.VISIBLE);
                wangt_imgla3.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(3), wangt_img4);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(4), wangt_img5);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(5), wangt_img6);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(6), wangt_img7);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(7), wangt_img8);
                break;
            // Nine is the largest count the grid holds, filling all three rows and every slot.
            case 9:
                wangt_imgla1.setVisibility(View.VISIBLE);
                wangt_imgla2.setVisibility(View.VISIBLE);
                wangt_imgla3.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(0), wangt_img1);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(1), wangt_img2);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(2), wangt_img3);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(3), wangt_img4);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(4), wangt_img5);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(5), wangt_img6);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(6), wangt_img7);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(7), wangt_img8);
                GlideUtil.glideLoadImgDefRadiu(getActivity(), imgS.get(8), wangt_img9);
                break;
        }

    }


}
