package com.melrevik.mjtt_an_pro;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Mapbox SDK's native library, which the JVM cannot load: its calls made while a screen starts do nothing.
 * Every test has these shadows (robolectric.properties).
 */
public final class MapNatives {

    private MapNatives() {
    }

    @Implements(className = "com.mapbox.mapboxsdk.net.NativeConnectivityListener", isInAndroidSdk = false)
    public static class ConnectivityListener {
        @Implementation
        protected void initialize() {
        }

        @Implementation
        protected void nativeOnConnectivityStateChanged(boolean connected) {
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.maps.renderer.MapRenderer", isInAndroidSdk = false)
    public static class Renderer {
        @Implementation
        protected void nativeInitialize(Object renderer, float pixelRatio, String localIdeographFontFamily) {
        }

        @Implementation
        protected void finalize() {
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.storage.FileSource", isInAndroidSdk = false)
    public static class Files {
        @Implementation
        protected void initialize(String accessToken, String cachePath) {
        }

        @Implementation
        protected void finalize() {
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView", isInAndroidSdk = false)
    public static class Map {
        @Implementation
        protected void nativeInitialize(Object nativeMapView, Object fileSource, Object mapRenderer, float pixelRatio, boolean crossSourceCollisions) {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
