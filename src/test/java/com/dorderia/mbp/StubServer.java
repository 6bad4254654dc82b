package com.dorderia.mbp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.net.URL;
import java.util.function.BooleanSupplier;

import merchant.MerchantApiServer;

/**
 * Test helpers: the stand-in server on the port the app's domain string names, and waiting for
 * the app's background requests under Robolectric's paused main looper.
 */
public final class StubServer {
    private StubServer() {
    }

    public static MerchantApiServer start(Context context) throws Exception {
        return new MerchantApiServer(new URL("http://" + context.getString(R.string.domain)).getPort()).start();
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
