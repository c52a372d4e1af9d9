package com.melrevik.mjtt_an_pro.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrevik.mjtt_an_pro.TestBackend;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.api.RetrofitAPI;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.Utils;

import org.json.JSONObject;

import java.util.function.BooleanSupplier;

import server.Server;

/** A new user signed in by SMS code on the stand-in server, and waiting for the app's replies. */
final class PayUser {

    private PayUser() {
    }

    /** Signs a new phone number in as the SMS-code login does; the server's record of the user is returned. */
    static JsonObject login(String phone) throws Exception {
        Server server = TestBackend.start();
        RetrofitAPI api = APIUtil.getApi();
        api.loginGetAuthCode(Utils.jsonStr2RequestBody("{\"phone_number\":\"" + phone + "\"}")).execute();
        String body = api.phoneCodeLogin(Utils.jsonStr2RequestBody("{\"phone_number\":\"" + phone
                + "\",\"verification_code\":\"" + server.codes.get(phone) + "\"}")).execute().body().string();
        UserModel model = new Gson().fromJson(new JSONObject(body).getJSONObject("data").toString(), UserModel.class);
        SharePreUtil.getInstance().putBoolean("key_is_login", true);
        BaseApplication.getInstance().setModel(model);
        SharePreUtil.getInstance().saveObject("key_user_model", model);
        return server.tokens.get(model.getToken());
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** The text of a view in the row the adapter makes for the position. */
    static String text(ViewGroup parent, RecyclerView.Adapter adapter, int position, int id) {
        RecyclerView.ViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }
}
