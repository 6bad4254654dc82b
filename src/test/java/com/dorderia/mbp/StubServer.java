/*
 * Shared setup for the Robolectric tests: starting the MerchantApiServer, opening an app screen
 * with merchant 1 preset, storing a login, and polling for asynchronous results. The main looper
 * is paused, so work the app posts back from its request threads runs only when a test idles it;
 * waitFor does that between checks, and every test that waits on a network result depends on it.
 */
package com.dorderia.mbp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorderia.mbp.application.DORDERIAApplication;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.getportalconfigbyindustry.MerchantCardType;
import com.dorderia.mbp.database.DBHelper;
import com.dorderia.mbp.service.main.MainActivity;
import com.google.gson.Gson;

import java.net.URL;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import merchant.MerchantApiServer;

/**
 * Test helpers: the stand-in server on the port the app's domain string names, and waiting for
 * the app's background requests under Robolectric's paused main looper.
 */
public final class StubServer {
    private StubServer() {
    }

    public static MerchantApiServer start(Context context) throws Exception {
        // The port is parsed from the domain resource as a URL, so the server and the app's
        // requests use one port; a domain with no explicit port gives getPort -1.
        return new MerchantApiServer(new URL("http://" + context.getString(R.string.domain)).getPort()).start();
    }

    /**
     * The app as MainActivity leaves it for merchant 1, which then opens a screen as
     * NavigationActivity's start method asks; the screen is set up and returned.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Consumer<NavigationActivity> start) {
        // Merchant 1 with one GOLD card type is set on the application before MainActivity is
        // built, so the screen opened next starts with a current merchant.
        DORDERIAApplication application = (DORDERIAApplication) RuntimeEnvironment.getApplication();
        application.setCurrentMerchantCardType(new Gson().fromJson(
                "{merchantId: 1, companyName: 'Dorderia Bakery', cardTypes: [{cardType: 'GOLD'}]}", MerchantCardType.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.accept(main);
        // start must make main start an activity; with none, intent is null and the next line
        // throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            return (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public static void login() {
        // Stores user 101, membership 501 and token tok-ann for merchant 1, the values the
        // server's login gives, so a test can act as a logged-in member without the login dialog.
        new DBHelper(RuntimeEnvironment.getApplication()).insertUserIdByMerchant(1, 101, 501, "tok-ann");
    }

    /**
     * Polls done about every 10 ms for up to 10 seconds, idling the main looper after each sleep
     * so posted callbacks can make it true; a condition already true returns at once without
     * idling. A timeout or interruption fails the test with an AssertionError.
     */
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
