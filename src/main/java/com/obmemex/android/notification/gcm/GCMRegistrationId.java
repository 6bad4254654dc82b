package com.obmemex.android.notification.gcm;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gcm.GCMRegistrar;
import com.obmemex.android.notification.NotificationServiceSetting;
import com.obmemex.android.notification.configuration.AppSettings;

public class GCMRegistrationId {
	
	/** Sender ID. */
	final static String SENDER_ID_DEFAULT = AppSettings.getSenderID();
	final static String SENDER_ID = NotificationServiceSetting.getSenderId();

	final static String TAG = GCMRegistrar.class.getName();

	/**
	 * Get device register id, if registration is not available, google server
	 * will be called for new register id.
	 * 
	 * @param context
	 * @return register id for the device, or null on error
	 */
	public static String getRegistrationId(Context context) {
		try {
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
			checkGoogleAccount(context);
			String registrationId = "";
			if (context != null) {
				registrationId = GCMRegistrar.getRegistrationId(context);
				if (registrationId.equals("")) {
					// 如果沒有發現註冊號碼，則調用google gcm server獲取註冊號碼
					if(SENDER_ID == null || SENDER_ID.trim().equals(""))
						GCMRegistrar.register(context, SENDER_ID_DEFAULT);
					else 
						GCMRegistrar.register(context, SENDER_ID);
					registrationId = GCMRegistrar.getRegistrationId(context);
				}
			}
			return registrationId;
		} catch (Exception e) {
		}
		return null;
	}
	
	public static void checkGoogleAccount(Context context){
		int APIVersion = Build.VERSION.SDK_INT;
		if(8 <= APIVersion && APIVersion < 15){ //between version 2.2 ~ 4.0
			if(!isHasGoogleAccount(context)){
				throw new RuntimeException("Get the google account fail!");
			}
		}
	}
	
	private static boolean isHasGoogleAccount(Context context) {
		if (AccountManager.get(context).getAccountsByType("com.google").length > 0) {
			return true;
		}
		return false;
	}
}
