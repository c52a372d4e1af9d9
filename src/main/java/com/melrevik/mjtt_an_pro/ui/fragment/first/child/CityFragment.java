/*
 * Shows one country's cities as a list with a map above it. The country comes either parcelled in
 * the arguments or fetched by id. After that, the same setup runs: views, grid, presenter loads
 * for cities, exchange rate, Q&A and brochure, then map creation. The presenter answers through
 * the ICityView callbacks, which fill the adapter, rate label, marquee and cartoon footer. City
 * markers are drawn once both the city data and the map are ready. Tapping the map expands it over
 * the list; back or the back icon collapses it. Choosing a city from the list or from an
 * expanded-map marker switches to tab 1 and posts an event carrying that city.
 */
package com.melrevik.mjtt_an_pro.ui.fragment.first.child;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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

import com.caltevel.toolslib.widget.VerticalMarqueeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.adapter.CityItemSingleAdapter;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeStory;
import com.melrevik.mjtt_an_pro.entity.QuestionInfoEntity;
import com.melrevik.mjtt_an_pro.events.StartScenicSportEvent;
import com.melrevik.mjtt_an_pro.map.IMapCreatedListener;
import com.melrevik.mjtt_an_pro.map.IMapMarkerClickListener;
import com.melrevik.mjtt_an_pro.map.IMapView;
import com.melrevik.mjtt_an_pro.map.IMapViewClickListener;
import com.melrevik.mjtt_an_pro.map.MapViewManager;
import com.melrevik.mjtt_an_pro.presenter.ICityPresenter;
import com.melrevik.mjtt_an_pro.presenter.ICityPresenterImpl;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.ui.CartoonChapterListActivity;
import com.melrevik.mjtt_an_pro.ui.LoginActivity;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.QuestionAnswerListActivity;
import com.melrevik.mjtt_an_pro.ui.brochure.TourBrochureActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.first.FirstTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.second.SecondTabFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.second.child.SearchFragment;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import com.melrevik.mjtt_an_pro.util.NewChildUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.view.ICityView;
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
 * 首页城市列表
 */
public class CityFragment extends BaseFragment implements ICityView, View.OnClickListener, NetWorkView.OnNetWorkListener {

    private TextView mTvRate, mTvShowBrochureName;
    //标识是否展开地图
    private boolean mMapStatus, mShowDialog, mMapLoadFinish, mAlreadyAddMarkers, mShowCartoon, mShowQuestion, mNeedDel;
    private EasyRecyclerView recyclerView;
    private NetWorkView netWorkView;
    private Handler mHandler;
    private LinearLayout mLlTopLayout;
    private ImageView mIvShowImg, mIvMapCartoon, mIvCartoonBottom, mIvHideQA, mIvShowQA;
    /**
     * mRateInfoStr holds the formatted rate text once a rate has loaded; while it is empty,
     * tapping the rate label requests the rate instead of opening the dialog.
     */
    private String mRateInfoStr, mBrochureId, mCountryId;
    private ICityPresenter mICityPresenter;
    private VerticalMarqueeView mMrqueeView;
    private QuestionAnswerResponse mQuestionData;
    private RelativeLayout mRlQuestion, mRlMapZoom, mRlBrochureEntry;
    private ExchangerateDialog dialog;
    private NetLoadDialog mDialog;
    private CountryResponse countryResponse;
    private View rootView, mViewShowQAList;
    private CityItemSingleAdapter adapter;
    private RecyclerArrayAdapter.ItemView mFooterView;
    private LinearLayout mLlMap;
    /**
     * Each lifecycle forward below passes CityFragment.class, the same class registered with
     * setMangerClass in onCreate.
     */
    private IMapView<CityResponse, CityResponse> mMapViewImpl;
    private HomeStory mCartoonInfo;
    private MapViewManager mMapViewManager;
    private Bundle mSavedInstanceState;
    /**
     * Holds the cities that passed the coordinate filter in showDataOnMapView and became markers.
     */
    private List<CityResponse> mMarkList;

