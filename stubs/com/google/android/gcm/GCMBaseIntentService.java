/*
 * Stand-in for the GCM client library (not served; it needs a device's Google services): the
 * service that GCM's REGISTRATION and RECEIVE intents are handed to, dispatched to its callbacks.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class GCMBaseIntentService extends IntentService {
    private static PowerManager.WakeLock wakeLock;

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected String[] getSenderIds(Context context) {
        throw new IllegalStateException("sender ids not set");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected void onDeletedMessages(Context context, int total) {
    }

    /**
     * True asks to register again.
     */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            Context context = getApplicationContext();
            if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
                String error = intent.getStringExtra("error");
                if (intent.getStringExtra("registration_id") != null) {
                    GCMRegistrar.setRegistrationId(context, intent.getStringExtra("registration_id"));
                    onRegistered(context, intent.getStringExtra("registration_id"));
                } else if (intent.getStringExtra("unregistered") != null) {
                    String old = GCMRegistrar.getRegistrationId(context);
                    GCMRegistrar.setRegistrationId(context, "");
                    onUnregistered(context, old);
                } else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                    // Asks again for registration right away. The GCM library instead schedules
                    // the retry after an exponential backoff, using an alarm and its own retry
                    // intent, and this stub handles no retry intent.
                    if (onRecoverableError(context, error)) {
                        GCMRegistrar.register(context, getSenderIds(context));
                    }
                } else {
                    onError(context, error);
                }
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                    String total = intent.getStringExtra("total_deleted");
                    onDeletedMessages(context, total != null ? Integer.parseInt(total) : 0);
                } else if (intent.getStringExtra("message_type") == null) {
                    onMessage(context, intent);
                }
            }
        } finally {
            synchronized (GCMBaseIntentService.class) {
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * Keeps the device awake and starts the named service with the intent.
     */
    static void runIntentInService(Context context, Intent intent, String className) {
        synchronized (GCMBaseIntentService.class) {
            if (wakeLock == null) {
                wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GCM_LIB");
            }
        }
        wakeLock.acquire();
        intent.setClassName(context, className);
        context.startService(intent);
    }
}
