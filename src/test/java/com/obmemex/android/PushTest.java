/*
 * Robolectric tests for the push path, each run against a StubServer started before it and stopped
 * after it. A GCM receive intent goes to GCMReceiver, which starts DORDERIANotificationService.
 * That service posts a system notification and starts NotificationDialogActivity with the parsed
 * messages. Without the GCM package, the same service polls the server's outbox instead. The other
 * tests cover the GCM registration retry, the starting-class lookup, toasts, and user settings
 * saved locally and on the server. Every assertion reads what the shared Robolectric application
 * recorded: started services, started activities, posted notifications, dialogs and toasts.
 */
package com.obmemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.dorderia.mbp.StubServer;
import com.dorderia.mbp.application.DORDERIANotificationService;
import com.obmemex.android.notification.AppPushSetting;
import com.obmemex.android.notification.NotificationDialogActivity;
import com.obmemex.android.notification.NotificationMessage;
import com.obmemex.android.notification.NotificationServiceSetting;
import com.obmemex.android.notification.NotificationToast;
import com.obmemex.android.notification.gcm.GCMIntentService;
import com.obmemex.android.notification.gcm.GCMReceiver;
import com.obmemex.android.notification.usersetting.BaseUserSetting;
import com.obmemex.android.notification.usersetting.UserSettingHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import merchant.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Gives the tests a concrete setting type to construct; it adds nothing to BaseUserSetting
     * beyond passing the context on.
     */
    public static class AppUserSetting extends BaseUserSetting {
        private static final long serialVersionUID = 1L;

        public AppUserSetting(Context context) {
            super(context);
        }
    }

    /**
     * Shared by every test; its shadow records started services and activities, and these recorded
     * starts are what the tests pull intents from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MerchantApiServer server;

    @Before
    public void start() throws Exception {
        // The stub server must be up before any code under test talks to it; stop() shuts it down
        // so the next test gets a fresh one.
        server = StubServer.start(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Re-reads the shadow NotificationManager on every call, so the waitFor conditions see
     * notifications posted after polling began.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * String.valueOf turns a missing EXTRA_TEXT into the text "null", so a failed assertion shows
     * that instead of throwing.
     */
    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void gcmMessageBecomesANotificationAndADialog() {
        // The polling test below does not install this package and expects isGCMSupport() to be
        // false.
        PackageInfo gsf = new PackageInfo();
        gsf.packageName = "com.google.android.gsf";
        shadowOf(app.getPackageManager()).installPackage(gsf);
        // Drops the service the app started at launch, so the next started service is the one
        // GCMReceiver starts.
        shadowOf(app).clearStartedServices();

        // Message extras as a GCM push carries them; messageId "42" is later read back as the int
        // 42, and the brace-less arguments fragment yields "55" for orderId.
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE");
        received.putExtra("content", "Your \"cheese cake\" is ready.");
        received.putExtra("messageId", "42");
        received.putExtra("sendDate", "2026-12-01T09:30:00.000");
        received.putExtra("arguments", "\"orderId\": \"55\"");
        new GCMReceiver().onReceive(app, received);
        // Robolectric only records started services, so the test builds the service itself from
        // the recorded intent.
        Intent handedOn = shadowOf(app).getNextStartedService();
        assertEquals(DORDERIANotificationService.class.getName(), handedOn.getComponent().getClassName());

        Robolectric.buildService(DORDERIANotificationService.class, handedOn).create().startCommand(0, 1);
        // The notification is awaited rather than checked at once, so a post made off the test
        // thread is still seen.
        StubServer.waitFor(() -> notifications().size() == 1);
        assertTrue(NotificationServiceSetting.isGCMSupport());
        assertEquals("Your \"cheese cake\" is ready.", text(notifications().get(0)));
        assertEquals("MBP", String.valueOf(notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));

        // Besides the notification, the service starts the dialog activity with an ArrayList of
        // NotificationMessage under "messageList".
        Intent dialogIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        NotificationMessage message = ((ArrayList<NotificationMessage>) dialogIntent.getSerializableExtra("messageList")).get(0);
        assertEquals(42, message.getMessageId());
        assertEquals("55", message.getArgument("orderId"));
        // setup() runs the activity lifecycle, which shows an AlertDialog with the message
        // content.
        Robolectric.buildActivity(NotificationDialogActivity.class, dialogIntent).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your \"cheese cake\" is ready.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void withoutGcmTheServicePollsTheOutbox() {
        // the app started its service when it started
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DORDERIANotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DORDERIANotificationService.class, started).create().startCommand(0, 1);
        StubServer.waitFor(() -> notifications().size() == 2);
        assertFalse(NotificationServiceSetting.isGCMSupport());
        List<String> texts = new ArrayList<>();
        for (Notification notification : notifications()) {
            texts.add(text(notification));
        }
        // Arrival order is not asserted, so the texts are checked with contains; the list's
        // toString is the failure message.
        assertTrue(texts.toString(), texts.contains("Your cake is ready.") && texts.contains("Free coffee today."));
        assertEquals(NotificationDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gcmRetryRegistersWithTheSenderAfterARegistrationId() {
        // Settings are initialised before the sender id and registration id are set.
        NotificationServiceSetting.getDeviceInfoWithInit(app);
        NotificationServiceSetting.setSenderId("100000000001");
        GCMIntentService.setRegistrationId(app, "reg-1");
        shadowOf(app).clearStartedServices();
        // A registration intent carrying the SERVICE_NOT_AVAILABLE error triggers the retry.
        Intent retry = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE");
        Robolectric.buildService(GCMIntentService.class, retry).create().startCommand(0, 1);
        // peek does not consume the intent, so the following getNextStartedService still returns
        // it; the retry intent's "sender" extra must equal the configured sender id.
        StubServer.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals("100000000001", shadowOf(app).getNextStartedService().getStringExtra("sender"));
    }

    @Test
    public void launcherOutsideThePackageIsTheStartingClass() {
        // Registers a component named after this test class with a MAIN action and INFO category
        // filter; the activity is added before its filter. getStartingClass must resolve it to
        // PushTest itself.
        ComponentName launcher = new ComponentName(app.getPackageName(), PushTest.class.getName());
        IntentFilter info = new IntentFilter(Intent.ACTION_MAIN);
        info.addCategory(Intent.CATEGORY_INFO);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, info);
        assertEquals(PushTest.class, new AppPushSetting().getStartingClass(app));
    }

    @Test
    public void toastShows() {
        new NotificationToast(app, "Saved").show();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userSettingsAreSavedAndReadLocallyAndOnTheServer() {
        // save() must report success; two fresh instances then read the values back, one from
        // local storage and one from the server.
        AppUserSetting setting = new AppUserSetting(app);
        setting.setLanguage("zh_TW");
        setting.setPushAlertOn(false);
        assertTrue(setting.save());

        AppUserSetting local = new AppUserSetting(app);
        assertTrue(UserSettingHelper.readFromLocal(app, local));
        assertEquals("zh_TW", local.getLanguage());
        assertFalse(local.isPushAlertOn());

        AppUserSetting remote = new AppUserSetting(app);
        // readServer is polled until it returns true; the remote copy must carry the same
        // language, alert flag and device id as the saving instance.
        StubServer.waitFor(remote::readServer);
        assertEquals("zh_TW", remote.getLanguage());
        assertFalse(remote.isPushAlertOn());
        assertEquals(setting.getDeviceId(), remote.getDeviceId());
    }
}
