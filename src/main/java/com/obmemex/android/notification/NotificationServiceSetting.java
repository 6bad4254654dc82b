/*
 * Holds one process-wide AppPushSetting and exposes its fields through static getters and setters,
 * so all callers share one object. init(context) fills it: it loads the saved settings file, then
 * sets the starting class, package name and app token from the running app, checks GCM support and
 * starts device detection. saveServiceSetting and loadServiceSetting move the shared object to and
 * from a file, and loadAppPushSettingFromServer merges the push server's JSON into it. Server
 * calls put getAppToken() in the query, so they should come after init has set the token.
 */
package com.obmemex.android.notification;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.obmemex.android.device.DeviceInfo;
import com.obmemex.android.notification.configuration.AppSettings;
import com.obmemex.android.notification.eventlistener.NotificationDialogOnCancelButtonClickListener;
import com.obmemex.android.notification.eventlistener.NotificationDialogOnViewButtonClickListener;
import com.obmemex.android.notification.eventlistener.ReceiveNotificationListener;
import com.obmemex.android.notification.gcm.GCMRegistrationHelper;
import com.obmemex.java.http.HttpRequest;
import com.obmemex.java.string.Encryption;
import com.obmemex.java.serialization.Serializer;

import java.io.File;
import java.util.Calendar;

public class NotificationServiceSetting {

	/**
	 * The single shared settings object is created at class load and never replaced. Every setter
	 * below changes the same instance that loadServiceSetting fills and saveServiceSetting writes.
	 */
	private final static AppPushSetting notificationServiceSetting = new AppPushSetting();
	private static final String TAG = NotificationServiceSetting.class
			.getName();
	/**
	 * Fixed once at class load from AppSettings.getPushServer(), so every request from
	 * getServerServiceSetting goes to that server.
	 */
	private final static String READ_OUTBOX_URL = AppSettings.getPushServer()
			+ "/PNSCOutbox.jsws/GetAppPushSetting";

	/**
	 * Filled by autoDetectInit in init. getDeviceInfo returns it as is, even before detection has
	 * run.
	 */
	private final static DeviceInfo deviceInfo = new DeviceInfo();

	protected static AppPushSetting getNotificationServiceSettingInstance() {
		return notificationServiceSetting;
	}

