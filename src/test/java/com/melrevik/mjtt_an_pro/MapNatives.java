package com.melrevik.mjtt_an_pro;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Mapbox SDK's native library, which the JVM cannot load: its calls do nothing, except that the render surface
 * and the style count as ready at once (so the map's Java side runs), and what the app puts into GeoJSON sources
 * (the annotation plugin's markers and lines) is kept in {@link GeoJson#SENT}.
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
        protected void nativeInitialize(@ClassName("com.mapbox.mapboxsdk.maps.renderer.MapRenderer") Object renderer,
                float pixelRatio, String localIdeographFontFamily) {
            if (renderer instanceof GLSurfaceView.Renderer) {
                new Handler(Looper.getMainLooper()).post(() -> ((GLSurfaceView.Renderer) renderer).onSurfaceCreated(null, null));
            }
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
        @RealObject
        private Object map;

        @Implementation
        protected void nativeInitialize(Object nativeMapView, Object fileSource, Object mapRenderer, float pixelRatio, boolean crossSourceCollisions) {
        }

        @Implementation
        protected void nativeSetStyleUrl(String url) {
            new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(map, "onDidFinishLoadingStyle"));
        }

        @Implementation
        protected CameraPosition nativeGetCameraPosition() {
            return CameraPosition.DEFAULT;
        }

        /** The style's layers and sources (the localization plugin goes through them): none. */
        @Implementation
        protected com.mapbox.mapboxsdk.style.layers.Layer[] nativeGetLayers() {
            return new com.mapbox.mapboxsdk.style.layers.Layer[0];
        }

        @Implementation
        protected com.mapbox.mapboxsdk.style.sources.Source[] nativeGetSources() {
            return new com.mapbox.mapboxsdk.style.sources.Source[0];
        }

        @Implementation
        protected void finalize() {
        }
    }

    /** What the app last put into each GeoJSON source, by the source's id. */
    @Implements(className = "com.mapbox.mapboxsdk.style.sources.GeoJsonSource", isInAndroidSdk = false)
    public static class GeoJson {
        public static final java.util.Map<String, FeatureCollection> SENT = new ConcurrentHashMap<>();
        private String id;

        /** The features last put into the annotation plugin's sources of a kind: "symbol" (markers) or "line". */
        public static List<Feature> features(String kind) {
            List<Feature> out = new ArrayList<>();
            SENT.forEach((source, c) -> {
                if (source.startsWith("mapbox-android-" + kind + "-source")) {
                    out.addAll(c.features());
                }
            });
            return out;
        }

        @Implementation
        protected void initialize(String id, Object options) {
            this.id = id;
        }

        @Implementation
        protected void nativeSetFeatureCollection(FeatureCollection features) {
            SENT.put(id, features);
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.sources.Source", isInAndroidSdk = false)
    public static class Source {
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.sources.ImageSource", isInAndroidSdk = false)
    public static class Image {
    }

    /** A layer keeps its visibility (the location layer reads it back before it shows or hides itself). */
    @Implements(className = "com.mapbox.mapboxsdk.style.layers.Layer", isInAndroidSdk = false)
    public static class Layer {
        private Object visibility = "visible";

        @Implementation
        protected void nativeSetLayoutProperty(String name, Object value) {
            if ("visibility".equals(name)) {
                visibility = value;
            }
        }

        @Implementation
        protected Object nativeGetVisibility() {
            return visibility;
        }
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.SymbolLayer", isInAndroidSdk = false)
    public static class Symbols extends Layer {
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.LineLayer", isInAndroidSdk = false)
    public static class Lines {
    }

    @Implements(className = "com.mapbox.mapboxsdk.style.layers.RasterLayer", isInAndroidSdk = false)
    public static class Raster {
    }

    /** The location layer's accuracy circle (LocationComponent, once the location permission is granted). */
    @Implements(className = "com.mapbox.mapboxsdk.style.layers.CircleLayer", isInAndroidSdk = false)
    public static class Circles extends Layer {
    }

    /** The offline regions' manager (TestMapActivity gets it once its map is ready). */
    @Implements(className = "com.mapbox.mapboxsdk.offline.OfflineManager", isInAndroidSdk = false)
    public static class Offline {
    }
}
