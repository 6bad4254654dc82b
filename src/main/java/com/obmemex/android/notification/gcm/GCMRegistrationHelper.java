/*
 * Registers the device with GCM and uploads its push token to the user-setting server.
 * saveRegisterIdToServer builds an UpdatePushTokenGCM holding the device ID and token.
 * updateGCMRegisterId queues it on a background thread, and updateToServer posts it as JSON
 * together with the app token. getRegistrationId reads the cached GCM ID or asks GCMRegistrar to
 * register when there is none.
 */
package com.obmemex.android.notification.gcm;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gcm.GCMRegistrar;
import com.obmemex.android.notification.NotificationServiceSetting;
import com.obmemex.android.notification.configuration.AppSettings;
import com.obmemex.android.notification.usersetting.UpdatePushTokenGCM;
import com.obmemex.java.http.HttpRequest;
import com.obmemex.java.http.HttpResponse;
import com.obmemex.java.serialization.Serializer;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GCMRegistrationHelper {

	private static final String UPDATE_UPDATE_PUSH_TOKEN_PUSH_URL = AppSettings.getUserSettingServer() + "/UserSetting.jsws/UpdatePushMechanism";
	/**
	 * A single worker thread runs uploads one at a time, in the order they were queued.
	 */
	private final static Executor EXCUTOR = Executors.newSingleThreadExecutor();
	@SuppressWarnings("unused")
	private final static String TAG = GCMRegistrationHelper.class.getName();
	
	
	private static boolean updateToServer(String pushMechanism,String appToken){
		
		HashMap<String, String> map = new HashMap<String, String>();		
		System.out.println("Push >>> pushMechanism ="+pushMechanism);
		// Logs only whether a token is present, masking its value.
		System.out.println("Push >>> appToken = "+(appToken != null ? "***" : null));		
		map.put("appToken", appToken );
		map.put("pushMechanism", pushMechanism );
		
		
		HttpResponse response = HttpRequest.requestUrl(UPDATE_UPDATE_PUSH_TOKEN_PUSH_URL, "POST", map,null);
		
		System.out.println("Update Push="+UPDATE_UPDATE_PUSH_TOKEN_PUSH_URL);
		System.out.println("updateToServer="+pushMechanism );
		System.out.println("response Code ="+response.getResponseCode());
		System.out.println("response Content ="+response.getContent());
		// Any status below 400 counts as success, so 200 or 302 returns true and 404 returns
		// false.
		return response.getResponseCode() < 400;
	
	}
	
	public static boolean updateToServer(UpdatePushTokenGCM gcm){
		return updateToServer(Serializer.serializeToJson(gcm), NotificationServiceSetting.getAppToken());
	}
	
	/*
	 * Sends the device registration ID to the user setting server in the background.
	 */
	public static boolean updateGCMRegisterId(final UpdatePushTokenGCM data){		
		EXCUTOR.execute(new Runnable(){
			@Override
			public void run() {				
				updateToServer(data);
			}			
		});
		// Returns true as soon as the task is queued. The upload result is never reported back to
		// the caller.
		return true;
	}
	
	public static void saveRegisterIdToServer(Context context,String registrationId){
		UpdatePushTokenGCM gcmJason = new UpdatePushTokenGCM();
		gcmJason.setDeviceID(NotificationServiceSetting.getDeviceInfo().getDeviceIdForPNS());
		gcmJason.setPushToken(registrationId);
		gcmJason.setTargetGateway("2");
		updateGCMRegisterId(gcmJason);
	}
	

	/**
	 * Device, manifest or Google-account check failures are swallowed, so the method returns "" in
	 * those cases.
	 */
	public static String getRegistrationId(Context context) {
		String registrationId = "";
		try {
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
			checkGoogleAccount(context);
			if (context != null) {
				registrationId = GCMRegistrar.getRegistrationId(context);
				if (registrationId.equals("")) {
					GCMRegistrar.register(context,NotificationServiceSetting.getSenderId());
					// GCMRegistrar.register works asynchronously, so this immediate re-read may
					// still return "" until the registration callback arrives.
					registrationId = GCMRegistrar.getRegistrationId(context);
				}
			}
		} catch (Exception e) {
		}
		return registrationId;
	}
	
	public static void checkGoogleAccount(Context context){
		int APIVersion = Build.VERSION.SDK_INT;
		// On SDK levels 8 through 14 a Google account is required. Throwing here makes
		// getRegistrationId return "".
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