	/**
	 * Fetches the setting into a new AppPushSetting and does not change the shared one. Returns
	 * null when the request, the read or the JSON parsing throws, so callers must check for null.
	 */
	protected static AppPushSetting getServerServiceSetting() {
		AppPushSetting aps = null;
		try {
			// The token is read from the shared setting, which init sets. If this runs earlier,
			// the URL carries whatever value the setting holds at that moment.
			String json = HttpRequest.getUrl(READ_OUTBOX_URL + "?appToken=" + getAppToken()).getContent();
			System.out.println("test- json=" + json);
			aps = Serializer.deserializeJson(json, AppPushSetting.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return aps;
	}

	/**
	 * Reads the file into the existing shared object rather than a new one and returns
	 * Serializer's result. Any exception is printed and gives false.
	 */
	public static boolean loadServiceSetting(File file) {
		boolean b = false;
		try {
			b = Serializer.loadFile(file, notificationServiceSetting);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;

	}

	/**
	 * Failures are only printed, so the caller gets no sign that the file was not written.
	 */
	public static void saveServiceSetting(File file) {
		try {
			Serializer.serializeToFile(file, notificationServiceSetting);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the device's current time in the default time zone and lets the Calendar overload
	 * decide the answer.
	 */
	public static boolean isInWorkingHour() {
		Calendar cal = Calendar.getInstance();

		return isInWorkingHour(cal);

	}

	/** Test method. return boolean(true) */
	public static boolean isInWorkingHour(Calendar cal) {

		return true;
	}

	public static boolean getWatchdogOnOff() {
		return notificationServiceSetting.getWatchdogSetting().isWatchdogOnOff();
	}

	/**
	 * Merges the server's JSON into the shared object in place. A null, empty or whitespace-only
	 * response is skipped so the current setting stays as it was, and any exception is only
	 * printed.
	 */
	public static void loadAppPushSettingFromServer() {
		try {
			String url = AppSettings.getPushServer()
					+ "/PNSCOutbox.jsws/GetAppPushSetting?token=" + getAppToken();
			String json = HttpRequest.getUrl(url).getContent();
			if (json != null && !"".equals(json.trim())){
				Serializer.loadJson(json, notificationServiceSetting, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void setWatchdogOnOff(boolean watchdogOnOff) {
		notificationServiceSetting.getWatchdogSetting().setWatchdogOnOff(watchdogOnOff);
	}

	protected static ReceiveNotificationListener getReceivedNotificationListener() {
		return notificationServiceSetting.getReceivedNotificationListener();
	}

	public static void setReceivedNotificationListener(
			ReceiveNotificationListener rnl) {
		notificationServiceSetting.setReceivedNotificationListener(rnl);
	}

	protected static ReceiveNotificationListener getReceivedLastNotificationListener() {
		return notificationServiceSetting.getReceivedLastNotificationListener();
	}

	public static void setReceivedLastNotificationListener(
			ReceiveNotificationListener rnl) {
		notificationServiceSetting.setReceivedLastNotificationListener(rnl);
	}

	public static void registerRemoteViewClass(Class<?> clazz) {
		notificationServiceSetting.setRemoteViewClass(clazz);
	}

	protected static Class<?> getRemoteViewClass() {
		return notificationServiceSetting.getRemoteViewClass();
	}

	private NotificationServiceSetting() {
	}

	public static NotificationDialogOnViewButtonClickListener getNotificationDialogOnViewButtonClickListener() {
		return notificationServiceSetting.getNotificationDialogOnViewButtonClickListener();
	}

	public static void setNotificationDialogOnViewButtonClickListener(NotificationDialogOnViewButtonClickListener notificationDialogOnViewButtonClickListener) {
		notificationServiceSetting.setNotificationDialogOnViewButtonClickListener(notificationDialogOnViewButtonClickListener);
	}

	public static NotificationDialogOnCancelButtonClickListener getNotificationDialogOnCancelButtonClickListener() {
		return notificationServiceSetting.getNotificationDialogOnCancelButtonClickListener();
	}

	public static void setNotificationDialogOnCancelButtonClickListener(NotificationDialogOnCancelButtonClickListener notificationDialogOnCancelButtonClickListener) {
		notificationServiceSetting.setNotificationDialogOnCancelButtonClickListener(notificationDialogOnCancelButtonClickListener);
	}

	/**
	 * load setting from file
	 */
	public static void init(Context context) {
		try {
			// The saved file is read first, so the values set below from the running app replace
			// any starting class, package name and token that came from it.
			loadServiceSetting(context.getFileStreamPath("NotificationServiceSetting.ini"));

			// use the launcher activity as the starting class
			String className = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
			Class mainClss = Class.forName(className);
			notificationServiceSetting.setStartingClass(mainClss);
			notificationServiceSetting.setAppPackageName(context.getPackageName());
			// getAppPackageName reads the value set on the line above. For package
			// Com.Example.App, the token is the MD5 of com.example.app_android.
			notificationServiceSetting.setAppToken(Encryption.MD5(getAppPackageName().toLowerCase()+"_android"));
		} catch (Exception e) {
		}

		// Any exception from the three checks marks GCM as unsupported. Support is set to true
		// only when all three pass.
		try {
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
			GCMRegistrationHelper.checkGoogleAccount(context);
			notificationServiceSetting.getGcmSetting().setGCMSupport(true);
		} catch (Exception e) {
			notificationServiceSetting.getGcmSetting().setGCMSupport(false);
		}
		// Runs even when the blocks above failed, so device detection does not depend on GCM or on
		// the launch intent.
		deviceInfo.autoDetectInit(context);

	}

	/**
	 * Re-runs the same checks as init and stores the result in the shared setting before returning
	 * it. The overload without arguments only returns the last stored value.
	 */
	public static boolean isGCMSupport(Context context) {
		try {
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
			GCMRegistrationHelper.checkGoogleAccount(context);
			notificationServiceSetting.getGcmSetting().setGCMSupport(true);
		} catch (Exception e) {
			notificationServiceSetting.getGcmSetting().setGCMSupport(false);
		}
		return notificationServiceSetting.getGcmSetting().isGCMSupport();
	}

	public static boolean isGCMSupport() {
		return notificationServiceSetting.getGcmSetting().isGCMSupport();
	}

	public static DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public static DeviceInfo getDeviceInfoWithInit(Context context) {
		// When detection has not finished, init runs in full, including the file load and the GCM
		// checks. deviceInfo is final and created at class load.
		if (deviceInfo == null || !deviceInfo.isInited()) {
			init(context);
		}
		return deviceInfo;
	}

	/**
	 * A failure in Class.forName propagates to the caller and leaves the setting unchanged.
	 */
	public static void registerStartingClass(String className)
			throws ClassNotFoundException {
		Class<?> clazz = Class.forName(className);
		registerStartingClass(clazz);
	}

	public static void registerStartingClass(Class<?> clazz) {
		notificationServiceSetting.setStartingClass(clazz);
	}

	public static void registerServiceClass(String className)
			throws ClassNotFoundException {
		Class<?> clazz = Class.forName(className);
		registerServiceClass(clazz);
	}

	public static void registerServiceClass(Class<?> clazz) {
		notificationServiceSetting.setServiceClass(clazz);
	}

	protected static Class<?> getServiceClass() {
		return notificationServiceSetting.getServiceClass();
	}

	/**
	 * Always returns the same dialog activity. It is not stored in the shared setting and cannot
	 * be registered.
	 */
	protected static Class<?> getDialogClass() {
		return NotificationDialogActivity.class;
	}

	public static String getAppToken() {
		return notificationServiceSetting.getAppToken();
	}

	public static String getAppPackageName() {
		return notificationServiceSetting.getAppPackageName();
	}

	/**
	 * The interval is kept in the watchdog part of the shared setting, beside the on/off flag.
	 */
	public static int getTimeInterval() {
		return notificationServiceSetting.getWatchdogSetting().getTimeInterval();
	}

	public static void setTimeInterval(int timeInterval) {
		notificationServiceSetting.getWatchdogSetting().setTimeInterval(timeInterval);
	}

	protected static Class<?> getStartingClass() {
		return notificationServiceSetting.getStartingClass();
	}

	/**
	 * Uses the setting's context-aware lookup instead of the stored field that the overload above
	 * reads.
	 */
	protected static Class<?> getStartingClass(Context context) {
		return notificationServiceSetting.getStartingClass(context);
	}

	public static String getTickerText() {
		return notificationServiceSetting.getTickerText();
	}

	public static void setTickerText(String tickerText) {
		notificationServiceSetting.setTickerText(tickerText);
	}

	public static int getIcon() {
		return notificationServiceSetting.getIcon();
	}

	public static void setIcon(int icon) {
		System.out.println("test- icon=" + icon);
		notificationServiceSetting.setIcon(icon);
	}

	public static int getNumOfNotice() {
		return notificationServiceSetting.getNumOfNotice();
	}

	public static void setNumOfNotice(int numOfNotice) {
		System.out.println("test- numOfNotice=" + numOfNotice);
		notificationServiceSetting.setNumOfNotice(numOfNotice);
	}

	public static int getShowDialogNum() {
		return notificationServiceSetting.getShowDialogNum();
	}

	public static void setShowDialogNum(int showDialogNum) {
		System.out.println("test- setShowDialogNum=" + showDialogNum);
		notificationServiceSetting.setShowDialogNum(showDialogNum);
	}

	public static boolean isDisplayNum() {
		return notificationServiceSetting.isDisplayNum();
	}

	public static void setDisplayNum(boolean displayNum) {
		System.out.println("test- displayNum=" + displayNum);
		notificationServiceSetting.setDisplayNum(displayNum);
	}

	public static String getContentTitle() {
		return notificationServiceSetting.getContentTitle();
	}

	public static void setContentTitle(String contentTitle) {
		notificationServiceSetting.setContentTitle(contentTitle);
	}

	public static String getViewBtnText() {
		return notificationServiceSetting.getViewBtnText();
	}

	public static void setViewBtnText(String viewBtnText) {
		notificationServiceSetting.setViewBtnText(viewBtnText);
	}

	/**
	 * Despite the name, this maps to the setting's cancel button text.
	 */
	public static String getCancelBtnString() {
		return notificationServiceSetting.getCancelBtnText();
	}

	public static void setCancelBtnString(String cancelBtnString) {
		notificationServiceSetting.setCancelBtnText(cancelBtnString);
	}

	public static void setFlagAutoClear(boolean flagAutoClear) {
		notificationServiceSetting.setFlagAutoClear(flagAutoClear);
	}

	public static boolean isFlagAutoClear() {
		return notificationServiceSetting.isFlagAutoClear();
	}

	/**
	 * The sender id is kept in the GCM part of the shared setting, beside the support flag that
	 * init and isGCMSupport set.
	 */
	public static void setSenderId(String senderId){
		notificationServiceSetting.getGcmSetting().setSenderId(senderId);
	}

	public static String getSenderId(){
		return notificationServiceSetting.getGcmSetting().getSenderId();
	}
}
