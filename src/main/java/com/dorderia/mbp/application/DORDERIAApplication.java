package com.dorderia.mbp.application;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.getportalconfigbyindustry.MerchantCardType;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application object named in the manifest. ApiHelper casts the application context to it.
 * It holds the merchant card type the app currently shows, which MainActivity sets from the
 * portal config, and the analytics trackers. It starts the app's push service.
 */
public class DORDERIAApplication extends Application {
	public static final String TAG = DORDERIAApplication.class.getSimpleName();

	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();
	private MerchantCardType currentMerchantCardType;

	@Override
	public void onCreate() {
		super.onCreate();
		startService(new Intent(this, DORDERIANotificationService.class));
	}

	public boolean isDebuggable() {
		return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public MerchantCardType getCurrentMerchantCardType() {
		return currentMerchantCardType;
	}

	public void setCurrentMerchantCardType(MerchantCardType currentMerchantCardType) {
		this.currentMerchantCardType = currentMerchantCardType;
	}

	/**
	 * The current card type's merchant, -1 before one is set.
	 */
	public int getCurrentMerchantId() {
		return currentMerchantCardType != null ? currentMerchantCardType.getMerchantId() : -1;
	}

	public synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			trackers.put(trackerName, new Tracker(getString(R.string.tracker_id)));
		}
		return trackers.get(trackerName);
	}
}
