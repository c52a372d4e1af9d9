/*
 * Adds a raster tile overlay to an AMap instance: addScope builds a 256-by-256 URL tile provider,
 * configures a disk cache and keeps the resulting overlay in scopeTileOverlay.
 */
package com.melrevik.mjtt_an_pro.map;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

public class AMapMapWMS {

    private Context mContext;
    private AMap aMap;
    private MapView mMapView;

    protected void addScope() {

        UrlTileProvider tileUrl = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int i1, int i2, int i3) {

                Log.d("addScope", "---addScope-- x= " + i1 + "   y = " + i2 + "   zoom = " + i3);


                // Tiles are addressed as zoom/x_y.png, e.g. x=3, y=5, zoom=10 gives the path
                // all/10/3_5.png.
                String strURL = "http://tiles.maptiles.example:80/all/" + i3 + "/" + i1 + "_" + i2 + ".png";

                URL url = null;
                try {
                    Log.d("addScope", "---addScope-- url= " + strURL);

                    // The string goes through APIUtil.url first; a malformed result is logged and
                    // the tile URL becomes null.
                    url = new URL(APIUtil.url(strURL));
                } catch (MalformedURLException e) {
                    Log.d("addScope", "---addScope-- error= " + e.toString());

                    e.printStackTrace();
                    return null;
                }
                return url;
            }
        };


        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();


        // Tiles are cached on disk in a fixed directory with a cache size of 100.
        tileOverlayOptions.tileProvider(tileUrl)
                .diskCacheDir("/storage/amap/cache")
                .diskCacheEnabled(true)//可以使用硬盘缓存
                .diskCacheSize(100);

        scopeTileOverlay = aMap.addTileOverlay(tileOverlayOptions);

    }

    TileOverlay scopeTileOverlay;


}
