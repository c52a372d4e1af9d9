/*
 * Shows one country's cities as a grid list above a map panel that can be expanded, plus entries
 * for the exchange rate, questions and answers, a brochure and a cartoon. When the view is
 * created, the country comes from the arguments or the DBUtil cache, or is fetched first; then
 * views are bound, the recycler is set up and loadCityList asks the ICityPresenter for cities, the
 * rate and questions, while brochure info is fetched directly. The presenter answers through the
 * ICityView methods, which fill the adapter. showDataOnMapView places markers only once the map
 * has reported creation and data exists. Tapping the map expands it; back collapses it; marker or
 * item taps switch to the second tab through an EventBus event.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.CityFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.events.StartSecondFragmentEvent;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.Search.SearchFragment;
import com.melrevik.mjtt_an_pro.ui.activity.Login.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.activity.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.CityItemSingleAdapter;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.SecondTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.NetWorkView;
import com.melrevik.mjtt_an_pro.wight.dialog.ExchangerateDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the ICityView that ICityPresenterImpl reports to, handles taps for every view that
 * registers it in one onClick switch, and reloads when NetWorkView calls retry.
 */
public class CityFragment
        extends
        BaseFragment
        implements
        ICityView,
        View.OnClickListener,
        NetWorkView.OnNetWorkListener {

    /**
     * Country id from the arguments, used to look up the cached country and to fetch it when no
     * country object is available.
     */
    private String mCountryId;
    /**
     * Replaced by the cached copy in onCreateView when one exists, and otherwise filled by a
     * network fetch; many handlers read its id.
     */
    private CountryResponse countryResponse;
    private View rootView;
    private EasyRecyclerView recyclerView;
    private NetWorkView netWorkView;
    private CityItemSingleAdapter adapter;
    /**
     * Set to true by pull-to-refresh and retry so that the next addCityMarkers call is told to
     * drop the old markers; it is cleared right after markers are added.
     */
    private boolean mNeedDel;
    private ICityPresenter mICityPresenter;
    /**
     * Cities from the adapter that passed the coordinate filter in showDataOnMapView; rebuilt each
     * time markers are placed.
     */
    private List<CityResponse> mMarkList;
    private ExchangerateDialog dialog;
    private TextView mTvRate;
    /**
     * Formatted rate text, empty until loadExchangeRate gets a money code; the rate label click
     * shows it at once when it is set, and otherwise requests it.
     */
    private String mRateInfoStr;

    private LinearLayout mLlMap;
    private RelativeLayout rl_map_layout;
    /**
     * Map implementation chosen by MapViewManager; every lifecycle call forwarded to it passes
     * CityFragment.class as a key.
     */
    private IMapView<CityResponse, CityResponse> mMapViewImpl;
    private MapViewManager mMapViewManager;
    private RelativeLayout mRlMapZoom;
    private ImageView mIvShowImg;
    /**
     * Created on first use by expandMap or packUpMap; it posts each animation start to the main
     * looper.
     */
    private Handler mHandler;
    private LinearLayout mLlTopLayout;
    /**
     * True while the map is expanded. It is set at the end of the expand animation and cleared at
     * the end of the collapse animation; marker taps and back presses depend on it.
     */
    private boolean mMapStatus;
    private ImageView mIvMapCartoon, mIvCartoonBottom;
    private HomeStory mCartoonInfo;
    /**
     * Set only by showCartoonInfo; it decides whether the cartoon icons show and whether
     * addCartoonView adds the footer.
     */
    private boolean mShowCartoon;
    /**
     * Rebuilt on every addCartoonView call, but attached to the adapter only while it has no
     * footer yet.
     */
    private RecyclerArrayAdapter.ItemView mFooterView;
    private VerticalMarqueeView mMrqueeView;
    private RelativeLayout mRlQuestion;
    private ImageView mIvShowQA;
    private ImageView mIvHideQA;
    /**
     * True once a non-empty question list has been shown; the collapse animation checks it before
     * restoring the question view.
     */
    private boolean mShowQuestion;
    private QuestionAnswerResponse mQuestionData;
    private View mViewShowQAList;
    /**
     * Set when the user taps the rate label before any rate text exists, so that the next
     * loadExchangeRate opens the dialog once and then clears it.
     */
    private boolean mShowDialog;
    private RelativeLayout mRlBrochureEntry;
    private String mBrochureId;
    private TextView mTvShowBrochureName;
    private NetLoadDialog mDialog;
    private Bundle mSavedInstanceState;

    public CityFragment() {
    }

    /**
     * Attaches the bundle only when it is non-null; onCreate reads the "country" parcelable and
     * the "country_id" string from it.
     */
    public static CityFragment newInstance(Bundle bundle) {
        CityFragment fragment = new CityFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            countryResponse = bundle.getParcelable("country");
            mCountryId = bundle.getString("country_id");
        }
        // MapViewManager picks the implementation from the application's mInReview flag; the
        // instance then serves the whole fragment and receives the zoom limits and this class as
        // its manager key.
        mMapViewManager = new MapViewManager(BaseApplication.getInstance().mInReview);
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMaxMinZoom(6.5, 1.2d);
        mMapViewImpl.setMangerClass(CityFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout only once and reuses it when the view is recreated, so later lookups
        // in initViews find the same view objects.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city, container, false);
        }
        // A cached country for mCountryId takes precedence over the one parceled in the arguments.
        CountryResponse categoryResponse = DBUtil.getCountryResponse(mCountryId);
        if (categoryResponse != null) {
            this.countryResponse = categoryResponse;
        }
        final Bundle finalSavedInstanceState = savedInstanceState;
        // With no country known, the setup runs inside the fetch callback, so views, list and map
        // stay unbound until the response arrives.
        if (countryResponse == null) {
            APIUtil.getApi().getCountryInfo(mCountryId).enqueue(new Callback<CountryResponse>() {
                @Override
                public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                    // Needs both a success status and a body; saving the body to DBUtil lets the
                    // next creation take the direct branch below.
                    if (response.isSuccessful() && response.body() != null) {
                        DBUtil.saveCountryResponse(response.body());
                        countryResponse = response.body();
                        mICityPresenter = new ICityPresenterImpl(CityFragment.this);
                        initViews();
                        // The order matters: initViews binds recyclerView and mLlMap, which
                        // initRecyclerView, loadCityList and initMap then use.
                        mSavedInstanceState = finalSavedInstanceState;
                        initRecyclerView();
                        loadCityList();
                        mMapViewImpl.initMap(getActivity(), mLlMap);

                        mMapViewImpl.onCreate(finalSavedInstanceState, new IMapCreatedListener() {
                            @Override
                            public void onMapCreated() {
                                // Marks the map as ready and tries to place markers, in case the
                                // city list arrived before the map finished creating.
                                mMapLoadFinish = true;
                                mMapViewImpl.setMapClickListener(mapViewClickListener);
                                mMapViewImpl.setMarkerClickListener(markerClickListener);
                                showDataOnMapView();
                            }
                        });
                    } else {
                        Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<CountryResponse> call, Throwable t) {
                    Utils.dealwithFailThrowable(getActivity(), t);
                }
            });
        } else {
            mICityPresenter = new ICityPresenterImpl(this);
            initViews();
            mSavedInstanceState = savedInstanceState;
            initRecyclerView();
            loadCityList();
            // The map is created only outside review mode; in review mode rl_map_layout is hidden
            // just below and no markers are ever placed, because mMapLoadFinish stays false.
            if (!BaseApplication.getInstance().isMiInReview()) {
                mMapViewImpl.initMap(getActivity(), mLlMap);

                mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                    @Override
                    public void onMapCreated() {
                        mMapLoadFinish = true;
                        mMapViewImpl.setMapClickListener(mapViewClickListener);
                        mMapViewImpl.setMarkerClickListener(markerClickListener);
                        mMapViewImpl.addChinaLineLayer("https://media.example/map/china_line.png", 0.7031073524364909, 105.24902343750001, 27.644606381943326, 125.50781250000001);
                        showDataOnMapView();
                    }
                });
            }
        }
        // rl_map_layout is still null here when the country fetch is pending, because initViews
        // has not run yet; in that case its visibility is left as inflated.
        if (rl_map_layout != null) {
            rl_map_layout.setVisibility(BaseApplication.getInstance().isMiInReview() ? View.GONE : View.VISIBLE);
        }
        return rootView;
    }

    /**
     * Fetches the country when loadCityList has an id but no country object. On success it sets
     * the title and sends the same presenter and brochure requests as loadCityList; errors go to
     * the shared Utils handlers.
     */
    private void loadCountryInfo() {
        APIUtil.getApi().getCountryInfo(mCountryId).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                if (response.isSuccessful()) {
                    countryResponse = response.body();
                    ((TextView) rootView.findViewById(R.id.tv_title_content)).setText(countryResponse.getName());
                    Map<String, Object> params = new HashMap<>();
                    params.put("page", "1");
                    mICityPresenter.onLoadCity(getActivity(), countryResponse.getId(), params);
                    mICityPresenter.onLoadExchangeRate(getActivity(), countryResponse.getId());
                    mICityPresenter.loadQuestionAnswerList(getActivity(), countryResponse.getId(),
                            BaseApplication.getInstance().getModel().getId());
                    loadBrochureInfo();
                } else {
                    Utils.dealWithErrorInfo(getActivity(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                Utils.dealwithFailThrowable(getActivity(), t);
            }
        });
    }

    /**
     * Any tap on the map starts the expand animation, whatever state the panel is in.
     */
    private IMapViewClickListener mapViewClickListener = () -> {
        expandMap();
    };

    /**
     * Marker taps count only while the map is expanded. The marker name is matched against the
     * adapter's cities, and a match opens the second tab exactly as a list item tap does.
     */
    private IMapMarkerClickListener markerClickListener = (name, tag) -> {
        if (mMapStatus) {
            CityResponse response = getCityResponseByName(name);
            if (response != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityResponse", response);
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartSecondFragmentEvent(
                        bundle));
            }
        }
    };

    /**
     * Forwards resume to the map whenever the fragment becomes visible; onResume forwards it too.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(CityFragment.class);
        }
    }

    /**
     * Pauses the map when the fragment is hidden behind another fragment in the stack.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(CityFragment.class);
        }
    }

    /**
     * Binds every view field from rootView and registers this fragment as their click listener. It
     * must run before any presenter callback, because those callbacks use these fields without
     * null checks.
     */
    private void initViews() {
        if (countryResponse != null) {
            ((TextView) rootView.findViewById(R.id.tv_title_content)).setText(countryResponse.getName());
        }
        View iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        rl_map_layout = rootView.findViewById(R.id.rl_map_layout);
        mLlMap = rootView.findViewById(R.id.ll_map);
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.recyclerView);
        //汇率
        mTvRate = rootView.findViewById(R.id.tv_rate);
        mTvRate.setOnClickListener(this);
        //搜索
        ImageView ic_option = (ImageView) rootView.findViewById(R.id.iv_option);
        ic_option.setVisibility(View.VISIBLE);
        ic_option.setOnClickListener(this);
        //首页
        ImageView ic_go_home = (ImageView) rootView.findViewById(R.id.iv_go_home);
        ic_go_home.setVisibility(View.VISIBLE);
        ic_go_home.setOnClickListener(this);
        netWorkView = (NetWorkView) rootView.findViewById(R.id.ac_network);
        netWorkView.setOnNetWorkListener(this);
        // The rate dialog is created once per initViews call and reused for both the rate text and
        // the empty-rate message.
        dialog = new ExchangerateDialog(getActivity(), R.style.MyDialogStyle);
        mLlTopLayout = rootView.findViewById(R.id.ll_top_layout);
        mIvShowImg = rootView.findViewById(R.id.iv_img);
        mRlMapZoom = rootView.findViewById(R.id.rl_mao_zoom);
        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);
        mIvMapCartoon = rootView.findViewById(R.id.iv_map_cartoon);
        mIvMapCartoon.setOnClickListener(this);
        mIvCartoonBottom = rootView.findViewById(R.id.iv_map_cartoon_bottom);
        mIvCartoonBottom.setOnClickListener(this);
        mMrqueeView = rootView.findViewById(R.id.vm_question_answer);
        mRlQuestion = rootView.findViewById(R.id.rl_question);
        mViewShowQAList = rootView.findViewById(R.id.view_show_list);
        mIvHideQA = rootView.findViewById(R.id.iv_hide_qa_list);
        mIvHideQA.setOnClickListener(this);
        mIvShowQA = rootView.findViewById(R.id.iv_show_qa_list);
        mIvShowQA.setOnClickListener(this);
        mRlBrochureEntry = rootView.findViewById(R.id.rl_brochure);
        mRlBrochureEntry.setOnClickListener(this);
        mTvShowBrochureName = rootView.findViewById(R.id.tv_brochure);
    }

    /**
     * Null data changes nothing. Data with an empty list is stored but leaves the marquee hidden.
     * A non-empty list fills the marquee, makes the strip open the full list when tapped, and
     * shows both views.
     */
    @Override
    public void showQuestionAnswerList(QuestionAnswerResponse mQuestionData) {
        if (mQuestionData != null) {
            this.mQuestionData = mQuestionData;
            if (mQuestionData.getData() != null && mQuestionData.getData().size() > 0) {
                mShowQuestion = true;
                initQuestionView(mQuestionData.getData());
                mViewShowQAList.setOnClickListener(this);
                mMrqueeView.setVisibility(View.VISIBLE);
                mRlQuestion.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the entry first, so it stays hidden after a failure, a non-zero code or an empty
     * brochure id; it is shown only when a non-empty id comes back.
     */
    private void loadBrochureInfo() {
        mRlBrochureEntry.setVisibility(View.GONE);
        if (countryResponse != null) {
            APIUtil.getApi().getBrochureId(countryResponse.getId(), "").enqueue(new Callback<BaseObjResponse<BrochureEntryInfo>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<BrochureEntryInfo>> call, Response<BaseObjResponse<BrochureEntryInfo>> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                        mBrochureId = response.body().getData().getBrochure_id();
                        mRlBrochureEntry.setVisibility(TextUtils.isEmpty(mBrochureId) ? View.GONE : View.VISIBLE);
                        // The label is the country name with a fixed second line of text under it.
                        mTvShowBrochureName.setText(countryResponse.getName() + "\n行前背景包");
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<BrochureEntryInfo>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Inflates one row per question, in list order, and hands all of them to the vertical marquee.
     */
    private void initQuestionView(List<QuestionInfoEntity> data) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_auto_move_question, null);
            ((TextView) view.findViewById(R.id.tv_info)).setText(data.get(i).getQuestion());
            views.add(view);
        }
        mMrqueeView.setViews(views);
    }

    /**
     * Returns early when the version stored under "country_guide" equals the app's current version
     * name; otherwise it registers a layout listener that removes itself on its first callback.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String guideVersion = SharePreUtil.getInstance().getString("country_guide");
        if (TextUtils.equals(guideVersion, Utils.getVersionName(getActivity()))) {
            return;
        }
        final ViewTreeObserver viewTreeObserver = getActivity().getWindow().getDecorView().getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //只监听一次，回调后立即移除
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Lets the map save its own state into the same bundle that onCreate later passes back to
     * mMapViewImpl.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            mMapViewImpl.onSaveInstanceState(outState, CityFragment.class);
        }
    }

    /**
     * Posts the animation with no delay, so it starts after the current message. The map
     * container's height runs from its current height to the top layout's height in 200 ms, and 40
     * dp is added on every frame. For example, with a 300 px map, a 1200 px top layout and a
     * density of 2, heights run from 380 px to 1280 px.
     */
    private void expandMap() {
        if (mMapViewImpl == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mLlMap.getHeight(), mLlTopLayout.getHeight());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int Hvalue = (int) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = mLlMap.getLayoutParams();
                        lp.height = Hvalue + NewChildUtil.dip2px(getActivity(), 40);
                        mLlMap.requestLayout();
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once expanded, the list and the tab bar are hidden, the zoom buttons
                        // replace the top cartoon icon, and the bottom cartoon icon shows only
                        // when a cartoon exists.
                        recyclerView.setVisibility(View.GONE);
                        ((MainTabActivity) getActivity()).showOrHideTab(false);
                        mMapStatus = true;
                        mRlMapZoom.setVisibility(View.VISIBLE);
                        mIvMapCartoon.setVisibility(View.GONE);
                        mIvCartoonBottom.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
                        showMoreQuestion(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 0);
    }

    /**
     * While the map is expanded, back collapses it and consumes the event instead of leaving the
     * fragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mMapStatus) {
            packUpMap();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Mirrors expandMap in reverse. At the end it shows the list and the tab bar again, clears
     * mMapStatus, hides the zoom buttons and swaps the cartoon icons back.
     */
    private void packUpMap() {
        if (mMapViewImpl == null) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The value runs from 0 to 200, so percent goes from 0 to 2. The evaluator
                        // interpolates between two equal 140 dp values, so every frame sets the
                        // height to 140 dp, for example 420 px at a density of 3.
                        float percent = (int) animation.getAnimatedValue() / 100f;
                        //TypeEvaluator为对象估值器, 通过这个估值器来获取对应动画中间的过渡值,
                        IntEvaluator heightEva = new IntEvaluator();
                        int evaValue =
                                heightEva.evaluate(percent, NewChildUtil.dip2px(getContext(), 140), NewChildUtil.dip2px(getContext(), 140));
                        //将获取的过渡值 赋值给高度
                        ViewGroup.LayoutParams lp = mLlMap.getLayoutParams();
                        lp.height = evaValue;
                        mLlMap.requestLayout();
                    }
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200);
                valueAnimator.setTarget(mLlMap);
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        recyclerView.setVisibility(View.VISIBLE);
                        ((MainTabActivity) getActivity()).showOrHideTab(true);
                        mMapStatus = false;
                        mRlMapZoom.setVisibility(View.GONE);
                        mIvMapCartoon.setVisibility(mShowCartoon ? View.VISIBLE : View.GONE);
                        mIvCartoonBottom.setVisibility(View.GONE);
                        if (mShowQuestion) {
                            showMoreQuestion(false);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
            }
        }, 0);
    }

    /**
     * With an id but no country object, the call hands off to loadCountryInfo and returns.
     * Otherwise it requests only page "1" of cities, plus the rate, the questions for the current
     * model id, and the brochure.
     */
    private void loadCityList() {
        if (!TextUtils.isEmpty(mCountryId) && countryResponse == null) {
            loadCountryInfo();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        mICityPresenter.onLoadCity(getActivity(), countryResponse.getId(), params);
        mICityPresenter.onLoadExchangeRate(getActivity(), countryResponse.getId());
        mICityPresenter.loadQuestionAnswerList(getActivity(), countryResponse.getId(),
                BaseApplication.getInstance().getModel().getId());
        loadBrochureInfo();
    }

    /**
     * Sets up a grid of three columns. Positions below 30 take all three spans, so they fill a
     * whole row each; from 30 on each position takes one column. For example, position 29 sits
     * alone in its row, while positions 30 to 32 share one row.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager
                .SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((position < 30) ?
                        3 : 1);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CityItemSingleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        setRecyclerViewListener();
        recyclerView.setRefreshingColorResources(android.R.color.holo_blue_bright);
        // Pull-to-refresh sets the flags so that markers are drawn again and replace the old ones,
        // then reloads everything.
        recyclerView.setRefreshListener(() -> {
            mNeedDel = true;
            mAlreadyAddMarkers = false;
            loadCityList();
        });
    }

    /**
     * Does nothing until cartoon info exists. Otherwise it builds a footer whose view shows the
     * cartoon title and opens the chapter list when tapped.
     */
    private void initCartoonView() {
        if (mCartoonInfo == null) {
            return;
        }
        mFooterView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View layout = LayoutInflater.from(getActivity()).inflate(
                        R.layout.layout_city_cartoon, parent, false);
                ((TextView) layout.findViewById(R.id.tv_cartoon_name)).setText(mCartoonInfo.getTitle());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCartoonPage();
                    }
                });
                return layout;
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
    }

    /**
     * Reads mCartoonInfo without a check; the views that lead here are shown only after
     * showCartoonInfo has stored it.
     */
    private void showCartoonPage() {
        Intent intent = new Intent(getActivity(), CartoonChapterListActivity.class);
        intent.putExtra("id", mCartoonInfo.getId());
        intent.putExtra("name", mCartoonInfo.getTitle());
        startActivity(intent);
    }

    /**
     * A list item tap puts the city into a bundle, switches to the SECOND tab, stores the bundle
     * on the application as lastBundle and posts it through EventBus.
     */
    private void setRecyclerViewListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityResponse", (adapter.getItem(position)));
                ((MainTabActivity) getActivity()).setCustomTab(MainTabActivity.SECOND);
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new
                        StartSecondFragmentEvent(bundle));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon first collapses an expanded map and leaves the fragment only when the
            // map is already collapsed.
            case R.id.iv_back:
                if (mMapStatus) {
                    packUpMap();
                } else {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.iv_go_home:
                // Switches to the first tab only when this fragment is hosted by one of the two
                // tab container fragments.
                if (getParentFragment() instanceof FirstTabFragment || getParentFragment() instanceof SecondTabFragment) {
                    ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(MainTabActivity.FIRST);
                }
                break;
            case R.id.iv_option:
                start(SearchFragment.newInstance());
                break;
            case R.id.tv_rate:
                // The rate requires a login. If the text is ready, it is shown at once; otherwise
                // mShowDialog makes the pending reload open the dialog when the rate arrives.
                if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    if (!TextUtils.isEmpty(mRateInfoStr)) {
                        dialog.setTextContent(mRateInfoStr);
                        dialog.show();
                    } else {
                        mShowDialog = true;
                        mICityPresenter.onLoadExchangeRate(getActivity(), countryResponse.getId());
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.iv_map_zoom_in:
                mMapViewImpl.zoomInMap();
                break;
            case R.id.iv_map_zoom_out:
                mMapViewImpl.zoomOutMap();
                break;
            case R.id.iv_map_cartoon:
            case R.id.iv_map_cartoon_bottom:
                // isFastClick drops repeated taps, so one burst of taps opens one screen.
                if (!Utils.isFastClick()) {
                    showCartoonPage();
                }
                break;
            // The hide icon slides the question panel mostly off-screen; the show icon slides it
            // back.
            case R.id.iv_hide_qa_list:
                if (!Utils.isFastClick()) {
                    changeQuestionRlStatus(true);
                }
                break;
            case R.id.iv_show_qa_list:
                if (!Utils.isFastClick()) {
                    changeQuestionRlStatus(false);
                }
                break;
            case R.id.view_show_list:
                if (!Utils.isFastClick()) {
                    QuestionAnswerListActivity.openQuestionList(getActivity(), mQuestionData, countryResponse.getId(), 0);
                }
                break;
            // The country id is sent as a string extra, next to the brochure id received by
            // loadBrochureInfo.
            case R.id.rl_brochure:
                Intent intent = new Intent(getActivity(), TourBrochureActivity.class);
                intent.putExtra("brochure_id", mBrochureId);
                intent.putExtra("country_id", String.valueOf(countryResponse.getId()));
                startActivity(intent);
                break;
        }
    }

    /**
     * With b true the panel moves from 0 to minus its width plus 90 px, leaving 90 px visible; for
     * a 600 px width it ends at -510. With b false the same path runs backwards. After the
     * one-second bounce, the two icons swap visibility.
     */
    private void changeQuestionRlStatus(boolean b) {
        ObjectAnimator mAnimator;
        if (b) {
            new ObjectAnimator();
            mAnimator = ObjectAnimator.ofFloat(mRlQuestion, "translationX", 0f, -mRlQuestion.getWidth() + 90);
        } else {
            new ObjectAnimator();
            mAnimator = ObjectAnimator.ofFloat(mRlQuestion, "translationX", -mRlQuestion.getWidth() + 90, 0f);
        }
        mAnimator.setInterpolator(new BounceInterpolator());
        mAnimator.setDuration(1000);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (b) {
                    mIvHideQA.setVisibility(View.GONE);
                    mIvShowQA.setVisibility(View.VISIBLE);
                } else {
                    mIvHideQA.setVisibility(View.VISIBLE);
                    mIvShowQA.setVisibility(View.GONE);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Creates a new loading dialog on every call, and only while the fragment is attached; mDialog
     * keeps the latest one.
     */
    @Override
    public void showProgress() {
        if (isAdded()) {
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    /**
     * Also stops the pull-to-refresh spinner, and dismisses only the most recently created dialog
     * if it is still showing.
     */
    @Override
    public void hideProgress() {
        if (isAdded()) {
            recyclerView.setRefreshing(false);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

    /**
     * Hides the rate label and opens the shared dialog with a fixed no-rate message.
     */
    @Override
    public void exchangeRateEmpty() {
        mTvRate.setVisibility(View.GONE);
        dialog.setTextContent("暂无此国家汇率");
        dialog.show();
    }

    @Override
    public void loadRateFail() {
        if (isAdded()) {
            mTvRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String msg, boolean isShowNetWork) {
        // When isShowNetWork is set, NetWorkView switches from the recycler to its network error
        // state; the toast is shown in either case.
        if (isAdded()) {
            //如果返回异常，也需要设置网络错误
            if (isShowNetWork) {
                netWorkView.VisibleNetWork(recyclerView);
            }
            ToastUtil.show(getActivity(), msg);
        }
    }

    /**
     * Overloads the private no-argument loadCityList and receives the presenter's result. It
     * replaces the adapter contents, attaches the cartoon footer again if needed, and shows the
     * recycler again if the network view had hidden it.
     */
    @Override
    public void loadCityList(List<CityResponse> cityResponseList) {
        if (isAdded()) {
            if (adapter != null) {
                adapter.clear();
            }
            adapter.addAll(cityResponseList);
            addCartoonView();
            adapter.notifyDataSetChanged();
            if (recyclerView.getVisibility() == View.GONE) {
                netWorkView.VisibleData(recyclerView);
            }
            // Tries the markers here as well, because the map may have finished creating before
            // this data arrived.
            showDataOnMapView();
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void empty() {
        // do nothing.
    }

    /**
     * Stores the cartoon and tries to attach its footer; if the adapter already has a footer,
     * nothing new is attached.
     */
    @Override
    public void showCartoonInfo(HomeStory storyInfo) {
        if (isAdded()) {
            mCartoonInfo = storyInfo;
            mShowCartoon = true;
            addCartoonView();
        }
    }

    private void showMoreQuestion(boolean show) {
    }

    /**
     * The footer-count check keeps repeated calls from adding a second footer; the top cartoon
     * icon is made visible at the same moment.
     */
    private void addCartoonView() {
        initCartoonView();
        if (mShowCartoon && adapter != null && mFooterView != null) {
            if (adapter.getFooterCount() == 0) {
                mIvMapCartoon.setVisibility(View.VISIBLE);
                adapter.addFooter(mFooterView);
            }
        }
    }

    private boolean mMapLoadFinish;

    /**
     * Runs only when the map is created, adapter data exists and markers were not already placed
     * since the last refresh.
     */
    private void showDataOnMapView() {
        if (mAlreadyAddMarkers || adapter.getAllData() == null || !mMapLoadFinish) {
            return;
        }
        List<CityResponse> list = adapter.getAllData();
        mMarkList = new ArrayList<>();

        for (CityResponse response : list) {
            // Skips cities whose latitude or longitude is exactly 0, or whose latitude lies
            // outside ±90; a city at latitude 95 is dropped.
            if (response.getLatitude() == 0 || response.getLongitude() == 0
                    || Math.abs(response.getLatitude()) > 90) {
                continue;
            }
            mMarkList.add(response);
        }

        // The flag is set only when at least one city passes the filter; otherwise it stays false
        // so that a later call can try again.
        if (mMarkList.size() > 0) {
            mAlreadyAddMarkers = true;
            // The first kept city's center values are converted with Double.valueOf, then replaced
            // by the country's own center wherever that center is non-zero.
            double latitude = Double.valueOf(mMarkList.get(0).getCenter_latitude());
            double longitude = Double.valueOf(mMarkList.get(0).getCenter_longitude());

            latitude = countryResponse.getCenter_latitude() != 0 ?
                    countryResponse.getCenter_latitude() : latitude;
            longitude = countryResponse.getCenter_longitude() != 0 ?
                    countryResponse.getCenter_longitude() : longitude;

            // Moves the camera, sets display scale 4 and adds the markers, telling the map whether
            // to drop old markers; the delete flag is then cleared.
            mMapViewImpl.moveCamera(latitude, longitude);
            mMapViewImpl.changeDisplayScale(4);
            mMapViewImpl.addCityMarkers(mMarkList, mNeedDel);
            mNeedDel = false;
        } else {
            // With no usable coordinates, a static country map image is loaded center-cropped over
            // the map area, with a default drawable in its place until it loads.
            mIvShowImg.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImgCenterCrop(this, countryResponse.getMap(),
                    R.drawable.bg_default_top_map, mIvShowImg);
        }
    }

    /**
     * Searches the adapter data in order and returns the first city whose name matches exactly; an
     * empty name or no match returns null.
     */
    private CityResponse getCityResponseByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (CityResponse response : adapter.getAllData()) {
            if (TextUtils.equals(response.getName(), name)) {
                return response;
            }
        }
        return null;
    }

    private boolean mAlreadyAddMarkers;

    @Override
    public void loadExchangeRate(ExchangeRateEntity response, String currency) {
        if (isAdded()) {
            // A null response or an empty money code hides the label. Otherwise the text reads
            // like "1 USD = 7.1 CNY" for code USD and rate 7.1.
            if (response == null || TextUtils.isEmpty(response.getMoney_code())) {
                mTvRate.setVisibility(View.GONE);
            } else {
                mTvRate.setVisibility(View.VISIBLE);
                mRateInfoStr = "1 " + response.getMoney_code() + " = " + response.getRate() + " CNY";
                if (mShowDialog) {
                    dialog.setTextContent(mRateInfoStr);
                    dialog.show();
                    mShowDialog = false;
                }
            }
        }
    }

    /********************************
     * 当网络重新连接的时候，进行重新请求
     *******************************/
    @Override
    public void retry() {
        // Uses the same reset as pull-to-refresh, so old markers are replaced once the reload
        // succeeds.
        mNeedDel = true;
        mAlreadyAddMarkers = false;
        loadCityList();
    }

    /**
     * Forwards resume to the map, as onSupportVisible also does.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapViewImpl != null) {
            mMapViewImpl.onResume(CityFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passes the low-memory signal on to the map implementation.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(CityFragment.class);
        }
    }

    /**
     * Lets the map release its view resources; rootView itself is kept and reused by the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapViewImpl != null) {
            mMapViewImpl.onDestroyView(CityFragment.class);
        }
    }
}
