package com.melrevik.mjtt_an_pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import server.Server;

/**
 * The stand-in backend on 127.0.0.1, started once for all tests, with the app pointed at it; and, as Android
 * would, the app's music service created for the screens that bind it.
 */
public final class TestBackend {

    private static Server server;

    static {
        // Retrofit hands its callbacks to the main thread only on Android's VM, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestBackend() {
    }

    public static synchronized Server start() {
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox has its own server: the app talks to this one
        System.setProperty("api.base", server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NewMusicService.class);
        NewMusicService service = Robolectric.buildService(NewMusicService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        return server;
    }
}