    /**
     * The bundle may carry a parcelled CountryResponse under "country" and/or a "country_id"
     * string; onCreate reads both. A null bundle leaves the fragment without arguments.
     */
    public static CityFragment newInstance(Bundle bundle) {
        CityFragment fragment = new CityFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            countryResponse = arguments.getParcelable("country");
            mCountryId = arguments.getString("country_id");
        }
        // The map implementation is created here rather than in onCreateView, so the fragment
        // keeps the same instance when its view is rebuilt.
        mMapViewManager = new MapViewManager(2);
        mMapViewImpl = mMapViewManager.getMapImpl();
        mMapViewImpl.setMangerClass(CityFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field and reused, so a second onCreateView call does not
        // inflate the layout again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city, container, false);
        }
        // Without a parcelled country, setup waits for the country-by-id response; otherwise the
        // same sequence runs at once. In both branches initViews must run first: it binds
        // recyclerView and mLlMap, which initRecyclerView and initMap use.
        if (countryResponse == null) {
            APIUtil.getApi().getCountryInfo(mCountryId)
                    .enqueue(new Callback<CountryResponse>() {
                        @Override
                        public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                            // The response can arrive after the fragment is detached; returning
                            // here keeps the setup away from getActivity() and the views.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                countryResponse = response.body();
                                mICityPresenter = new ICityPresenterImpl(CityFragment.this);
                                initViews();
                                mSavedInstanceState = savedInstanceState;
                                initRecyclerView();
                                // countryResponse is set by this point, so loadCityList takes its
                                // direct-load branch rather than fetching the country again.
                                loadCityList();
                                mMapViewImpl.initMap(getActivity(), mLlMap);
                                mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                                    @Override
                                    public void onMapCreated() {
                                        // The map may be ready before or after the city list
                                        // arrives. Both this callback and loadCityList call
                                        // showDataOnMapView, and whichever runs second draws the
                                        // markers.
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
            mMapViewImpl.initMap(getActivity(), mLlMap);
            mMapViewImpl.onCreate(savedInstanceState, new IMapCreatedListener() {
                @Override
                public void onMapCreated() {
                    mMapLoadFinish = true;
                    mMapViewImpl.setMapClickListener(mapViewClickListener);
                    mMapViewImpl.setMarkerClickListener(markerClickListener);
                    showDataOnMapView();
                }
            });
        }
        return rootView;
    }

    /**
     * Fetches the country by id, then puts its name in the title and starts the same four loads as
     * the direct branch of loadCityList: page 1 of cities, exchange rate, Q&A list and brochure
     * entry.
     */
    private void loadCountryInfo() {
        APIUtil.getApi().getCountryInfo(mCountryId)
                .enqueue(new Callback<CountryResponse>() {
                    @Override
                    public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                        if (response.isSuccessful()) {
                            countryResponse = response.body();
                            ((TextView) rootView.findViewById(R.id.tv_title_content)).setText(countryResponse.getName());
                            Map<String, Object> params=new HashMap<>();
                            params.put("page","1");
                            mICityPresenter.onLoadCity(getActivity(),countryResponse.getId(),params);
                            mICityPresenter.onLoadExchangeRate(getActivity(), countryResponse.getId());
                            // The Q&A request also sends the id of the application-wide model from
                            // BaseApplication.
                            mICityPresenter.loadQuestionAnswerList(getActivity(), countryResponse.getId(), BaseApplication.getInstance().getModel().getId());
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

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mMapViewImpl != null) {
            mMapViewImpl.onPause(CityFragment.class);
        }
    }

    private void initViews() {
        if (countryResponse != null) {
            ((TextView) rootView.findViewById(R.id.tv_title_content)).setText(countryResponse.getName());
        }
        View view = rootView.findViewById(R.id.iv_back);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
        mLlMap = (LinearLayout) rootView.findViewById(R.id.ll_map);
        recyclerView = (EasyRecyclerView) rootView.findViewById(R.id.recyclerView);
        mTvRate = (TextView) rootView.findViewById(R.id.tv_rate);
        mTvRate.setOnClickListener(this);
        ImageView viewById = (ImageView) rootView.findViewById(R.id.iv_option);
        viewById.setVisibility(View.VISIBLE);
        viewById.setOnClickListener(this);
        ImageView homeView = (ImageView) rootView.findViewById(R.id.iv_go_home);
        homeView.setVisibility(View.VISIBLE);
        homeView.setOnClickListener(this);
        netWorkView = (NetWorkView) rootView.findViewById(R.id.ac_network);
        netWorkView.setOnNetWorkListener(this);
        // One rate dialog is created per view setup and reused by every rate display.
        dialog = new ExchangerateDialog(getActivity(), R.style.MyDialogStyle);
        mLlTopLayout = (LinearLayout) rootView.findViewById(R.id.ll_top_layout);
        mIvShowImg = (ImageView) rootView.findViewById(R.id.iv_first_img);

        mRlMapZoom = (RelativeLayout) rootView.findViewById(R.id.rl_mao_zoom);
        rootView.findViewById(R.id.iv_map_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.iv_map_zoom_out).setOnClickListener(this);
        mIvMapCartoon = (ImageView) rootView.findViewById(R.id.iv_map_cartoon);
        mIvMapCartoon.setOnClickListener(this);
        mIvCartoonBottom = (ImageView) rootView.findViewById(R.id.iv_map_cartoon_bottom);
        mIvCartoonBottom.setOnClickListener(this);
        mMrqueeView = (VerticalMarqueeView) rootView.findViewById(R.id.vm_question_answer);

        mRlQuestion = (RelativeLayout) rootView.findViewById(R.id.rl_question);
        mViewShowQAList = rootView.findViewById(R.id.view_show_list);
        mIvHideQA = (ImageView) rootView.findViewById(R.id.iv_hide_qa_list);
        mIvHideQA.setOnClickListener(this);
        mIvShowQA = (ImageView) rootView.findViewById(R.id.iv_show_qa_list);
        mIvShowQA.setOnClickListener(this);


        mRlBrochureEntry = (RelativeLayout) rootView.findViewById(R.id.rl_brochure);
        mRlBrochureEntry.setOnClickListener(this);
        mTvShowBrochureName = (TextView) rootView.findViewById(R.id.tv_brochure);


    }


    @Override
    public void showQuestionAnswerList(QuestionAnswerResponse questionData) {
        // A null response is ignored. An empty list is stored but leaves the Q&A views hidden and
        // mShowQuestion false, so collapsing the map will not touch the Q&A panel.
        if (questionData == null) return;
        mQuestionData = questionData;
        if (questionData.getData() != null && questionData.getData().size() > 0) {
            mShowQuestion = true;
            initQuestionView(questionData.getData());
            // The click area that opens the full Q&A list is enabled only here, after there is
            // data to pass to it.
            mViewShowQAList.setOnClickListener(this);
            mMrqueeView.setVisibility(View.VISIBLE);
            mRlQuestion.setVisibility(View.VISIBLE);
        }
    }

    private void loadBrochureInfo() {
        // The entry stays hidden unless the request succeeds with code 0 and a non-empty brochure
        // id.
        mRlBrochureEntry.setVisibility(View.GONE);
        if (countryResponse != null) {
            APIUtil.getApi().getBrochureId(countryResponse.getId(),"").enqueue(new Callback<BaseObjResponse<BrochureEntryInfo>>() {
                @Override
                public void onResponse(Call<BaseObjResponse<BrochureEntryInfo>> call, Response<BaseObjResponse<BrochureEntryInfo>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            mBrochureId = response.body().getData().getBrochure_id();
                            mRlBrochureEntry.setVisibility(TextUtils.isEmpty(mBrochureId) ? View.GONE : View.VISIBLE);
                            // The label shows the country name with the brochure label on a second
                            // line.
                            mTvShowBrochureName.setText(countryResponse.getName() + "\n行前背景包");
                        } else {
                            ToastUtil.show(getActivity(), response.body().getMsg());
                        }
                    } else {
                        Utils.dealWithErrorInfo(getActivity(), response.errorBody(), false);
                    }
                }

                @Override
                public void onFailure(Call<BaseObjResponse<BrochureEntryInfo>> call, Throwable t) {
                    Utils.dealwithFailThrowable(getActivity(), t, false);
                }
            });
        }
    }

    /**
     * Builds one marquee row per question, in list order, each showing that question's text.
     */
    private void initQuestionView(List<QuestionInfoEntity> questionData) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < questionData.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_auto_move_question, null);
            ((TextView) view.findViewById(R.id.tv_info)).setText(questionData.get(i).getQuestion());
            views.add(view);
        }
        mMrqueeView.setViews(views);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A guide is due only when the stored "country_guide" value differs from the current app
        // version name. The check runs on the first layout pass, and the listener removes itself
        // there so it runs just once.
        String string = SharePreUtil.getInstance().getString("country_guide");
        if (TextUtils.equals(string, Utils.getVersionName(getActivity()))) return;
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showRateGuideView();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapViewImpl != null) {
            mMapViewImpl.onSaveInstanceState(outState, CityFragment.class);
        }

    }

    /**
     * A tap on the map expands it. Marker taps only act once it is expanded.
     */
    private IMapViewClickListener mapViewClickListener = new IMapViewClickListener() {
        @Override
        public void onClickMapView() {
            expandMap();
        }
    };

    private IMapMarkerClickListener markerClickListener = new IMapMarkerClickListener() {
        @Override
        public void onMarkerClick(String name) {
            // When the map is collapsed, marker taps do nothing. When it is expanded, the marker
            // name is matched against the loaded cities, and the match is handed on the same way
            // as a list item tap.
            if (mMapStatus) {
                CityResponse cityResponseByName = getCityResponseByName(name);
                if (cityResponseByName != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("cityResponse", cityResponseByName);
                    ((MainTabActivity) getActivity()).setCustomTab(1);
                    BaseApplication.getInstance().lastBundle = bundle;
                    EventBus.getDefault().post(new StartScenicSportEvent(bundle));
                }
            }
        }
    };

    /**
     * Posting with a zero delay defers the animation to a later pass of the main message loop, so
     * the heights read below are measured values. The map grows linearly over 200 ms from its
     * current height to the top layout's height plus 40 dp. For example, at density 3 with a 1500
     * px top layout, it ends at 1500 + 120 = 1620 px.
     */
    private void expandMap() {
        if (mMapViewImpl == null) return;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                final ValueAnimator valueAnimator = ValueAnimator.ofInt((int) mLlMap.getHeight(), (int) (mLlTopLayout.getHeight()));
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = mLlMap.getLayoutParams();
                        layoutParams.height = currentValue + NewChildUtil.dip2px(getActivity(), 40);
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
                        // After expansion, the list and the main tab bar are hidden, zoom controls
                        // appear, and the cartoon shortcut moves from the map icon to the bottom
                        // icon when a cartoon exists.
                        recyclerView.setVisibility(View.GONE);
                        ((MainTabActivity) getActivity()).showOrHideTab(false);
                        // mMapStatus turns true only when the animation ends. Until then, back
                        // presses and marker taps still treat the map as collapsed.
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

    @Override
    public boolean onBackPressedSupport() {
        if (mMapStatus) {
            packUpMap();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * Collapses the map after a deferred start, like expandMap. The animator runs 0 to 200, so the
     * fraction reaches 2. Both ends of the evaluation are 140 dp, so each frame sets the map
     * height to 140 dp.
     */
    private void packUpMap() {
        if (mMapViewImpl == null) return;
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        float fraction = currentValue / 100f;
                        int evaluate = new IntEvaluator().evaluate(fraction, (int) (NewChildUtil.dip2px(getContext(), 140)), NewChildUtil.dip2px(getContext(), 140));
                        ViewGroup.LayoutParams layoutParams = mLlMap.getLayoutParams();
                        layoutParams.height = evaluate;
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
                        // Collapsing restores the list and tab bar, hides the zoom controls and
                        // moves the cartoon shortcut back to the map icon.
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
     * With an id but no country loaded yet, the country is fetched first. Otherwise
     * countryResponse must be non-null, because its id feeds all four loads.
     */
    private void loadCityList() {
        if (!TextUtils.isEmpty(mCountryId) && countryResponse == null) {
            loadCountryInfo();
        } else {
            Map<String,Object> params=new HashMap<>();
            // Only page 1 is requested. loadCityList(List) replaces the adapter contents with each
            // result.
            params.put("page","1");
            mICityPresenter.onLoadCity(getActivity(), countryResponse.getId(),params);
            mICityPresenter.onLoadExchangeRate(getActivity(), countryResponse.getId());
            mICityPresenter.loadQuestionAnswerList(getActivity(), countryResponse.getId(), BaseApplication.getInstance().getModel().getId());
            loadBrochureInfo();
        }
    }

    private void initRecyclerView() {
        // The grid has 3 columns. Positions 0 to 29 span all three columns, and later ones take
        // one column each. For example, position 29 fills a row, while positions 30, 31 and 32
        // share a row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < 30 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CityItemSingleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        setRecyclerViewListener();
        recyclerView.setRefreshingColorResources(android.R.color.holo_blue_bright);
        recyclerView.setRefreshListener(() -> {
            // Pull-to-refresh clears the drawn-marker flag so the next city result redraws
            // markers. mNeedDel marks that redraw for addCityMarkers.
            mNeedDel = true;
            mAlreadyAddMarkers = false;
            loadCityList();
        });
    }

    /**
     * Does nothing until cartoon info exists. Otherwise it builds a fresh footer whose title shows
     * the cartoon and whose tap opens its chapter list.
     */
    private void initCartoonView() {
        if (mCartoonInfo == null) return;
        mFooterView = new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_city_cartoon, parent, false);
                ((TextView) view.findViewById(R.id.tv_cartoon_name)).setText(mCartoonInfo.getTitle());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCartoonPage();
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        };
    }

    private void showCartoonPage() {
        Intent intent = new Intent(getActivity(), CartoonChapterListActivity.class);
        intent.putExtra("id", mCartoonInfo.getId());
        intent.putExtra("name", mCartoonInfo.getTitle());
        startActivity(intent);
    }

    private void setRecyclerViewListener() {
        // A tapped city is put in a bundle, which is stored as the application's lastBundle and
        // posted in a StartScenicSportEvent after switching to tab 1.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("cityResponse", adapter.getItem(position));
                ((MainTabActivity) getActivity()).setCustomTab(1);
                BaseApplication.getInstance().lastBundle = bundle;
                EventBus.getDefault().post(new StartScenicSportEvent(bundle));
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While the map is expanded, the back icon collapses it instead of leaving the
                // page.
                if (mMapStatus) {
                    packUpMap();
                } else {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.iv_map_zoom_in:   //放大
                mMapViewImpl.zoomInMap();
                break;
            case R.id.iv_map_zoom_out:   //缩小
                mMapViewImpl.zoomOutMap();
                break;
            case R.id.tv_rate:    //汇率
                // Rates require login. Without the "key_is_login" flag the login screen opens and
                // the rate is not loaded.
                if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                if (!TextUtils.isEmpty(mRateInfoStr)) {
                    dialog.setTextContent(mRateInfoStr);
                    dialog.show();
                } else {
                    // mShowDialog asks loadExchangeRate to open the dialog as soon as the rate
                    // arrives.
                    mShowDialog = true;
                    mICityPresenter.onLoadExchangeRate(getActivity(), countryResponse.getId());
                }
                break;
            case R.id.iv_map_cartoon:
            case R.id.iv_map_cartoon_bottom:
                // Utils.isFastClick filters rapid repeat taps on this and the other guarded
                // entries.
                if (!Utils.isFastClick())
                    showCartoonPage();
                break;

            case R.id.view_show_list:   //问答项目区域
                if (!Utils.isFastClick()) {
                    // The id comes from the loaded country, which exists whenever question data
                    // has been shown, whether it was parcelled or fetched by id.
                    QuestionAnswerListActivity.openQuestionList(getActivity(), mQuestionData, countryResponse.getId(), 0);
                }
                break;
            case R.id.iv_hide_qa_list:  //收起问答列表
                if (!Utils.isFastClick()) {
                    changeQuestionRlStatus(true);
                }
                break;
            case R.id.iv_show_qa_list:   //展开问答列表
                if (!Utils.isFastClick()) {
                    changeQuestionRlStatus(false);
                }
                break;
            case R.id.rl_brochure:   // 跳转到 - 行前背景包
                Intent intent = new Intent(getActivity(), TourBrochureActivity.class);
                intent.putExtra("brochure_id", mBrochureId);
                intent.putExtra("country_id", String.valueOf(countryResponse.getId()));
                startActivity(intent);
                break;
            case R.id.iv_go_home:   // 跳转到 - 首页
                // Switching to the home tab only happens when the parent is one of the two tab
                // container fragments; otherwise the tap does nothing.
                if (getParentFragment() instanceof FirstTabFragment || getParentFragment() instanceof SecondTabFragment) {
                    ((MainTabActivity) getParentFragment().getActivity()).setCustomTab(0);
                }
                break;
            case R.id.iv_option:  //跳转到 - 搜索页面
                start(SearchFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * Slides the Q&A panel left until only 90 px of it remains on screen. For example, a 600 px
     * wide panel moves to translationX -510 and back, with a 1000 ms bounce. The hide and show
     * icons swap only once the slide ends.
     */
    private void changeQuestionRlStatus(boolean isHide) {
        ObjectAnimator splittingAnimX;
        if (isHide) {
            splittingAnimX = ObjectAnimator.ofFloat(mRlQuestion, "translationX", 0, -mRlQuestion.getWidth() + 90);
        } else {
            splittingAnimX = ObjectAnimator.ofFloat(mRlQuestion, "translationX", -mRlQuestion.getWidth() + 90, 0);
        }
        splittingAnimX.setInterpolator(new BounceInterpolator());
        splittingAnimX.setDuration(1000);
        splittingAnimX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isHide) {
                    mIvHideQA.setVisibility(View.GONE);
                    mIvShowQA.setVisibility(View.VISIBLE);
                } else {
                    mIvHideQA.setVisibility(View.VISIBLE);
                    mIvShowQA.setVisibility(View.GONE);
                }
            }
        });
        splittingAnimX.start();
    }

    @Override
    public void showProgress() {
        if (isAdded()) {
            // A new loading dialog is created on each call; hideProgress dismisses the most recent
            // one.
            mDialog = new NetLoadDialog(getActivity(), R.style.MyDialogStyle);
            mDialog.showDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            // Stopping the refresh spinner here also ends a pull-to-refresh that ended in an
            // error.
            recyclerView.setRefreshing(false);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismissDialog();
            }
        }
    }

    @Override
    public void empty() {

    }

    @Override
    public void exchangeRateEmpty() {
        // With no rate for this country, the label is hidden and the dialog reports that directly.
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
    public void showErrorMessage(String msg, boolean isShowNetWorkView) {
        if (isAdded()) {
            if (isShowNetWorkView) {
                // On a network error the recycler view is swapped for the network view, whose
                // retry() reloads. A later successful load swaps them back.
                netWorkView.VisibleNetWork(recyclerView);
            }
            ToastUtil.show(getActivity(), msg);
        }
    }

    @Override
    public void loadCityList(List<CityResponse> cityResponseList) {
        if (isAdded()) {
            if (adapter != null) {
                // Clearing first makes each result replace the list rather than append to it.
                adapter.clear();
            }
            adapter.addAll(cityResponseList);
            // The cartoon footer is re-added after the refill if the adapter has no footer at that
            // point.
            addCartoonView();
            adapter.notifyDataSetChanged();
            if (recyclerView.getVisibility() == View.GONE) {
                netWorkView.VisibleData(recyclerView);
            }
            // Draws markers if the map is already created and they are not drawn yet; otherwise
            // the map callback draws them later.
            showDataOnMapView();
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void showCartoonInfo(HomeStory cartoonInfo) {
        if (isAdded()) {
            mCartoonInfo = cartoonInfo;
            // The cartoon info can arrive before or after the city list; addCartoonView is called
            // from both paths.
            mShowCartoon = true;
            addCartoonView();
        }
    }

    private void addCartoonView() {
        initCartoonView();
        // The footer-count check stops repeated calls from stacking a second cartoon footer.
        if (mShowCartoon && adapter != null && mFooterView != null && adapter.getFooterCount() == 0) {
            mIvMapCartoon.setVisibility(View.VISIBLE);
            adapter.addFooter(mFooterView);
        }
    }


    private void showDataOnMapView() {
        // Markers are drawn only once per load: after a refresh or retry clears
        // mAlreadyAddMarkers, and only after the map has been created.
        if (mAlreadyAddMarkers || adapter.getAllData() == null || !mMapLoadFinish) return;
        List<CityResponse> allData = adapter.getAllData();
        mMarkList = new ArrayList<>();
        for (CityResponse responseObjectData : allData) {
            // Cities at latitude or longitude 0, or with a latitude outside -90 to 90, get no
            // marker.
            if (responseObjectData.getLatitude() != 0 && responseObjectData.getLongitude() != 0 && Math.abs(responseObjectData.getLatitude()) <= 90) {
                mMarkList.add(responseObjectData);
            }
        }
        if (mMarkList.size() > 0) {
            // The map is centred on the first kept city's center fields, parsed from strings.
            // Either coordinate is replaced by the country's own center when that one is non-zero.
            // For example, a country with center latitude 0 and center longitude 12.5 keeps the
            // city's latitude but uses 12.5.
            mAlreadyAddMarkers = true;
            //手动定义地图显示范围
            double centerLatitude = Double.valueOf(mMarkList.get(0).getCenter_latitude());
            double centerLongitude = Double.valueOf(mMarkList.get(0).getCenter_longitude());
            if (countryResponse.getCenter_longitude() != 0) {
                centerLongitude = countryResponse.getCenter_longitude();
            }
            if (countryResponse.getCenter_latitude() != 0) {
                centerLatitude = countryResponse.getCenter_latitude();
            }
            mMapViewImpl.moveCamera(centerLatitude, centerLongitude);
            mMapViewImpl.changeDisplayScale(4);
            mMapViewImpl.addCityMarkers(mMarkList, mNeedDel);
            // mNeedDel is cleared after being passed once, so only the first marker drawing after
            // a reload carries it.
            mNeedDel = false;
        } else {
            // When no city has usable coordinates, the country's map image is shown instead, with
            // a default drawable.
            mIvShowImg.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImgCenterCrop(this, countryResponse.getMap(), R.drawable.bg_default_top_map, mIvShowImg);
        }


    }

    private void showMoreQuestion(boolean isShow) {
    }

    /**
     * 根据marker的名字获取城市信息
     */
    private CityResponse getCityResponseByName(String cityName) {
        // An empty name returns null. Otherwise the first loaded city with an equal name is
        // returned, so with duplicate names the earlier one wins.
        if (TextUtils.isEmpty(cityName))
            return null;
        for (CityResponse responseObjectData : adapter.getAllData()) {
            if (TextUtils.equals(responseObjectData.getName(), cityName)) {
                return responseObjectData;
            }
        }
        return null;
    }

    @Override
    public void loadExchangeRate(ExchangeRateEntity exchangeRateEntity, String code) {
        if (isAdded()) {
            // An entity without a money code counts as no rate and hides the label.
            if (exchangeRateEntity != null && !TextUtils.isEmpty(exchangeRateEntity.getMoney_code())) {
                mTvRate.setVisibility(View.VISIBLE);
                // For example, money code JPY with rate 0.05 gives "1 JPY = 0.05 CNY".
                mRateInfoStr = "1 " + exchangeRateEntity.getMoney_code() + " = " + exchangeRateEntity.getRate() + " CNY";
                if (mShowDialog) {
                    dialog.setTextContent(mRateInfoStr);
                    dialog.show();
                    // The flag is cleared once the dialog opens, so later background rate loads do
                    // not reopen it.
                    mShowDialog = false;
                }
            } else {
                mTvRate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void retry() {
        // Retry from the network view resets the marker flags the same way pull-to-refresh does,
        // then reloads everything.
        mNeedDel = true;
        mAlreadyAddMarkers = false;
        loadCityList();
    }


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

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapViewImpl != null) {
            mMapViewImpl.onLowMemory(CityFragment.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapViewImpl != null) {
            mMapViewImpl.onDestroyView(CityFragment.class);
        }
    }

    private void showMapGuideView() {
    }

    private void showRateGuideView() {
    }
}
