/*
 * Holds the push-notification setup an app supplies: icon and texts, dialog button labels and
 * listeners, the service and starting activity classes, an app token, and nested watchdog and GCM
 * settings. It is a Serializable bean of plain getters and setters; the display texts, listeners
 * and remote view class carry the JsonIgnore marker. The nested settings objects are created by
 * their getters on first use, so callers always get an instance and edit it in place. The starting
 * activity can be set directly or found from the package's launch intent on demand.
 */
package com.obmemex.android.notification;

import android.content.Context;

import com.obmemex.android.notification.eventlistener.NotificationDialogOnCancelButtonClickListener;
import com.obmemex.android.notification.eventlistener.NotificationDialogOnViewButtonClickListener;
import com.obmemex.android.notification.eventlistener.ReceiveNotificationListener;
import com.obmemex.java.serialization.annotation.JsonIgnore;

public final class AppPushSetting implements java.io.Serializable {
	/**
	 * Java serialization compares this value with the one in a stream; changing it makes streams
	 * written earlier fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 133514969700639928L;
	private static String TAG = AppPushSetting.class.getName();

	private String appPackageName;

	/**
	 * Stays 0 until setIcon is called.
	 */
	private int icon;
	private boolean flagAutoClear = true;

	@JsonIgnore
	private String tickerText = "Notification";
	private boolean displayNum = false;
	@JsonIgnore
	private String contentTitle = "Notification";

	@JsonIgnore
	private String viewBtnText = "View";
	@JsonIgnore
	private String cancelBtnText = "Cancel";

	/**
	 * Defaults are numOfNotice 1 and showDialogNum -1; their setters store any int without range
	 * checks.
	 */
	private int numOfNotice = 1;
	private int showDialogNum = -1;

	/**
	 * The listener fields are null until set and not transient, so under Java serialization any
	 * object assigned must itself be Serializable.
	 */
	@JsonIgnore
	private ReceiveNotificationListener receivedNotificationListener = null;
	@JsonIgnore
	private ReceiveNotificationListener receivedLastNotificationListener = null;

	@JsonIgnore
	private NotificationDialogOnViewButtonClickListener notificationDialogOnViewButtonClickListener = null;

	@JsonIgnore
	private NotificationDialogOnCancelButtonClickListener notificationDialogOnCancelButtonClickListener = null;

	@JsonIgnore
	private Class<?> remoteViewClass = null;

	/**
	 * Null until setServiceClass; nothing here derives it.
	 */
	private Class<?> serviceClass;

	/**
	 * Both nested settings are null until their getters first run and create them with defaults.
	 */
	private WatchdogSetting watchdogSetting;
	private GcmSetting gcmSetting;
	/**
	 * Filled either by setStartingClass or by the lookup in getStartingClass(Context).
	 */
	private Class<?> startingClass;

	private String appToken;

	public final String getTickerText() {
		return tickerText;
	}

	public final void setTickerText(String tickerText) {
		this.tickerText = tickerText;
	}

	public final int getIcon() {
		return icon;
	}

	public final void setIcon(int icon) {
		this.icon = icon;
	}

	public final boolean isDisplayNum() {
		return displayNum;
	}

	public final void setDisplayNum(boolean displayNum) {
		this.displayNum = displayNum;
	}

	/**
	 * Returns the field as it stands and never resolves the launcher, so it is null until a setter
	 * or the lookup has run.
	 */
	public final Class<?> getStartingClass() {
		return startingClass;
	}

