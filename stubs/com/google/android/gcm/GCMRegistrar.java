/*
 * Stand-in for the GCM client library (not served; it needs a device's Google services): the
 * registration state, kept in the SharedPreferences "com.google.android.gcm". A device without
 * the package com.google.android.gsf has no GCM, and checkDevice refuses it.
 */
package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class GCMRegistrar {
    static final String GSF_PACKAGE = "com.google.android.gsf";
    private static final String PREFERENCES = "com.google.android.gcm";

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GSF_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new UnsupportedOperationException("Device does not have package " + GSF_PACKAGE);
        }
    }

    /**
     * The app must declare its own C2D_MESSAGE permission.
     */
    public static void checkManifest(Context context) {
        String permission = context.getPackageName() + ".permission.C2D_MESSAGE";
        try {
            context.getPackageManager().getPermissionInfo(permission, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Application does not define permission " + permission);
        }
    }

    /**
     * "" while the device is not registered.
     */
    public static String getRegistrationId(Context context) {
        return preferences(context).getString("regId", "");
    }

    /**
     * Asks GSF for a registration id; the answer comes later as a REGISTRATION intent.
     */
    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
        intent.setPackage(GSF_PACKAGE);
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        StringBuilder senders = new StringBuilder();
        for (String senderId : senderIds) {
            senders.append(senders.length() > 0 ? "," : "").append(senderId);
        }
        intent.putExtra("sender", senders.toString());
        context.startService(intent);
    }

    public static boolean isRegisteredOnServer(Context context) {
        return preferences(context).getBoolean("onServer", false);
    }

    static void setRegistrationId(Context context, String regId) {
        preferences(context).edit().putString("regId", regId).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
