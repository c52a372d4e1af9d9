/*
 * Builds one selectable tile for a city-brochure plan image: it shows the bean's name, sizes
 * itself to a third of the screen width after 47dp of margin, and reports taps with its bean
 * through CallBack. The highlight is chosen by updateData, which the constructor runs once with
 * the given name and which can be called again with the currently selected name.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.util.Utils;

public class CityBagImageIndexView extends LinearLayout{
    private Context context;
    private String name;
    private CallBack callBack;
    private FrameLayout image_index_layout;
    private TextView index_text;
    private CityBrochureEntryInfo.PlanImageBean bean;
    public interface CallBack{
         void onTap(CityBrochureEntryInfo.PlanImageBean bean);

    }
    public CityBagImageIndexView(Context context, String name, CityBrochureEntryInfo.PlanImageBean bean, CallBack callBack) {
        super(context);
        this.context=context;
        // Fields are set before initView because it reads bean and name.
        this.bean=bean;
        this.name=name;
        this.callBack=callBack;
        initView(context);
     }

    public void  updateData(String name){
        // name must be non-null; a match with the bean's name gives white text on the selected
        // background, any other name the unselected look.
        if (name.equals(bean.getName())){
            index_text.setTextColor(Color.parseColor("#ffffff"));
            image_index_layout.setBackgroundResource(R.drawable.bg_city_bag_image_se);
        }else{
            index_text.setTextColor(Color.parseColor("#FC6259"));
            image_index_layout.setBackgroundResource(R.drawable.bg_city_bag_image_un);
        }
    }
  private void initView(Context context){

      LayoutInflater.from(context).inflate(R.layout.view_city_bag_image_index,this);
      index_text=findViewById(R.id.index_text);
      index_text.setText(bean.getName());
      image_index_layout=findViewById(R.id.image_index_layout);
      ViewGroup.LayoutParams layoutParams = image_index_layout.getLayoutParams();
      // E.g. a 1080px screen with 141px of margin gives (1080 - 141) / 3 = 313px, integer division
      // dropping any remainder.
      layoutParams.width=(Utils.getScreenWidth(context) - Utils.dip2Px(context, 47))/3;
      image_index_layout.setLayoutParams(layoutParams);
      image_index_layout.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
              callBack.onTap(bean);

          }
      });
      updateData(name);

    }
}
