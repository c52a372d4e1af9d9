/*
 * Shows the user's purchases on two pager pages: scenic items and radio items, each fetched by its
 * own request for the current user. The two requests run concurrently. Each callback, on success
 * or failure, sets its own loaded flag and calls setAdapter, which builds both pages only when
 * both flags are true. The radio group and the pager mirror each other: checking a button moves
 * the pager, and selecting a page checks the matching button. Tapping a scenic item either opens
 * another screen or returns a navigation code to the caller and finishes, depending on the product
 * type.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.base.BaseSupportActivity;
import com.melrevik.mjtt_an_pro.entity.PaymentRecordEntity;
import com.melrevik.mjtt_an_pro.response.PaymentInfoResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.ui.activity.ChildScenicActivity.ChildScenicActivity;
import com.melrevik.mjtt_an_pro.ui.adapter.PaymentRecordAdapter;
import com.melrevik.mjtt_an_pro.ui.adapter.PaymentRecordViewPagerAdapter;
import com.melrevik.mjtt_an_pro.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*已购界面*/
public class PaymentRecordActivity extends BaseSupportActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private RadioGroup mRgType;
    private RadioButton mRbScene;
    private RadioButton mRbRadio;
    private ViewPager mVpData;


    /**
     * Each list stays null if its request failed or returned no body, and it is still handed to
     * its adapter once both loads have ended.
     */
    private List<PaymentInfoResponse> mScenePaymentList;
    private List<PaymentInfoResponse> mRadioPaymentList;


    /*已购加载与否标识
     * */
    private boolean mLoadScene;
    /**
     * Each flag is set by its own request's callback whatever the outcome, so one failed request
     * does not keep the pages from being built.
     */
    private boolean mLoadRadio;

    /*已购界面VP  adapter
     * */
    private PaymentRecordViewPagerAdapter mViewPagerAdapter;
    
    /*跳转景点的标识：
     * */
    //全球
    public static final int TIAOZHAUN_JINDIAN_QUANQIU = 1;
    //国家
    public static final int TIAOZHAUN_JINDIAN_COUNTRY = 2;
    //城市
    public static final int TIAOZHAUN_JINDIAN_CITY = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_payment_record);
        initViews();
        // initViews must run first because the callbacks started here reach mVpData and mRgType
        // through setAdapter.
        loadData();
    }

    private void initViews() {
        //标题视图
        View titleBarPayment = findViewById(R.id.title_bar_payment);
        TextView tvTitleContent = (TextView) titleBarPayment.findViewById(R.id.tv_title_content);
        //设置标题显示内容
        tvTitleContent.setText("我的已购");
        //返回键
        View ivBack = titleBarPayment.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        //中部选项按钮，单选组  景点 电台 供切换视图
        mRgType = (RadioGroup) findViewById(R.id.rg_type);
        mRbScene = (RadioButton) findViewById(R.id.rbtn_scene);
        mRbRadio = (RadioButton) findViewById(R.id.rbtn_radio);
        mRgType.setOnCheckedChangeListener(this);


        //vp
        mVpData = (ViewPager) findViewById(R.id.vp_data);
        // Registering here lets swipes update the radio group through onPageSelected.
        mVpData.addOnPageChangeListener(this);

    }

    private void loadData() {
        UserModel userModel = BaseApplication.getInstance().getModel();
        // Both requests are authorised with the token of the user the application currently holds
        // and ask for that user's id.
        String token = userModel.getToken();

        // The two calls are enqueued back to back and may finish in either order, which is why
        // each one only sets its flag and defers to setAdapter.
        APIUtil.getApi(token).getScenePaymentList(userModel.getId()).enqueue(new Callback<PaymentRecordEntity>() {
            @Override
            public void onResponse(Call<PaymentRecordEntity> call, Response<PaymentRecordEntity> response) {
                if (response.isSuccessful()&&response.body()!=null) {
                    mScenePaymentList = response.body().getResults();
                } else {
                    Utils.dealWithErrorInfo(PaymentRecordActivity.this, response.errorBody());
                }
                // Set after either branch so that this request counts as done even when it
                // produced no list.
                mLoadScene = true;
                setAdapter();
            }

            @Override
            public void onFailure(Call<PaymentRecordEntity> call, Throwable t) {
                Utils.dealwithFailThrowable(PaymentRecordActivity.this, t);

                mLoadScene = true;
                setAdapter();
            }
        });

        APIUtil.getApi(token).getRadioPaymentList(userModel.getId()).enqueue(new Callback<PaymentRecordEntity>() {
            @Override
            public void onResponse(Call<PaymentRecordEntity> call, Response<PaymentRecordEntity> response) {
                if (response.isSuccessful()&&response.body()!=null) {
                    mRadioPaymentList = response.body().getResults();

                } else {
                    Utils.dealWithErrorInfo(PaymentRecordActivity.this, response.errorBody());
                }
                mLoadRadio = true;
                setAdapter();
            }

            @Override
            public void onFailure(Call<PaymentRecordEntity> call, Throwable t) {
                Utils.dealwithFailThrowable(PaymentRecordActivity.this, t);

                mLoadRadio = true;
                setAdapter();
            }
        });

    }

    private void setAdapter() {
        // Example: if the radio reply arrives first, mLoadRadio is true but mLoadScene is false,
        // so nothing is built; the scene reply then sets mLoadScene, and this call builds both
        // pages once.
        if (mLoadScene&&mLoadRadio) {
            List<View> views=new ArrayList<>();
            //VP景点已购列表
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_recoder, null, false);
            EasyRecyclerView rvList = (EasyRecyclerView) inflate.findViewById(R.id.rv_list);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            PaymentRecordAdapter scenePaymentAdapter = new PaymentRecordAdapter(this);
            rvList.setAdapter(scenePaymentAdapter);


            scenePaymentAdapter.addAll(mScenePaymentList);
            scenePaymentAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes the same list that was passed to addAll, so
                    // positions line up with the fetched order.
                    PaymentInfoResponse paymentInfoResponse = mScenePaymentList.get(position);
                    gotoSen(paymentInfoResponse);
                }
            });

            views.add(inflate);


            //VP电台已购列表
            View inflate2 = LayoutInflater.from(this).inflate(R.layout.item_recoder, null, false);
            EasyRecyclerView rvList2 = (EasyRecyclerView) inflate2.findViewById(R.id.rv_list);
            rvList2.setLayoutManager(new LinearLayoutManager(this));
            PaymentRecordAdapter radioPaymentAdapter = new PaymentRecordAdapter(this);
            rvList2.setAdapter(radioPaymentAdapter);

            radioPaymentAdapter.addAll(mRadioPaymentList);
            radioPaymentAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    PaymentInfoResponse paymentInfoResponse = mRadioPaymentList.get(position);
                    gotoOther(paymentInfoResponse);
                }
            });

            // Page order matters: scene is index 0 and radio is index 1, matching the indices
            // checked in onCheckedChanged and onPageSelected.
            views.add(inflate2);
            //vp数据适配器
            mViewPagerAdapter = new PaymentRecordViewPagerAdapter(this, views);
            //vp设置适配器
            mVpData.setAdapter(mViewPagerAdapter);

            // The pager is already on page 0 here, so the resulting onCheckedChanged skips its
            // restyling and the layout's initial button styles stay as they are.
            mRgType.check(R.id.rbtn_scene);
        }
    }




    /**
     * Only album products respond, opening FragmentInitActivity with the product id as idd and
     * type 3; taps on other radio product types do nothing.
     */
    private void gotoOther(PaymentInfoResponse paymentInfo) {
        String type = paymentInfo.product.type;
        int id = paymentInfo.product.id;
        //跳转到对应的列表和界面
        if (type.equals("album")) {
            Intent intent = new Intent(this, FragmentInitActivity.class);
            intent.putExtra("idd", id);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }

    private void gotoSen(PaymentInfoResponse paymentInfo) {

        // Expired purchases are recognised by this exact display text in expiration_data, and a
        // tap on them is ignored.
        if (TextUtils.equals(paymentInfo.expiration_data, "已过期")) {
            return;
        }
        // Country list, city, question set and the fallback type set RESULT_OK with a
        // tiaozhaun_jindian code and finish so the caller can navigate. scene_list, choice_qa and
        // cartoon open another screen and keep this one open, and album does nothing.
        String type = paymentInfo.product.type;
        int id = paymentInfo.product.id;
        //跳转到对应的列表和界面

        if (type.equals("country_list")) {
            //国家
            Intent intent = new Intent();
            //国家标识
            intent.putExtra("tiaozhaun_jindian", TIAOZHAUN_JINDIAN_COUNTRY);
            //传递景点页面所在的国家id
            intent.putExtra("country_id", id);
            // The caller receives code 2 with the product id under country_id.
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (type.equals("city")) {
            //城市
            Intent intent = new Intent();
            //城市标识
            intent.putExtra("tiaozhaun_jindian", TIAOZHAUN_JINDIAN_CITY);
            //传递城市id
            intent.putExtra("city_id", id);
            //城市景点页面，问答模块的标识为FALSE
            intent.putExtra("qa_open", false);
            // A city result and a question-set result differ only in qa_open: false here, true for
            // choice_qa_set.
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (type.equals("scene_list")) {
            //景点单独已购
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            // The scene id is sent as a string inside a nested bundle extra together with type 7.
            bundle.putString("scene_id", id + "");
            Intent intent = new Intent(this, ChildScenicActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (type.equals("choice_qa_set")) {
            //城市问答包已购
            Intent intent = new Intent();
            //城市标识
            intent.putExtra("tiaozhaun_jindian", TIAOZHAUN_JINDIAN_CITY);
            //传递城市id
            intent.putExtra("city_id", id);
            //城市景点页面，问答模块的标识为TRUE；
            intent.putExtra("qa_open", true);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (type.equals("choice_qa")) {
            //问答单独已购
            QuestionAnswerPageDetailActivity.start(this, id, 0);
        }
        else if (type.equals("cartoon")) {
            Intent intent = new Intent(this, CartoonChapterListActivity.class);
            intent.putExtra("name", paymentInfo.title);
            // The cartoon id goes as a String and the purchase title as name.
            intent.putExtra("id", id + "");
            startActivity(intent);
        }
        else if (type.equals("album")) {
            //专辑单独已购，此处不跳转
        } else {
            //默认全球
            Intent intent = new Intent();
            // Any type not matched above falls back to code 1 with no id attached.
            intent.putExtra("tiaozhaun_jindian", TIAOZHAUN_JINDIAN_QUANQIU);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        //返回键
        if (id == R.id.iv_back) {
            finish();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rbtn_scene) {
            // When the check comes from onPageSelected, the pager is already on the matching page,
            // so this branch is skipped together with its restyling.
            if (mVpData.getCurrentItem() != 0) {
                mVpData.setCurrentItem(0);

                //选中景点有效变色
                mRbScene.setTextColor(getResources().getColorStateList(R.color.main_bg));
                // The selected button uses main_bg at 16sp and the other uses gray_6 at 12sp.
                mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                //选中电台无效变色
                mRbRadio.setTextColor(getResources().getColorStateList(R.color.gray_6));
                mRbRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            }

        } else if (checkedId == R.id.rbtn_radio) {
            // Same guard as the scene branch, applied to page 1.
            if (mVpData.getCurrentItem() != 1) {
                mVpData.setCurrentItem(1);

                //选中电台有效变色
                mRbRadio.setTextColor(getResources().getColorStateList(R.color.main_bg));
                mRbRadio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                //选中景点无效变色
                mRbScene.setTextColor(getResources().getColorStateList(R.color.gray_6));
                mRbScene.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }

        }

    }
//开始滑动时调用，position:当前所处的页面，positionOffset:页面偏移百分比，positionOffsetPixels:偏移像素
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 exist, so other positions leave the group unchanged.
        if (position==0) {
            mRgType.check(R.id.rbtn_scene);
        }else if (position==1) {
            mRgType.check(R.id.rbtn_radio);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
