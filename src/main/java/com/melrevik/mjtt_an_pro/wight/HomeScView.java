/*
 * Builds one home-screen region card from a HomeScInfo.DataBean: a header with name, icon and
 * background, plus two horizontal RecyclerViews, one of scenic spots and one of either countries
 * or cities. Everything is set up once, in initView, from the bean passed to the constructor. The
 * bean's type picks which list feeds the lower row: type 1 means countries, any other value means
 * cities. Every tap, whether on the header image, the "more" text or a list item, is passed to the
 * OnRAClickListener as the matching callback, so this view never navigates by itself.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseViewHolder;
import com.melrevik.mjtt_an_pro.entity.HomeScInfo;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.ui.fragment.HomeFragment.HomeUtils;
import com.melrevik.mjtt_an_pro.util.GlideUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class HomeScView extends LinearLayout {
    private ImageView bigbg,ra_icon;
    private RecyclerView recyclerView,recyclerViewSc;
    private FrameLayout rootLayout;
    private MainTabActivity mContext;
    private ImageView bg_image;
    private TextView name, tv_more;
    private LinearLayout ra_bg;
    /**
     * Picks the fallback background when the bean has no back image; only 0 to 4 map to a
     * drawable.
     */
    private int mIndex = 0;
    private View  scenicLine;
    /**
     * Start out as empty lists and are replaced by the bean's own lists in initView; the adapters
     * read these fields on every bind and count call.
     */
    List<HomeScInfo.DataBean.ScenicListBean> scenic_list = new ArrayList<>();
    List<HomeScInfo.DataBean.CityListBean> city_list = new ArrayList<>();
    List<HomeScInfo.DataBean.CountryListBean> country_list = new ArrayList<>();


    /**
     * Passes a null bean and listener, so initView returns at once and the view stays empty, with
     * no inflated children.
     */
    public HomeScView(MainTabActivity context) {
        super(context);
        mContext = context;
        initView(context, null, null);
    }

    public HomeScView(MainTabActivity context, int index, final HomeScInfo.DataBean  bean, final OnRAClickListener listener) {
        super(context);
        mContext = context;
        mIndex = index;
        initView(context, bean, listener);
    }

    /**
     * Returns without inflating anything unless both bean and listener are non-null; past that
     * guard every child view below exists, and the code after the if/else relies on this.
     */
    private void initView(Context context, final HomeScInfo.DataBean  bean, final OnRAClickListener listener) {
        if (bean == null || listener == null) {
            return;
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_home_sc, this);
            rootLayout = (FrameLayout) findViewById(R.id.ra_root);
            bigbg = (ImageView) findViewById(R.id.ra_img);
            bg_image = (ImageView) findViewById(R.id.bg_image);
            ra_icon = (ImageView) findViewById(R.id.ra_icon);
            ra_bg = (LinearLayout) findViewById(R.id.ra_bg);
            name = (TextView) findViewById(R.id.tv_ra);
            tv_more = (TextView) findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView_city);
            recyclerViewSc = (RecyclerView) findViewById(R.id.recyclerView_scenic);
            scenicLine = findViewById(R.id.scenic_line);
            // A non-empty back image URL is loaded into bg_image with corner radius 20 and leaves
            // rootLayout's background untouched; only an empty URL falls back to the index
            // drawables. For example, index 2 with no back image gives bg_home_sc_item3.
            if (!TextUtils.isEmpty(bean.getBack_image())) {
                GlideUtil.glideLoadImgDefRadius(context, bean.getBack_image(), 20, bg_image);
            }else{
                if (mIndex == 0)
                    rootLayout.setBackgroundResource(R.drawable.bg_home_sc_item1);
                if (mIndex == 1)
                    rootLayout.setBackgroundResource(R.drawable.bg_home_sc_item2);
                if (mIndex == 2)
                    rootLayout.setBackgroundResource(R.drawable.bg_home_sc_item3);
                if (mIndex == 3)
                    rootLayout.setBackgroundResource(R.drawable.bg_home_sc_item4);
                if (mIndex == 4)
                    rootLayout.setBackgroundResource(R.drawable.bg_home_sc_item5);
            }
            name.setText(bean.getName());
            // Only these four exact region names change the icon and its badge background; any
            // other name keeps whatever the layout defines.
            switch (bean.getName()) {
                case "亚洲":
                    ra_icon.setImageResource(R.drawable.icon_home_dz2);
                    ra_bg.setBackgroundResource(R.drawable.home_dz_bg1);
                    break;
                case "欧洲":
                    ra_icon.setImageResource(R.drawable.icon_home_dz3);
                    ra_bg.setBackgroundResource(R.drawable.home_dz_bg1);
                    break;
                case "中国内地":
                    ra_icon.setImageResource(R.drawable.icon_home_dz4);
                    ra_bg.setBackgroundResource(R.drawable.home_dz_bg1);
                    break;
                case "北美洲":
                    ra_icon.setImageResource(R.drawable.icon_home_dz1);
                    ra_bg.setBackgroundResource(R.drawable.home_dz_bg2);
                    break;
            }
            // The large image and the "more" text both report the bean's type and jump id, so the
            // listener cannot tell which of the two was tapped.
            GlideUtil.glideLoadImgDefRadius(context, bean.getImage(), bigbg);
            bigbg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean.getType(),bean.getJump_id());
                }
            });

            tv_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean.getType(),bean.getJump_id());
                }
            });
        }

            // Only one of the two lists is taken from the bean; the other keeps its initial empty
            // list, and the city adapter below checks the same type to choose between them.
            if (bean.getType() == 1) {
                country_list = bean.getCountry_list();
            }else{
                city_list = bean.getCity_list();
            }

            scenic_list = bean.getScenic_list();
            // The divider above the scenic row is shown only when there is at least one scenic
            // item.
            if (scenic_list != null && scenic_list.size() > 0){
                scenicLine.setVisibility(VISIBLE);
               
            } else {
                scenicLine.setVisibility(GONE);
            }

        final LinearLayoutManager scmanager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
         recyclerViewSc.setLayoutManager(scmanager);
         // The scenic adapter reads scenic_list at bind time, so the list captured from the bean
         // is what it displays.
         recyclerViewSc.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
             @Override
             public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                 return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_scene3, parent, false));
             }

             @Override
             public void onBindViewHolder(BaseViewHolder holder, final int position) {
                 final HomeScInfo.DataBean.ScenicListBean scenicListBean = scenic_list.get(position);
                 holder.setText(R.id.tv_scene_name, scenicListBean.getName());
                 GlideUtil.glideLoadImg(mContext, scenicListBean.getImage(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_scene_img), RoundedCornersTransformation.CornerType.ALL);
                 // Shows the spot count with a fixed text suffix appended.
                 holder.setText(R.id.tj_num, scenicListBean.getSpot_num()+"处讲解");
                 holder.setText(R.id.sc_tag, scenicListBean.getTag());
                 // The tag text and its icon both come from the same tag value, and
                 // HomeUtils.getIcon maps that tag to a drawable id.
                 holder.setImageResource(R.id.sc_tag_img, HomeUtils.getIcon(scenicListBean.getTag()));
                 holder.getView(R.id.rl_hot_scene).setOnClickListener(new OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         listener.onScenicClick(scenicListBean);
                     }
                 });
             }

             @Override
             public int getItemCount() {
                 // Returns 0 for a null list, so an absent list shows an empty row.
                 return scenic_list == null ? 0 : scenic_list.size();
             }
         });



         final LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
         recyclerView.setLayoutManager(manager);
         recyclerView.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
             @Override
             public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                 return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_city3, parent, false));
             }

             @Override
             public void onBindViewHolder(BaseViewHolder holder, final int position) {
                 // The type is read from the captured bean on every bind, so it matches the branch
                 // getItemCount used as long as the bean is not changed afterwards. Type 1 rows
                 // show a country with its city count and call onConClick; other rows show a city
                 // with its scene count and call onCityClick.
                 if (bean.getType() == 1) {
                     final HomeScInfo.DataBean.CountryListBean countryListBean = country_list.get(position);
                     holder.setText(R.id.tv_city_name, countryListBean.getName());
                     GlideUtil.glideLoadImg(mContext, countryListBean.getImage(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_city_img), RoundedCornersTransformation.CornerType.ALL);
                     holder.setText(R.id.sc_num, countryListBean.getCity_num()+"个城市");
                     holder.getView(R.id.rl_hot_city).setOnClickListener(new OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             listener.onConClick(countryListBean);
                         }
                     });
                 }else{
                     final HomeScInfo.DataBean.CityListBean cityListBean = city_list.get(position);
                     holder.setText(R.id.tv_city_name, cityListBean.getName());
                     GlideUtil.glideLoadImg(mContext, cityListBean.getImage(), R.drawable.bg_default_country, (ImageView) holder.getView(R.id.iv_city_img), RoundedCornersTransformation.CornerType.ALL);
                     holder.setText(R.id.sc_num, cityListBean.getScene_num()+"处景点");
                     holder.getView(R.id.rl_hot_city).setOnClickListener(new OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             listener.onCityClick(cityListBean);
                         }
                     });
                 }
             }

             @Override
             public int getItemCount() {
                 // The count comes from the same list that onBindViewHolder indexes into, chosen
                 // by the same type check, so positions stay within bounds.
                 if (bean.getType() == 1) {
                     return country_list == null ? 0 : country_list.size();
                 } else {
                     return city_list == null ? 0 : city_list.size();
                 }
             }
         });

    }

    /**
     * Receives every tap from the card: onClick for the header image or the "more" text with the
     * bean's type and jump id, and one callback per kind of list item.
     */
    public interface OnRAClickListener {
        void onClick(int type,int id);

        void onCityClick(HomeScInfo.DataBean.CityListBean cityBean);

        void onConClick(HomeScInfo.DataBean.CountryListBean conBean);

        void onScenicClick(HomeScInfo.DataBean.ScenicListBean scBean);
    }
}
