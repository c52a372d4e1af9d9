/*
 * Builds and refreshes the header row of a question-and-answer detail list. The row shows the
 * question image and text, a like counter, an optional scene block, a locked or unlocked answer
 * (text or audio) and up to three top comments, each with its own like counter. onCreateView
 * inflates the layout, caches the child views in fields and calls initView, which fills them from
 * the current QuastionDetailInfo; initData later swaps in new data and runs initView again over
 * the same cached views. Taps go to the host's OnItClickListener, except likes, which are sent to
 * the server through Retrofit and whose callbacks update the labels and liked-state fields in
 * place. Because the like handlers read the current count back from the label text, the labels
 * also hold the count between requests.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.QuastionDetailInfo;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.util.GlideRoundTransform;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list library calls onCreateView to build this header; onBindView is empty, so after creation
 * the header changes only through initData, setPlayingUri and updateLikeView.
 */
public class QuestionAnswerDetailHeaderView implements RecyclerArrayAdapter.ItemView {
    /**
     * Set by the constructor and by initData; onCreateView copies it into data, and the unlock and
     * scene callbacks pass it to the listener.
     */
    private QuastionDetailInfo detailInfo;
    private Context mContext;

    private FrameLayout rootMain;
    private FrameLayout fl_lock;
    private ImageView qaImg;
    private TextView btnUnlock;
    private TextView tvLike;
    private TextView tvDuration;
    private GifView gifviewPlay;
    private TextView local;
    private TextView qaName;
    private TextView time;
    private TextView scName;
    private TextView lookMore;
    private TextView scNum;
    private TextView text_type_text;
    private ImageView scImg;
    private RelativeLayout answerAudio;
    private LinearLayout ll_comment;
    private LinearLayout sc_layout;
    private FrameLayout fl_comm1;
    private FrameLayout fl_comm2;
    private FrameLayout fl_comm3;
    private TextView com_like1;
    private TextView com_like2;
    private TextView com_like3;
    private TextView comm_time1;
    private TextView comm_time2;
    private TextView comm_time3;
    private TextView sc_name_comm1;
    private TextView sc_name_comm2;
    private TextView sc_name_comm3;
    private TextView comm_username1;
    private TextView comm_username2;
    private TextView comm_username3;
    private ImageView user_icon_comm1;
    private ImageView user_icon_comm2;
    private ImageView user_icon_comm3;
    /**
     * Refers to the same object as detailInfo once onCreateView or initData has run; initView and
     * updateLockUI read everything from this field.
     */
    private QuastionDetailInfo data;
    private View line_sc;
    private View line_com;
    private TextView comment_title;
    private TextView sc_title;
    /**
     * Holds the same view as ll_comment, because both are looked up with R.id.ll_comment.
     */
    private LinearLayout lComment;

    /**
     * May be null; each call made through it is wrapped in a null check.
     */
    private OnItClickListener listener;
    /**
     * Host callbacks. In onClickAudio, isPlay is true when the tapped audio URL equals the one
     * last passed to setPlayingUri. onLikeNumUpdate reports the qaId given to the constructor and
     * whether the count went up.
     */
    public interface OnItClickListener {
        void onUnlock(QuastionDetailInfo detailInfo);

        void onClickAudio(String answerAudio, boolean isPlay);

        void onLookMoreComments();

        void onScClick(QuastionDetailInfo detailInfo);

