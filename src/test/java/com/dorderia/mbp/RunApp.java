/*
 * Boots the app under Robolectric against a local MerchantApiServer and prints its first screen as
 * text. run resolves the launcher activity from the package manager's launch intent, sets it up,
 * and polls until the loading icon is hidden before printing; the server is stopped in finally
 * even when launching fails. screen and texts walk the view tree depth first, and AppShellTest
 * reuses screen to assert on what a screen shows.
 */
package com.dorderia.mbp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import merchant.MerchantApiServer;

/**
 * The start command (mvn -q test -Dtest=RunApp): starts the stand-in server, launches the
 * manifest's launcher activity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MerchantApiServer server = StubServer.start(app);
        try {
            // The activity class comes from the manifest's launch intent and is loaded by name;
            // with no launcher activity the intent is null and the next line throws.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // waitFor idles the paused main looper between checks, so the app's request callbacks
            // can run and the loading icon can be hidden.
            StubServer.waitFor(() -> activity.findViewById(R.id.loading_icon).getVisibility() != View.VISIBLE);
            System.out.println(screen(activity));
        } finally {
            server.stop();
        }
    }

    /**
     * The action bar title, then the texts and list rows of the visible views, then an open
     * dialog.
     */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== ").append(activity.getActionBar().getTitle()).append(" ==\n");
        texts(activity.getWindow().getDecorView(), out, "");
        // The latest dialog may already be dismissed, which is why it is printed only while it is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), out, "");
        }
        return out.toString();
    }

    /**
     * Appends one line per non-empty TextView under view and skips hidden subtrees whole. An
     * AdapterView is rendered from its adapter rather than from its child views, one line per
     * item, so rows not laid out still appear; a row's own lines are joined, e.g. texts Cake and
     * 99.6 become "- Cake | 99.6".
     */
    private static void texts(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView is printed and not descended into; an empty one is neither an AdapterView nor
        // a ViewGroup, so it adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
                // A null convertView makes the adapter build a fresh row with the list as its
                // parent, and its texts go to a separate buffer so they can be joined into one
                // line.
                texts(list.getAdapter().getView(i, null, (ViewGroup) view), row, "");
                out.append(indent).append("- ").append(row.toString().trim().replace("\n", " | ")).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }
}
