/*
 * Hosts a single fragment chosen by the integer "type" extra. Type 0 builds an error-correction
 * fragment and 1 an image-swap fragment, both from the city, scenic and child name strings. Type 2
 * builds a scenic-spot fragment from the parcelled city and scene objects, and 3 an album-details
 * fragment from the "idd" number. onCreate reads every extra, builds the chosen fragment and loads
 * it into the fl_fragment_ac container. getResources is overridden so text sizes ignore the system
 * font scale.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.base.BaseSupportActivity;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.ErrorCorrectingFragment;
import com.melrevik.mjtt_an_pro.ui.fragment.first.child.ShowBeautyFragment;
import com.melrevik.mjtt_an_pro.util.Utils;

public class FragmentInitActivity extends BaseSupportActivity {

    private BaseFragment baseFragment;
    private String mCityName;
    private String mScenicName;
    private String mChildName;
    private int idd;

    /**
     * Runs every time resources are fetched, and each call overwrites the configuration with
     * defaults, so the default font scale is back in force whatever the system setting is.
     */
    @Override
    public Resources getResources() // 禁止app字体大小跟随系统字体大小调节
    {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Supplies only the two parcelled objects and the type, which is what type 2 reads; the name
     * strings for types 0 and 1, and "idd" for type 3, must come from intents built elsewhere.
     */
    public static void starts(Context context, CityResponse cityResponse, ScenicSpotResponse scenicSpotResponse, int type) {
        Intent intent = new Intent(context, FragmentInitActivity.class);
        intent.putExtra("city_obj", cityResponse);
        intent.putExtra("scene_obj", scenicSpotResponse);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_fragment);

        // 获取intent，并且得到值
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // A missing "type" extra defaults to 0, which selects the error-correction branch.
        int type = intent.getIntExtra("type", 0);
        mCityName = intent.getStringExtra("city");
        mScenicName = intent.getStringExtra("scenic");
        mChildName = intent.getStringExtra("child");
        idd = intent.getIntExtra("idd", 0);

        if (type == 0) {
            bundle.putString("extra_state_name", "纠错误");
            bundle.putString("city", mCityName);
            bundle.putString("scenic", mScenicName);
            bundle.putString("child", mChildName);
            baseFragment = ErrorCorrectingFragment.newInstance(bundle);
        } else if (type == 1) {
            baseFragment = ShowBeautyFragment.newInstance("换配图", mCityName, mScenicName, mChildName);
        } else if (type == 2) {
            // Both objects must be present in the intent, as starts puts them; if either is
            // missing, the getId and getName calls below fail on null.
            ScenicSpotResponse scenicSpotResponse = intent.getParcelableExtra("scene_obj");
            CityResponse cityResponse = intent.getParcelableExtra("city_obj");
            bundle.putInt("city_id", cityResponse.getId());
            bundle.putString("city_name", cityResponse.getName());
            bundle.putString("sceneId", scenicSpotResponse.getId());
            bundle.putInt("type", 3344);
            baseFragment = ScenicSpotFragment.newInstance(bundle);
        } else if (type == 3) {
            // The int becomes its decimal string, so a missing "idd" is passed on as "0".
            bundle.putString("id", idd + "");
            baseFragment = NewAlbumDetailsFragment.newInstance(bundle);
        }
        loadRootFragment(R.id.fl_fragment_ac, baseFragment);
    }

}