        void onLikeNumUpdate(int qaId,boolean isAdd);
    }
    /**
     * Only stores its arguments, because no view exists until onCreateView. The qaId kept here is
     * the id clickLike sends and reports, independent of any id held inside detailInfo.
     */
    public QuestionAnswerDetailHeaderView(Context context, QuastionDetailInfo detailInfo,int qaId, OnItClickListener listener) {
        this.mContext = context;
        this.detailInfo = detailInfo;
        this.listener = listener;
        this.qaid = qaId;
    }
    /**
     * The URL is always recorded, so a later audio tap can report whether this answer is the one
     * playing. The GIF is toggled only once onCreateView has found it; before that, gifviewPlay is
     * null and only the field changes. A matching URL shows and plays the animation, and any other
     * URL (including an empty one) pauses and hides it.
     */
    public void setPlayingUri(String answerAudio) {
        this.playingUri = answerAudio;
        if (gifviewPlay != null) {
            if (TextUtils.equals(answerAudio, detailInfo.getAnswer_audio())) {
                gifviewPlay.play();
                gifviewPlay.setVisibility(View.VISIBLE);
            } else {
                gifviewPlay.pause();
                gifviewPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run after onCreateView, because initView writes to the cached view fields, which are
     * null until then. The like state is taken from the new data before redrawing, so the next tap
     * on the main like label sends the fresh state.
     */
    public void initData(QuastionDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        this.data = detailInfo;
        isLiked = data.isPointed();
        boolean isLock = data.isUnlocked();
        List<QuastionDetailInfo.TopCommentsBean> commentsBeans = data.getTop_comments();
        initView(isLock,commentsBeans);
    }
    /**
     * Whether the current user has liked the question. It is seeded from data.isPointed() and
     * flipped by clickLike after a code-0 reply; the like-label listener reads it at tap time.
     */
    private boolean isLiked = false;
    /**
     * Last URL given to setPlayingUri; the empty initial value matches no non-empty audio URL, so
     * the first audio tap reports isPlay as false.
     */
    private String playingUri="";
      /**
       * Liked state of the comments in slots 1 to 3. Each is sent as the cancel flag when its like
       * label is tapped, and is changed by initView, updateLikeView and a successful commentLike.
       */
      private boolean cPoin1 = false;
      private boolean cPoin2 = false;
      private boolean cPoin3 = false;
      /**
       * Comment ids shown in slots 1 to 3, recorded by initView so updateLikeView can find the
       * slot for an id. Slots hidden by a shorter list keep whatever id they held before.
       */
      private int cId1 = 0;
      private int cId2 = 0;
      private int cId3 = 0;
    /**
     * Question id used only by clickLike, for the request body and the listener callback.
     */
    private int qaid = 0;

    /**
     * This matches the given id against the ids stored by the latest initView call and redraws
     * only that comment's label. An id that matches none of them is ignored. The cPoin flags are
     * updated here too, so the next tap on that comment sends the new state.
     */
    public void updateLikeView(int id,int likeNum,boolean isPoin){
        if(id==cId1){
            initCommentLike(com_like1, isPoin,likeNum);
            cPoin1 = isPoin;        }
        else if(id==cId2){
            initCommentLike(com_like2,isPoin,likeNum);
            cPoin2 = isPoin;
        }else if(id==cId3){
            initCommentLike(com_like3,isPoin,likeNum);
            cPoin3 = isPoin;
        }
    }
    /**
     * Reads the like and unlock state from detailInfo, inflates the header, looks up every child
     * view once and then hands the filling to initView. The returned view is what the list places
     * as its header.
     */
    @Override
    public View onCreateView(ViewGroup parent) {
        data = detailInfo;
        isLiked = data.isPointed();
        boolean isLock = data.isUnlocked();
        data.getScene();
        final List<QuastionDetailInfo.TopCommentsBean> commentsBeans = data.getTop_comments();
        // attachToRoot is false because the list adds the returned view to its parent itself; the
        // parent is passed only so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_qa_detail_head, parent, false);
        rootMain = (FrameLayout) view.findViewById(R.id.root_main);
        fl_lock = (FrameLayout) view.findViewById(R.id.fl_lock);
        qaImg = (ImageView) view.findViewById(R.id.qa_img);
        btnUnlock = (TextView) view.findViewById(R.id.btn_unlock);
        tvLike = (TextView) view.findViewById(R.id.tv_like_like);
        local = (TextView) view.findViewById(R.id.local);
        qaName = (TextView) view.findViewById(R.id.tv_qa_name);
        time = (TextView) view.findViewById(R.id.time);
        scName = (TextView) view.findViewById(R.id.sc_name);
        lookMore = (TextView) view.findViewById(R.id.look_more);
        scNum = (TextView) view.findViewById(R.id.sc_num);
        text_type_text = (TextView) view.findViewById(R.id.text_type_text);
        scImg = (ImageView) view.findViewById(R.id.sc_img);
        answerAudio = (RelativeLayout) view.findViewById(R.id.ll_answer_audio);
        sc_layout = (LinearLayout) view.findViewById(R.id.sc_layout);
        line_sc = view.findViewById(R.id.line_sc);
        line_com  = view.findViewById(R.id.line_com);
        ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
        comment_title = (TextView) view.findViewById(R.id.comment_title);
        sc_title = (TextView) view.findViewById(R.id.sc_title);
        fl_comm1 = (FrameLayout) view.findViewById(R.id.fl_comm1);
        fl_comm2 = (FrameLayout) view.findViewById(R.id.fl_comm2);
        fl_comm3 = (FrameLayout) view.findViewById(R.id.fl_comm3);
        com_like1 = (TextView) view.findViewById(R.id.com_like1);
        com_like2 = (TextView) view.findViewById(R.id.com_like2);
        com_like3 = (TextView) view.findViewById(R.id.com_like3);
        comm_time1 = (TextView) view.findViewById(R.id.comm_time1);
        comm_time2 = (TextView) view.findViewById(R.id.comm_time2);
        comm_time3 = (TextView) view.findViewById(R.id.comm_time3);
        comm_username1 = (TextView) view.findViewById(R.id.comm_username1);
        comm_username2 = (TextView) view.findViewById(R.id.comm_username2);
        comm_username3 = (TextView) view.findViewById(R.id.comm_username3);
        sc_name_comm1 = (TextView) view.findViewById(R.id.sc_name_comm1);
        sc_name_comm2 = (TextView) view.findViewById(R.id.sc_name_comm2);
        sc_name_comm3 = (TextView) view.findViewById(R.id.sc_name_comm3);
        user_icon_comm1 = (ImageView) view.findViewById(R.id.user_icon_comm1);
        user_icon_comm2 = (ImageView) view.findViewById(R.id.user_icon_comm2);
        user_icon_comm3 = (ImageView) view.findViewById(R.id.user_icon_comm3);
        lComment = (LinearLayout) view.findViewById(R.id.ll_comment);
        tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        // After this lookup, setPlayingUri can actually start or stop the animation.
        gifviewPlay = (GifView) view.findViewById(R.id.gifview_play);
        //comment
        ll_comment.setVisibility(View.VISIBLE);
        line_com.setVisibility(View.VISIBLE);
        comment_title.setVisibility(View.VISIBLE);
        initView(isLock,commentsBeans);
        return view;
    }

    /**
     * Redraws the whole header from the data field. commentsBeans must not be null, since its size
     * is read directly. The comment area is made visible first, so a refresh from an empty list to
     * a non-empty one shows it again. isLock is the value of isUnlocked(): true means the answer
     * is open.
     */
    public void initView(boolean isLock, final List<QuastionDetailInfo.TopCommentsBean> commentsBeans) {
        ll_comment.setVisibility(View.VISIBLE);
        line_com.setVisibility(View.VISIBLE);
        comment_title.setVisibility(View.VISIBLE);
        // Slots are filled from the top: with 2 comments, slots 1 and 2 show and slot 3 is hidden;
        // with 5 comments, only the first three are shown. In each case the ids and liked flags
        // are stored so the like handlers and updateLikeView can work with them.
        if(commentsBeans.size()>=3){
            fl_comm1.setVisibility(View.VISIBLE);
            fl_comm2.setVisibility(View.VISIBLE);
            fl_comm3.setVisibility(View.VISIBLE);
            cId1 = commentsBeans.get(0).getId();
            cId2 = commentsBeans.get(1).getId();
            cId3 = commentsBeans.get(2).getId();
            initCommentLike(com_like1,commentsBeans.get(0).isPointed(),commentsBeans.get(0).getLike_num());
            initCommentLike(com_like2,commentsBeans.get(1).isPointed(),commentsBeans.get(1).getLike_num());
            initCommentLike(com_like3,commentsBeans.get(2).isPointed(),commentsBeans.get(2).getLike_num());
            initCommentText(comm_time1,sc_name_comm1,comm_username1,user_icon_comm1,commentsBeans.get(0));
            initCommentText(comm_time2,sc_name_comm2,comm_username2,user_icon_comm2,commentsBeans.get(1));
            initCommentText(comm_time3,sc_name_comm3,comm_username3,user_icon_comm3,commentsBeans.get(2));
            cPoin1 = commentsBeans.get(0).isPointed();
            cPoin2 = commentsBeans.get(1).isPointed();
            cPoin3 = commentsBeans.get(2).isPointed();
        }else if(commentsBeans.size()>=2){
            fl_comm1.setVisibility(View.VISIBLE);
            fl_comm2.setVisibility(View.VISIBLE);
            fl_comm3.setVisibility(View.GONE);
            cId1 = commentsBeans.get(0).getId();
            cId2 = commentsBeans.get(1).getId();
            cPoin1 = commentsBeans.get(0).isPointed();
            cPoin2 = commentsBeans.get(1).isPointed();
            initCommentLike(com_like1,commentsBeans.get(0).isPointed(),commentsBeans.get(0).getLike_num());
            initCommentLike(com_like2,commentsBeans.get(1).isPointed(),commentsBeans.get(1).getLike_num());
            initCommentText(comm_time1,sc_name_comm1,comm_username1,user_icon_comm1,commentsBeans.get(0));
            initCommentText(comm_time2,sc_name_comm2,comm_username2,user_icon_comm2,commentsBeans.get(1));
        }
        else if(commentsBeans.size()>=1){
            fl_comm1.setVisibility(View.VISIBLE);
            fl_comm2.setVisibility(View.GONE);
            fl_comm3.setVisibility(View.GONE);
            cId1 = commentsBeans.get(0).getId();
            cPoin1 = commentsBeans.get(0).isPointed();
            initCommentLike(com_like1,commentsBeans.get(0).isPointed(),commentsBeans.get(0).getLike_num());
            initCommentText(comm_time1,sc_name_comm1,comm_username1,user_icon_comm1,commentsBeans.get(0));
        }else{
            //隐藏评论
            line_com.setVisibility(View.GONE);
            ll_comment.setVisibility(View.GONE);
            comment_title.setVisibility(View.GONE);
            lookMore.setVisibility(View.GONE);
        }
        //查看更多按钮
        if(commentsBeans.size()>3){
            lookMore.setVisibility(View.VISIBLE);
        }else {
            lookMore.setVisibility(View.GONE);
        }
        // The liked flag is read from the field at tap time, so a change made by updateLikeView or
        // an earlier successful like is picked up. The comment id, however, comes from the list
        // captured by this initView call.
        com_like1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentLike(1,cPoin1,commentsBeans.get(0).getId());
            }
        });
        com_like2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentLike(2,cPoin2,commentsBeans.get(1).getId());
            }
        });
        com_like3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentLike(3,cPoin3,commentsBeans.get(2).getId());
            }
        });
        // The image is loaded at its original size into a custom target, rather than straight into
        // qaImg, so that its real dimensions are known before the view is sized. The bitmap is
        // cached on disk in both original and transformed forms.
        Glide.with(mContext).load(data.getQuestion_image())
                .asBitmap()
                .transform(new GlideRoundTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        int screenWidth = Utils.getScreenWidth(mContext);
                        // The width is the screen width minus a fixed 60 pixels, applied to the
                        // layout params of qaImg.
                        int w = screenWidth - 60;
                        // The height keeps the image's aspect ratio. The multiplication is done
                        // before the division so integer math loses little precision: a 500×250
                        // image on a 1080-pixel screen gets w = 1020 and h = 250 × 1020 / 500 =
                        // 510.
                        int h = imgHeight * w / imgWidth;
                        ViewGroup.LayoutParams para = qaImg.getLayoutParams();
                        para.height = h;
                        para.width = w;
                        qaImg.setImageBitmap(resource);
                    }
                });
        // With no scene, the scene block, its title, its divider and the location line are all
        // hidden.
        if (data.getScene() != null) {
            // The scene card and its title appear only when the scene has a city name and at least
            // one sub-spot. The location line below depends only on the city name, so it can show
            // even when the card is hidden.
            if(!TextUtils.isEmpty(data.getScene().getCity_name())&&data.getScene().getSub_count()>0){
                line_sc.setVisibility(View.VISIBLE);
                sc_layout.setVisibility(View.VISIBLE);
                sc_title.setVisibility(View.VISIBLE);
            }else {
                line_sc.setVisibility(View.GONE);
                sc_layout.setVisibility(View.GONE);
                sc_title.setVisibility(View.GONE);
            }
            GlideUtil.glideLoadImgDefRadius(mContext, data.getScene().getImage(), scImg);
            if (TextUtils.isEmpty(data.getScene().getCity_name())) {
                local.setVisibility(View.GONE);
            } else {
                local.setVisibility(View.VISIBLE);
                // The location reads "name,city" when the scene has a name, and just the city
                // otherwise.
                if (TextUtils.isEmpty(data.getScene().getName())) {
                    local.setText(data.getScene().getCity_name());
                } else {
                    local.setText(data.getScene().getName() + "," + data.getScene().getCity_name());
                }
            }
            scName.setText(data.getScene().getName());
            // The sub-spot count is shown followed by a fixed text suffix.
            scNum.setText(data.getScene().getSub_count() + "处景点");
        } else {
            line_sc.setVisibility(View.GONE);
            sc_layout.setVisibility(View.GONE);
            sc_title.setVisibility(View.GONE);
            local.setVisibility(View.GONE);
        }

        qaName.setText(data.getQuestion());
        time.setText(data.getDt_created());
        // The main like icon and count come straight from the data here. After this point,
        // clickLike works from the label text and the isLiked field.
        if (data.isPointed()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
        }
        tvLike.setText(data.getLike_num() + "");
        // This runs after tvLike has been filled, because updateLockUI checks that label's text
        // before showing the audio player.
        updateLockUI(isLock);
        //查看更多评论
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onLookMoreComments();
                }
            }
        });
        sc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onScClick(detailInfo);
                }
            }
        });
        // The listener passes isLiked as it is when tapped, so it sends the state as updated by
        // initData or by earlier successful taps.
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLike(isLiked);
            }
        });
    }

    /**
     * When isLock is true, the lock overlay is hidden and the answer is shown as text or audio;
     * when false, both answer views are hidden and the overlay's unlock button reports detailInfo
     * to the listener. Requires onCreateView to have run, and the data's type to be non-null,
     * since equals is called on it.
     */
    public void updateLockUI(boolean isLock) {
        //设置音频播放
        if (isLock) {
            fl_lock.setVisibility(View.GONE);
            if (data.getType().equals("text")) {
                text_type_text.setVisibility(View.VISIBLE);
                answerAudio.setVisibility(View.GONE);
                text_type_text.setText(data.getAnswer_text());
            } else if (data.getType().equals("audio") && !TextUtils.isEmpty(tvLike.getText().toString()) && !TextUtils.isEmpty(data.getAnswer_audio())) {
                text_type_text.setVisibility(View.GONE);
                answerAudio.setVisibility(View.VISIBLE);
                tvDuration.setText(data.getAnswer_audio_duration());
                answerAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The play-state flag lets the host decide between pausing and
                            // starting. For example, if setPlayingUri last received this answer's
                            // URL, isPlay is true.
                            listener.onClickAudio(data.getAnswer_audio(), TextUtils.equals(playingUri, data.getAnswer_audio()));
                        }
                    }
                });
            } else {
                text_type_text.setVisibility(View.GONE);
                answerAudio.setVisibility(View.GONE);
            }
        } else {
            // The answer views are hidden here as well, so a refresh from unlocked to locked does
            // not leave the old answer visible.
            answerAudio.setVisibility(View.GONE);
            text_type_text.setVisibility(View.GONE);
            fl_lock.setVisibility(View.VISIBLE);
            btnUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onUnlock(detailInfo);
                    }
                }
            });
        }
    }

    /**
     * Left empty: all binding happens in onCreateView and initView, so a rebind of the row changes
     * nothing.
     */
    @Override
    public void onBindView(View view) {

    }

    /**
     * Writes the count as plain digits. commentLike later parses this text back with
     * Integer.parseInt, so the label must hold only a number.
     */
    public void initCommentLike(TextView tv,boolean isPoint, int likeNum){
        tv.setText(likeNum + "");
        if (isPoint) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
        }
    }
    /**
     * The content goes into the view passed as contentTv, which initView fills with the
     * sc_name_comm view of the slot. The author's nickname and avatar come from the comment's user
     * info, and the avatar is loaded as a circle.
     */
    public void initCommentText(TextView timeTv,TextView contentTv,TextView nicknameTv,ImageView avatarIv,QuastionDetailInfo.TopCommentsBean commentsBean){
        timeTv.setText(commentsBean.getDt_created());
        nicknameTv.setText(commentsBean.getUser_info().getNickname());
        contentTv.setText(commentsBean.getContent());
        GlideUtil.glideLoadCircleImg(mContext, commentsBean.getUser_info().getAvatar(), avatarIv);
    }
    /**
     * 评论点赞
     */
    private void commentLike(final int index,boolean  oldStatue,int id) {
        // A user who is not logged in is sent to the login screen and no request is made.
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Every value is wrapped as a request body. The user id and token come from the
        // application's current model.
        Map upMap = new HashMap<>();
        upMap.put("user_id",Utils.jsonStr2RequestBody(BaseApplication.getInstance().getModel().getId()+""));
        upMap.put("comment_id",Utils.jsonStr2RequestBody(id + ""));
        // The cancel flag is "1" when the comment was already liked, so the same tap either adds
        // or removes the like.
        upMap.put("cancel", Utils.jsonStr2RequestBody(oldStatue ? "1" : "0"));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).questionAnswerCommentLike(upMap).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse( Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if(response.isSuccessful()&&response.body()!=null){
                    // Only code 0 changes the label and the flag. Any other code only shows the
                    // server message, so the state stays unchanged and the next tap sends the same
                    // request again.
                    if(response.body().getCode()==0){
                        ToastUtil.show(mContext,response.body().getMsg());
                        TextView tv;
                        switch (index){
                            case 1:
                                tv = com_like1;
                                break;
                            case 2:
                                tv = com_like2;
                                break;
                            case 3:
                                tv = com_like3;
                                break;
                            default:
                                tv = null;
                                break;
                        }
                        // The new count is derived from what the label shows, not from the data.
                        // For example, a label reading "5" with oldStatue true becomes "4" with a
                        // white icon, and the slot's flag turns false.
                        int likeNum = Integer.parseInt(tv.getText().toString());
                        if (oldStatue) {
                            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                            tv.setText(likeNum-1 + "");
                        } else {
                            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
                            tv.setText(likeNum + 1 + "");
                        }
                        // Flipping the slot flag makes the next tap on this label send the
                        // opposite cancel value.
                        switch (index){
                            case 1:
                                cPoin1 = !oldStatue;
                                break;
                            case 2:
                                cPoin2 = !oldStatue;
                                break;
                            case 3:
                                cPoin3= !oldStatue;
                                break;
                            default:
                                break;
                        }
                    }else{
                        ToastUtil.show(mContext,response.body().getMsg());
                    }
                }else{
                    // An HTTP error or an empty body goes to the shared error handler; the label
                    // and flags are left as they were.
                    Utils.dealWithErrorInfo(mContext,response.errorBody());
                }
            }

            @Override
            public void onFailure( Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mContext,t);
            }
        });
    }
    /**
     * Sends the question-level like or unlike for qaid, with the same login check and code-0 rule
     * as commentLike. It also tells the listener about the change so the host can update its own
     * copy of the count.
     */
    private void clickLike(final boolean  oldStatue) {
        if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map upMap = new HashMap<>();
        upMap.put("qa_id",Utils.jsonStr2RequestBody(qaid+""));
        upMap.put("cancel", Utils.jsonStr2RequestBody(oldStatue ? "1" : "0"));
        APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).questionAnswerLike(upMap).enqueue(new Callback<BaseStrDataResponse>() {
            @Override
            public void onResponse( Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {
                if(response.isSuccessful()&&response.body()!=null){
                    if(response.body().getCode()==0){
                        ToastUtil.show(mContext,response.body().getMsg());
                        // An empty label counts as 0. For example, "12" with oldStatue false
                        // becomes "13" with a yellow icon, and the listener receives true.
                        long likeNum = TextUtils.isEmpty(tvLike.getText().toString())?0:Integer.parseInt(tvLike.getText().toString());
                        if (oldStatue) {
                            // An unlike is applied to the label only when the shown count is at
                            // least 1; otherwise an error toast is shown, and the label and the
                            // listener are left untouched.
                            if(likeNum>=1){
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
                                tvLike.setText(likeNum-1 + "");
                                if(listener!=null){
                                    listener.onLikeNumUpdate(qaid,false);
                                }
                            }else{
                                ToastUtil.show(mContext,"系统错误");
                            }
                        } else {
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_yellow, 0, 0, 0);
                            tvLike.setText(likeNum + 1 + "");
                            if(listener!=null){
                                listener.onLikeNumUpdate(qaid,true);
                            }
                        }
                        // The flag flips on every code-0 reply, including the branch where the
                        // count was below 1, so the next tap always sends the opposite cancel
                        // value.
                        isLiked = !oldStatue;
                    }else{
                        ToastUtil.show(mContext,response.body().getMsg());
                    }
                }else{
                    Utils.dealWithErrorInfo(mContext,response.errorBody());
                }
            }

            @Override
            public void onFailure( Call<BaseStrDataResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(mContext,t);
            }
        });
    }

}