	/**
	 * Resolves and caches the launcher activity when none was set. The name is the launch
	 * component's full class name, e.g. "com.example.MainActivity", which also holds for an
	 * activity outside the package. If Class.forName fails, null is returned and the lookup runs
	 * again on the next call.
	 */
	public final Class<?> getStartingClass(final Context context) {

		// Resolve the launcher activity of the package when none was set
		if (startingClass == null) {
			// The class name of the launch intent's component, asked of the package manager for
			// this context's own package.
			final String packageNClass = context.getPackageManager()
					.getLaunchIntentForPackage(context.getPackageName())
					.getComponent().getClassName();
			try {
				// Goes through the setter so the result is cached and later calls skip the lookup.
				setStartingClass(Class.forName(packageNClass));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return startingClass;
	}

	public final void setStartingClass(Class<?> startingClass) {
		this.startingClass = startingClass;
	}

	public final Class<?> getServiceClass() {
		return serviceClass;
	}

	public final void setServiceClass(Class<?> service) {
		this.serviceClass = service;
	}

	public final String getAppPackageName() {
		return appPackageName;
	}

	public final void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	public final String getContentTitle() {
		return contentTitle;
	}

	public final void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public final String getViewBtnText() {
		return viewBtnText;
	}

	public final void setViewBtnText(String viewBtnText) {
		this.viewBtnText = viewBtnText;
	}

	public final String getCancelBtnText() {
		return cancelBtnText;
	}

	public final void setCancelBtnText(String cancelBtnText) {
		this.cancelBtnText = cancelBtnText;
	}

	public final int getNumOfNotice() {
		return numOfNotice;
	}

	public final void setNumOfNotice(int numOfNotice) {
		this.numOfNotice = numOfNotice;
	}

	public final int getShowDialogNum() {
		return showDialogNum;
	}

	public final void setShowDialogNum(int showDialogNum) {
		this.showDialogNum = showDialogNum;
	}

	public final ReceiveNotificationListener getReceivedNotificationListener() {
		return receivedNotificationListener;
	}

	public final void setReceivedNotificationListener(
			ReceiveNotificationListener receivedNotificationListener) {
		this.receivedNotificationListener = receivedNotificationListener;
	}

	public final ReceiveNotificationListener getReceivedLastNotificationListener() {
		return receivedLastNotificationListener;
	}

	public final void setReceivedLastNotificationListener(
			ReceiveNotificationListener receivedLastNotificationListener) {
		this.receivedLastNotificationListener = receivedLastNotificationListener;
	}

	public final Class<?> getRemoteViewClass() {
		return remoteViewClass;
	}

	public final void setRemoteViewClass(Class<?> remoteViewClass) {
		this.remoteViewClass = remoteViewClass;
	}

	public final boolean isFlagAutoClear() {
		return flagAutoClear;
	}

	public final void setFlagAutoClear(boolean flagAutoClear) {
		this.flagAutoClear = flagAutoClear;
	}

	/**
	 * The first call creates settings with WatchdogSetting's defaults; later calls return that
	 * same object, so changes made through it stay on this instance.
	 */
	public final WatchdogSetting getWatchdogSetting() {
		if (watchdogSetting == null) {
			watchdogSetting = new WatchdogSetting();
		}
		return watchdogSetting;
	}

	/**
	 * Same lazy pattern; a new GcmSetting starts with support off and no sender id or name.
	 */
	public final GcmSetting getGcmSetting() {
		if (gcmSetting == null) {
			gcmSetting = new GcmSetting();
		}
		return gcmSetting;
	}

	public final NotificationDialogOnViewButtonClickListener getNotificationDialogOnViewButtonClickListener() {
		return notificationDialogOnViewButtonClickListener;
	}

	public final void setNotificationDialogOnViewButtonClickListener(
			NotificationDialogOnViewButtonClickListener notificationDialogOnViewButtonClickListener) {
		this.notificationDialogOnViewButtonClickListener = notificationDialogOnViewButtonClickListener;
	}

	public final NotificationDialogOnCancelButtonClickListener getNotificationDialogOnCancelButtonClickListener() {
		return notificationDialogOnCancelButtonClickListener;
	}

	public final void setNotificationDialogOnCancelButtonClickListener(
			NotificationDialogOnCancelButtonClickListener notificationDialogOnCancelButtonClickListener) {
		this.notificationDialogOnCancelButtonClickListener = notificationDialogOnCancelButtonClickListener;
	}


	/**
	 * Null until setAppToken, which stores the value as given.
	 */
	public final String getAppToken() {
		return appToken;
	}

	public final void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	/**
	 * No serialVersionUID is declared, so the JVM computes one from the class structure and any
	 * change to its fields or methods alters it.
	 */
	public static final class GcmSetting implements java.io.Serializable {

		private boolean isGCMSupport = false;
		private String senderId;
		private String senderName;

		public final String getSenderId() {
			return senderId;
		}

		public final void setSenderId(String senderId) {
			this.senderId = senderId;
		}

		public final String getSenderName() {
			return senderName;
		}

		public final void setSenderName(String senderName) {
			this.senderName = senderName;
		}

		public final boolean isGCMSupport() {
			return isGCMSupport;
		}

		public final void setGCMSupport(boolean isGCMSupport) {
			this.isGCMSupport = isGCMSupport;
		}

	}

	/**
	 * A new instance starts switched on with an interval of 60 * 1000 = 60000.
	 */
	public static final class WatchdogSetting implements java.io.Serializable {

		private int timeInterval = 60 * 1000;
		private boolean watchdogOnOff = true;

		public final int getTimeInterval() {
			return timeInterval;
		}

		/**
		 * Stores any int, zero or negative included, without checks.
		 */
		public final void setTimeInterval(int timeInterval) {
			this.timeInterval = timeInterval;
		}

		public final boolean isWatchdogOnOff() {
			return watchdogOnOff;
		}

		public final void setWatchdogOnOff(boolean watchdogOnOff) {
			this.watchdogOnOff = watchdogOnOff;
		}

	}

}
