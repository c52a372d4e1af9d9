/*
 * Hosts one of four fragments in the single fl_fragment_ac container, chosen by the int extra
 * "type": 0 builds an error-correction fragment and 1 a picture-replacement fragment, both from
 * the city, scenic and child name extras, 2 builds a scenic spot fragment from the parcelable city
 * and scene objects, and 3 builds an album detail fragment from the idd extra. The static starts
 * helper fills only city_obj, scene_obj and type, so a launch through it leaves the name extras
 * null and idd at 0.
 */
package com.melrevik.mjtt_an_pro.module.fragment_ac;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseFragment;
import com.melrevik.mjtt_an_pro.module.fragment.ScenicSpot.ScenicSpotFragment;
import com.melrevik.mjtt_an_pro.module.fragment.SecondTabFragment.child.NewAlbumDetailsFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.ErrorCorrectingFragment;
import com.melrevik.mjtt_an_pro.module.fragment.first.child.ShowBeautyFragment;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.util.Utils;

public class FragmentInitActivity extends BaseActivity {

    private BaseFragment baseFragment;
    private String mCityName;
    private String mScenicName;
    private String mChildName;
    private int idd;
    @Override
    public Resources getResources() {
        // Every call resets the Resources configuration to defaults (for example font scale 1)
        // before returning it, so text on this screen keeps default sizing whatever the system
        // settings are.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }


    /**
     * Only puts city_obj, scene_obj and type; type 2 is the branch in onCreate that reads the two
     * parcelables.
     */
    public static void starts(Context context, CityResponse cityObj, ScenicSpotResponse sceneObj, int type) {
        Intent starter = new Intent(context, FragmentInitActivity.class);
        starter.putExtra("city_obj", cityObj);
        starter.putExtra("scene_obj", sceneObj);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_fragment);
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // A missing "type" extra reads as 0 and so selects the error-correction branch.
        int aInt = intent.getIntExtra("type", 0);
        mCityName = intent.getStringExtra("city");
        mScenicName = intent.getStringExtra("scenic");
        mChildName = intent.getStringExtra("child");
        idd = intent.getIntExtra("idd", 0);


        if (aInt == 0) {
            bundle.putString("extra_state_name", "纠错误");
            bundle.putString("city", mCityName);
            bundle.putString("scenic", mScenicName);
            bundle.putString("child", mChildName);
            baseFragment = ErrorCorrectingFragment.newInstance(bundle);
        } else if (aInt == 1) {
            baseFragment = ShowBeautyFragment.newInstance("换配图", mCityName, mScenicName, mChildName);
        } else if (aInt == 2) {
            // The scene object is read only in this branch, and its id becomes the "sceneId"
            // bundle entry.
            ScenicSpotResponse scenicSpotResponse = intent.getParcelableExtra("scene_obj");
            CityResponse cityResponse = intent.getParcelableExtra("city_obj");
            // The city is optional; without it the bundle simply has no city_id or city_name
            // entries.
            if (cityResponse != null) {
                bundle.putInt("city_id", cityResponse.getId());
                bundle.putString("city_name", cityResponse.getName());
            }
            bundle.putString("sceneId", scenicSpotResponse.getId());
            // The fixed value 3344 is handed to ScenicSpotFragment unchanged under the key "type".
            bundle.putInt("type", 3344);
            baseFragment = ScenicSpotFragment.newInstance(bundle);
        } else if (aInt == 3) {
            // The int id is passed as a string, e.g. idd 42 becomes "42"; a missing idd extra
            // gives "0".
            bundle.putString("id",""+idd);
            baseFragment = NewAlbumDetailsFragment.newInstance(bundle);
        }
        loadRootFragment(R.id.fl_fragment_ac,baseFragment);

    }
}
