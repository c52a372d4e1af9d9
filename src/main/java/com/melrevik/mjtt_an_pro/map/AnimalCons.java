/*
 * Shared evaluator interpolating a LatLng linearly for animations.
 */
package com.melrevik.mjtt_an_pro.map;

import android.animation.TypeEvaluator;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class AnimalCons {

    public static final TypeEvaluator<LatLng> LATLNG_EVALUATOR = new TypeEvaluator<LatLng>() {
        // One instance is reused by every evaluate call, so each returned value is overwritten by
        // the next; e.g. fraction 0.25 from latitude 30 to 34 gives 31.
        private final LatLng latLng = new LatLng();

        @Override
        public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
            latLng.setLatitude(startValue.getLatitude()
                    + ((endValue.getLatitude() - startValue.getLatitude()) * fraction));
            latLng.setLongitude(startValue.getLongitude()
                    + ((endValue.getLongitude() - startValue.getLongitude()) * fraction));
            return latLng;
        }
    };

}
