/*
 * Gives the app a stable device id plus facts about the hardware and OS. init takes the id from a
 * preference store, else the IMEI, the Android ID or a random hash, saves it, and derives
 * deviceIdForPNS from it and the package name. init also keeps the Context that the MAC, IMEI,
 * screen-size and info-string methods read, so it must run first, directly or through the Context
 * constructor. The id, MAC and IMEI are cached in fields and in a preference store named after the
 * class's simple name, so they survive restarts.
 */
package com.obmemex.android.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obmemex.android.storage.PreferenceHelper;
import com.obmemex.java.string.Encryption;

import java.util.Locale;
import java.util.Random;

public class DeviceInfo extends Build {
	/**
	 * Built once when the class loads: manufacturer "maker" with model "m1" gives "maker_m1".
	 */
	private static final String deviceType = "" + MANUFACTURER + "_" + MODEL;
	/**
	 * Static, so every instance shares the first string built, with the app_version read through
	 * whichever instance built it.
	 */
	private static String deviceInfoString;
	private String deviceIdForPNS = null;
	private String deviceId = null;
	private String deviceMac = null;
	private String deviceImei = null;
	private Context context;
	/**
	 * Set only at the end of init; if init throws, autoDetectInit swallows the error and this
	 * stays false.
	 */
	private boolean inited = false;

	/**
	 * Leaves context null, so init must be called before any method that reads context.
	 */
	public DeviceInfo() {
	}

	public boolean isInited() {
		return inited;
	}

	public DeviceInfo(Context context) {
		autoDetectInit(context);
	}

	public String getDeviceIdForPNS() {
		return this.deviceIdForPNS;
	}

	public String getDeviceMAC() {

		if (deviceMac == null) {
			// The store name comes from getClass().getSimpleName(), so a subclass would read and
			// write a separate store.
			PreferenceHelper sharedPref = new PreferenceHelper(context,
					this.getClass().getSimpleName());

			deviceMac = sharedPref.getString("deviceMAC", null);

			// The system is asked only when neither the field nor the store holds a value; an
			// exception is swallowed and leaves null, so the next call tries again.
			if (deviceMac == null) {
				try {
					final WifiManager wifiManager = (WifiManager) context
							.getSystemService(Context.WIFI_SERVICE);
					final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					deviceMac = wifiInfo.getMacAddress();
					sharedPref.putValue("deviceMAC", deviceMac);
				} catch (Exception e) {
				}
			}
		}
		return deviceMac;
	}

	public String getDeviceIMEI() {
		if (deviceImei == null) {
			PreferenceHelper sharedPref = new PreferenceHelper(context,
					this.getClass().getSimpleName());

			deviceImei = sharedPref.getString("deviceIMEI", null);

			if (deviceImei == null) {
				try {
					final TelephonyManager telephonyManager = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					deviceImei = telephonyManager.getDeviceId();
					sharedPref.putValue("deviceIMEI", deviceImei);
				} catch (Exception e) {
				}
			}
		}
		return deviceImei;
	}

	public String getOSVersion() {
		return Build.VERSION.SDK;
	}

	public String getOSLocale() {
		String result = "";
		// A literal "null" counts as absent, and a country suffix is tried only once a language is
		// found; language "en" with user.region "GB" and no user.country gives "en_GB".
		if (System.getProperty("user.language") != null
				&& !System.getProperty("user.language").equalsIgnoreCase(
						"null"))
			result += System.getProperty("user.language");
		else if (Locale.getDefault().getLanguage() != null
				&& !Locale.getDefault().getLanguage()
						.equalsIgnoreCase("null"))
			result += Locale.getDefault().getLanguage();

		if (result != null && result.length() > 0) {
			if (System.getProperty("user.country") != null
					&& !System.getProperty("user.country").equalsIgnoreCase(
							"null"))
				result += "_" + System.getProperty("user.country");
			else if (System.getProperty("user.region") != null
					&& !System.getProperty("user.region").equalsIgnoreCase(
							"null"))
				result += "_" + System.getProperty("user.region");
			else if (Locale.getDefault().getCountry() != null
					&& !Locale.getDefault().getCountry()
							.equalsIgnoreCase("null"))
				result += "_" + Locale.getDefault().getCountry();
		}

		if (result == null || result.length() == 0)
			result = Locale.getDefault().toString();

		return result;
	}

	public String getDeviceType() {

		return deviceType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int[] getScreenSizePixels() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		return new int[] { displayMetrics.widthPixels,
				displayMetrics.heightPixels };
	}

	public String getDeviceInfoString() {
		if (deviceInfoString == null) {
			StringBuilder infoString = new StringBuilder();
			infoString.append("device_band=" + MANUFACTURER);
			infoString.append(";device_model=" + MODEL);
			infoString.append(";os_version=" + VERSION.SDK);
			try {
				// If this lookup fails, the app_version part is left out and the shorter string is
				// still cached.
				String appVersion = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0).versionName;
				infoString.append(";app_version=" + appVersion);
			} catch (Exception e) {
				e.printStackTrace();
			}

			deviceInfoString = infoString.toString();
		}
		return deviceInfoString;
	}

	public void autoDetectInit(Context context) {
		try {
			if (deviceId == null) {
				init(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void init(Context context) {
		this.context = context;
		PreferenceHelper sharedPref = new PreferenceHelper(context,
				this.getClass().getSimpleName());

		deviceId = sharedPref.getString("deviceId", null);
		System.out.println("Get deviceId by SharedPreferences=" + deviceId);

		// No stored id: try the IMEI, then the Android ID, then a random hash
		if (deviceId == null) {
			boolean deviceimei2deviceid = false;
			try {
				deviceId = this.getDeviceIMEI();
				System.out.println("Get deviceId by IMEI=" + deviceId);
				// The IMEI counts only if it parses as a positive long: "0" gives false, and a
				// value with letters throws, is caught and also leaves false, so deviceId is
				// replaced below.
				deviceimei2deviceid = (deviceId != null && Long
						.parseLong(deviceId) > 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!deviceimei2deviceid) {
				String strAndroidID = Settings.Secure.getString(
						context.getContentResolver(), Settings.Secure.ANDROID_ID);
				if (strAndroidID != null) {
					deviceId = strAndroidID;
					System.out.println("Get deviceId by AndroidId=" + deviceId);
				} else {
					// The random part changes on every call, so only the store write below keeps
					// this id the same across runs.
					deviceId = Encryption.MD5(this.getDeviceType()
							+ Long.toHexString(new Random().nextLong()));
					System.out.println("Get deviceId by RandomId=" + deviceId);
				}
			}

			sharedPref.putValue("deviceId", deviceId);
		}

		// Recomputed on every init, so one device id yields different values for different package
		// names.
		deviceIdForPNS = Encryption.MD5(deviceId + "_android_"
				+ context.getPackageName());

		inited = true;
	}

}
