package com.melrevik.mjtt_an_pro.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import java.util.function.BooleanSupplier;


/** A new user signed in by SMS code on the stand-in server, and waiting for the app's replies. */
final class PayUser {

    private PayUser() {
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
