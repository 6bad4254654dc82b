/*
 * Persists BaseUserSetting objects as JSON in two places: an app-private file named
 * usersetting.dat, written through Serializer with the app token, and a remote UserSetting service
 * reached over HTTP. Reads try the file first and fall back to the server, writing a server result
 * back to the file. Saves write the file synchronously and queue the upload on a single background
 * thread. Loading fills the passed object in place through Serializer.loadJson rather than
 * building a new one.
 */
package com.obmemex.android.notification.usersetting;

import android.content.Context;

import com.obmemex.android.notification.NotificationServiceSetting;
import com.obmemex.android.notification.configuration.AppSettings;
import com.obmemex.java.http.HttpRequest;
import com.obmemex.java.http.HttpResponse;
import com.obmemex.java.serialization.Serializer;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UserSettingHelper {

/**
 * One worker thread, so queued uploads run one at a time in submission order and never block the
 * caller of save.
 */
private static final Executor EXCUTOR = Executors.newSingleThreadExecutor();
    
   	/**
   	 * Both endpoints are built once when the class loads, so the server address from AppSettings
   	 * must be available then. A later change to it is not picked up.
   	 */
   	private static final String SAVE_USERSETTING_URL = AppSettings.getUserSettingServer()+"/UserSetting.jsws/SaveSetting";
	private static final String READ_USERSETTING_URL = AppSettings.getUserSettingServer()+"/UserSetting.jsws/GetSetting";
	
	/**
	 * get userSetting from server, using http request
	 * @param userSetting
	 * @return the response Json data from server
	 */
	private static String readFromServerJson(BaseUserSetting userSetting){
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("deviceID", userSetting.getDeviceId());
		param.put("appToken", NotificationServiceSetting.getAppToken());
		HttpResponse response = HttpRequest.requestUrl(READ_USERSETTING_URL, "GET", param, null);
		// Any status below 400 counts as success: 200 or 304 returns the body, while 404 or 500
		// yields null.
		if ( response.getResponseCode()< 400 ) {
			 return  response.getContent();
		}else{
			return null;
		}
		 
	}
	
	/**
	 * get userSetting from server
	 * @param userSetting
	 * @return if read success or not
	 */
	public static boolean readFromServer(BaseUserSetting userSetting) {
		String result = readFromServerJson(userSetting);
		System.out.println("readFromServer="+result);
		// Null means the request failed. Otherwise the outcome is whatever loadJson reports for
		// filling userSetting.
		return  (result==null)?false: Serializer.loadJson(result,userSetting);  
	}

	/**
	 * read user setting from local,
	 * @param context
	 * @param userSetting
	 * @return  if read success or not
	 */
	public static boolean readFromLocal(Context context,BaseUserSetting userSetting) {
	      	boolean ret ;     	
	    	try { 
	    		String token =  NotificationServiceSetting.getAppToken();
	    		// The file is read with the current app token, the same token saveToLocal writes
	    		// with. Any exception returns false.
	    		String result = Serializer.deserializeFile(context.getFileStreamPath("usersetting.dat"), String.class,token) ;
				// Only an exception makes this method return false; the boolean from loadJson is
				// not checked.
				Serializer.loadJson(result, userSetting);  
				System.out.println("test- readFromLocal="+result);		        
				ret=true;
	    	} catch (Exception e) {
	    		 ret = false;
	    		 e.printStackTrace();
	    	}
	    	return ret;		
	}
	
	/**
	 * get user Setting
	 * @param context
	 * @param userSetting
	 * @return
	 */
	public static  boolean read(Context context,BaseUserSetting userSetting) {
		// Short-circuits: a successful local read skips the network. Otherwise a server read
		// counts only if it is also written to the file, so a server success followed by a failed
		// local write returns false.
		return readFromLocal(context, userSetting)||( readFromServer(userSetting) && saveToLocal(context, userSetting)) ;
	}
	
	private static boolean saveToServer(String userSettingsJson, String appToken) {
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("appToken",appToken);
		param.put("userSettingJson",userSettingsJson);
		HttpResponse  response = HttpRequest.requestUrl(SAVE_USERSETTING_URL, "POST", param, null); 
		         System.out.println("saveToServer="+userSettingsJson);
		return response.getResponseCode()<400;
	}
	
	public static boolean saveToServer(BaseUserSetting userSettings) {
		 System.out.println("test- "+userSettings.toString());
		// Synchronous POST; save runs it on the executor thread.
		return saveToServer(Serializer.serializeToJson(userSettings), NotificationServiceSetting.getAppToken());
	}

	public static boolean saveToLocal(Context context, BaseUserSetting userSettings) {
		 
    	try { 
    		String appToken = NotificationServiceSetting.getAppToken();
    		String stringUserSettings = Serializer.serializeToJson(userSettings);
    		Serializer.serializeToFile(context.getFileStreamPath("usersetting.dat"), stringUserSettings,appToken) ;			        
    		System.out.println("saveToLocal = "+stringUserSettings);
    		return true;
    	} catch (Exception e) {
    		e.printStackTrace();
    		return false;
    	}
    	  
	}
	
	  
	/**
	 * Returns only the local write's outcome. The upload runs later and its result is discarded,
	 * so true does not mean the server has the setting.
	 */
	public static  boolean save(final Context context, final BaseUserSetting userSettings) {
		boolean isSuccessLocal = saveToLocal(context, userSettings);
		
		EXCUTOR.execute( new Runnable() {

			@Override
			public void run() {
				saveToServer(userSettings);
			}
		});

		return isSuccessLocal;

	}

}
