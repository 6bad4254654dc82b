/*
 * Holds one device's notification preferences (alert on/off, language) together with device and
 * app identity gathered from DeviceInfo, NotificationServiceSetting and the package manager, and
 * hands itself to UserSettingHelper to be stored. The constructor fills the identity fields once.
 * pushToken and targetGateway are recomputed on every getPushToken call and before each save: a
 * non-empty GCM registration id is preferred, and the device id is the fallback. read, readLocal
 * and readServer pass this object to UserSettingHelper, which loads JSON into it in place, so
 * these calls change this instance rather than return a new one.
 */
package com.obmemex.android.notification.usersetting;

import android.content.Context;

import com.obmemex.android.device.DeviceInfo;
import com.obmemex.android.notification.NotificationServiceSetting;
import com.obmemex.android.notification.gcm.GCMRegistrationId;
import com.obmemex.java.serialization.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Locale;

public abstract class BaseUserSetting implements Serializable{

    private static final long serialVersionUID = -5077596869588389375L;
 
    @JsonIgnore
    Context context = null;
    private boolean pushAlertOn = true;
    /**
     * Defaults from the JVM locale: a language of "zh" yields "zh_TW", and any other, e.g. "fr",
     * yields "en". setLanguage or a loaded setting replaces it.
     */
    private String language =java.util.Locale.getDefault().getLanguage().contains("zh") ? "zh_TW" : "en";
    
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String platform = "Android";
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String pushToken;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String deviceType;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String deviceId;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String deviceIMEI;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String deviceMAC;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String osVersion;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
	private String appPackageName;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String appVersionName;
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private String appVersionCode;
    
    // 2 when the push token is a GCM registration id, 0 otherwise
    @JsonIgnore(ignoreDeserialize = true , ignoreSerialize = false)
    private int targetGateway;
   
    
    @Override
	public String toString() {
		return "BaseUserSetting [deviceId=" + deviceId + ", deviceIMEI="
				+ deviceIMEI + ", deviceMAC=" + deviceMAC + ", appVersionName="
				+ appVersionName + ", appVersionCode=" + appVersionCode
				+ ", osVersion=" + osVersion + ", appPackageName="
				+ appPackageName + ", context=" + context + ", targetGateway="
				+ targetGateway + ", pushToken=" + pushToken + ", deviceType="
				+ deviceType + ", pushAlertOn=" + pushAlertOn + ", language="
				+ language + ", platform=" + platform + "]";
	}

	public BaseUserSetting(Context context)
    {
    	   // Any exception, such as missing package info, is caught and ignored. Fields assigned
    	   // before the failing step keep their values, and the rest stay null or default.
    	   try {
    		   
    		   this.context = context; 
    		     //get deviceInfo
    	        DeviceInfo deviceInfo = NotificationServiceSetting.getDeviceInfoWithInit(context);
    	        
    	        // A null or empty registration id selects the device-id fallback. The token uses
    	        // getDeviceId, while the deviceId field below uses getDeviceIdForPNS.
    	        String token = GCMRegistrationId.getRegistrationId(context);
    	        if(token!=null && !token.equals("")){
    	        	this.pushToken = token;
    	        	this.setGcmSupport(true);
    	        }else{
    	            this.pushToken =deviceInfo.getDeviceId();
    	            this.setGcmSupport(false);
    	        }
    	        
    	        this.deviceType=deviceInfo.getDeviceType();

    	        this.deviceId =deviceInfo.getDeviceIdForPNS();
    	        this.deviceIMEI =deviceInfo.getDeviceIMEI();
    	        this.deviceMAC =deviceInfo.getDeviceMAC();
    	        this.osVersion =deviceInfo.getOSVersion();
    	        this.appPackageName = NotificationServiceSetting.getAppPackageName();
    	        // Package info is fetched once per value with flags 0. versionCode is stored as
    	        // its decimal string, e.g. 42 becomes "42".
    	        this.appVersionName = context.getPackageManager().getPackageInfo( context.getPackageName(), 0).versionName;
    	        this.appVersionCode = Integer.toString(context.getPackageManager().getPackageInfo( context.getPackageName(), 0).versionCode);
    	    } catch (Exception e) {

    	    }
    	   
    }

    
    /**
     * whether the push token is a GCM registration id
     */
    public boolean isGcmSupport(){
    	// Reflects the last refresh by the constructor, getPushToken or save, not the current
    	// registration state.
    	return targetGateway == 2;
    }
    
    private void setGcmSupport(boolean isGcmSupport){
    	targetGateway=isGcmSupport?2:0;
    }
    
    public String getGCMToken(){
    	// Queries the registration id fresh on each call and leaves pushToken and targetGateway
    	// untouched.
    	return GCMRegistrationId.getRegistrationId(context);
    }
    
    public String getAppVersionName() {
		return appVersionName;
	}

	public String getAppVersionCode() {
		return appVersionCode;
	}
    
    public String getOsVersion() {
		return osVersion;
	}

    public String getDeviceId() {
		return deviceId;
	}
    
    public String getDeviceIMEI() {
		return deviceIMEI;
	}

	public String getDeviceMAC() {
		return deviceMAC;
	}

	public boolean isPushAlertOn() {
		return pushAlertOn;
	}


	public void setPushAlertOn(boolean isPushAlertOn) {
		this.pushAlertOn = isPushAlertOn;
	}


	public String getLanguage() {
		return language;
	}


	public void setLanguage(String language) {
		this.language = language;
	}

	

	public String getPushToken() {
		// Each call re-reads the registration id and overwrites pushToken and targetGateway, so
		// this getter changes state. With no id, the device id from a freshly obtained DeviceInfo
		// is used.
		String newToken = GCMRegistrationId.getRegistrationId(context);
		if(newToken!=null && !newToken.equals("")){
			this.pushToken =newToken;
			setGcmSupport(true);
			
        	this.targetGateway = 2;
		}else{
   	        DeviceInfo deviceInfo = NotificationServiceSetting.getDeviceInfoWithInit(context);
   	           
            this.pushToken =deviceInfo.getDeviceId();
            setGcmSupport(false);
        	this.targetGateway = 0;

		}
	    return pushToken;
	}

	public String getDeviceType() {
		return deviceType;
	}
	   
	public String getAppPackageName() {
		return appPackageName;
	}
	
	public String getPlatform() {
		return platform;
	}

	public boolean read(){
 		// Local file first; UserSettingHelper.read falls back to the server.
 		return UserSettingHelper.read(context,this);
	}
	
	public boolean readLocal(){

		//must done in new thread
		new Thread(){
			public void run(){
				UserSettingHelper.readFromLocal(context, BaseUserSetting.this);
			}
		}.start();
	
 		return true;
	}
	
	public boolean readServer() {
		// Performs the HTTP GET on the calling thread and returns only after the response arrives.
		return UserSettingHelper.readFromServer(this);
	}


	 
	public boolean save(){
        //refresh push token before saving
		
		String token = GCMRegistrationId.getRegistrationId(context);
		if(token!=null && !token.equals("")){
			this.pushToken =token;
			setGcmSupport(true);
        	this.targetGateway = 2;
		}else{
   	        DeviceInfo deviceInfo = NotificationServiceSetting.getDeviceInfoWithInit(context);
            this.pushToken =deviceInfo.getDeviceId();
            setGcmSupport(false);
        	this.targetGateway = 0;
		}
		return UserSettingHelper.save(context,this);
	}


	
}
