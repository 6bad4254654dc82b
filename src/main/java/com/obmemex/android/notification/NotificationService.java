/*
 * Runs as a GCM intent service that falls back to polling a push server's outbox when GCM is
 * unavailable on the device. onStart checks GCM support. Without it, the service tries to go
 * foreground, creates a shared partial wake lock, schedules a one-shot wakeup alarm that restarts
 * the same service class, and starts a watchdog thread that fetches messages over HTTP. With GCM
 * support, it cancels that alarm and discards the wake lock. Fetched message lists pass from the
 * worker thread to showNotificationHandler, which posts status-bar notifications and optional
 * dialogs; onRegistered and onError switch between the two modes.
 */
package com.obmemex.android.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.widget.RemoteViews;

import com.obmemex.android.notification.configuration.AppSettings;
import com.obmemex.android.notification.gcm.GCMIntentService;
import com.obmemex.android.notification.gcm.GCMRegistrationHelper;
import com.obmemex.android.notification.layout.NotificationRemoteView;
import com.obmemex.android.notification.log.PLog;
import com.obmemex.java.http.HttpHeaders;
import com.obmemex.java.http.HttpRequest;
import com.obmemex.java.serialization.Serializer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * <p>
 * NotificationService checks for messages through the push server's web service and shows them as notifications.
 * When GCM is not supported, it polls the server periodically using an alarm.
 * If the user clicks on the notification in the notification bar, the app's starting class is opened.
 * </p>
 */
public abstract class NotificationService extends GCMIntentService {

    static final String TAG = NotificationService.class.getName();
    /**
     * Alias of the service itself, captured by the anonymous handler and threads so they can pass
     * this service to PLog and the settings calls.
     */
    Context context = this;
    private static final String PLATFORM = "android";
    /**
     * Static, so one lock is shared by every instance in the process: createWakeLock fills it
     * once, acquireWakeLock and releaseWakeLock bracket each poll, and destroyWakeLock clears it
     * when GCM takes over.
     */
    private static PowerManager.WakeLock wakeLock = null;
    /**
     * A single worker thread, so acknowledgement requests from returnGetted run one after another
     * and off the calling thread.
     */
    private static final Executor EXCUTOR = Executors.newSingleThreadExecutor();
    /**
     * Built once when the class loads, from the push server address AppSettings reports at that
     * moment.
     */
    private static final String READ_OUTBOX_URL = 
        AppSettings.getPushServer() + "/PNSCOutbox.jsws/ReadOutbox";  
    static final String RETURN_OUTBOX_URL = 
        AppSettings.getPushServer() + "/PNSCOutbox.jsws/UpdateOutbox";  
    
    final boolean SHOW_ALL = true;
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the service; lists posted by the watchdog thread are therefore shown on that thread.
     */
    Handler showNotificationHandler;
    private AlarmManager alarmMgr;

    public NotificationService() {
        showNotificationHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // A message without a payload is ignored.
                if(msg.obj != null) {
                    ArrayList<NotificationMessage> msgList = 
                        (ArrayList<NotificationMessage>) msg.obj;
                    PLog.d(context, TAG, "haveMsg value: " + msgList.size());
                    showNotification(msgList);
                }
                super.handleMessage(msg);
            }
        };
    }

  
    
    /**
     * Schedules a single RTC_WAKEUP alarm that restarts this service's runtime class after
     * getTimeInterval() milliseconds. Each onStart in polling mode calls this again, so polling is
     * a chain of one-shot alarms: with an interval of 300000 and a start at T, the next start
     * comes at T+300000.
     */
    private void starAlarmManager(){
    	try{
    		PLog.d(context, TAG, "alarmMgr start begin");
    		Service service = this;
    		Class clazz = getClass();
    		Intent intent = new Intent(service, clazz);
    		// FLAG_CANCEL_CURRENT with request code 0 replaces any matching pending intent, so at
    		// most one alarm for this class stays pending.
    		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

    		if (alarmMgr!= null) {
    			alarmMgr.cancel(pendingIntent);
    		}
    		alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

    		Date date = new Date();
    		date.setTime(System.currentTimeMillis()+ NotificationServiceSetting.getTimeInterval());
    		alarmMgr.set(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent);
    		PLog.d(context, TAG, "alarmMgr start end");
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * Targets the class recorded by registerServiceClass in onCreate. Setting alarmMgr to null
     * afterwards is what onRegistered reads as "polling is off". Exceptions are swallowed.
     */
    private void stopAlarmManager(Context context){
    	try{
    		Intent intent = new Intent(context, NotificationServiceSetting.getServiceClass());
    		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    		alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    		alarmMgr.cancel(pendingIntent);
    		alarmMgr = null;
    	}catch(Exception e){}
    }
    
    @Override
    public void onCreate() {
    	PLog.d(context, TAG, "NotificationService onCreate");
    	
    	// Must run before any other NotificationServiceSetting call below, because those read what
    	// init loads.
    	NotificationServiceSetting.init(this);
    	
    	// Records the concrete subclass so intents built without an instance, such as in
    	// stopAlarmManager, target it.
    	NotificationServiceSetting.registerServiceClass(getClass());
		registerServiceSetting();
		GCMIntentService.setRegistrationId(context, GCMRegistrationHelper.getRegistrationId(context));
		try {
			// Fetches the server's settings on a separate thread so onCreate does not block. It
			// copies selected fields into the local settings singleton, then persists them to
			// NotificationServiceSetting.ini.
			new Thread() {
				public void run() {
					File settingFile = context.getFileStreamPath("NotificationServiceSetting.ini");
					AppPushSetting serverAppPushSetting = new AppPushSetting();
					serverAppPushSetting = NotificationServiceSetting.getServerServiceSetting();
					//Load setting from server
					if (serverAppPushSetting != null && !serverAppPushSetting.equals("")) {
						NotificationServiceSetting.getNotificationServiceSettingInstance().setNumOfNotice(serverAppPushSetting.getNumOfNotice());
						NotificationServiceSetting.getNotificationServiceSettingInstance().setShowDialogNum(serverAppPushSetting.getShowDialogNum());
						// Forced off, so showNotification posts one notification per message
						// instead of a single counted entry.
						NotificationServiceSetting.getNotificationServiceSettingInstance().setDisplayNum(false);
						NotificationServiceSetting.getNotificationServiceSettingInstance().getGcmSetting().setSenderId(serverAppPushSetting.getGcmSetting().getSenderId());
						NotificationServiceSetting.getNotificationServiceSettingInstance().getGcmSetting().setSenderName(serverAppPushSetting.getGcmSetting().getSenderName());
						NotificationServiceSetting.getNotificationServiceSettingInstance().getWatchdogSetting().setTimeInterval(serverAppPushSetting.getWatchdogSetting().getTimeInterval());
						NotificationServiceSetting.getNotificationServiceSettingInstance().setFlagAutoClear(serverAppPushSetting.isFlagAutoClear());
						// Saved only after every field above has been copied, so the file holds
						// one consistent set.
						NotificationServiceSetting.saveServiceSetting(settingFile);
						try{
							if(!serverAppPushSetting.getGcmSetting().getSenderId().equals(NotificationServiceSetting.getNotificationServiceSettingInstance().getGcmSetting()))
								GCMIntentService.setRegistrationId(context, GCMRegistrationHelper.getRegistrationId(context));
						}catch (Exception e) {
						}
					} else {
						PLog.d(context, TAG, "Server no data for AppPushSetting");
					}
				};
			}.start();
        } catch (Exception e) {
			e.printStackTrace();
		}
    	super.onCreate();
    }


    
    @Override
    public void onDestroy() {
    	PLog.d(context, TAG, "NotificationService onDestroy");
        super.onDestroy();
    }
    
    
    /**
     * Looks up startForeground(int, Notification) by reflection, invokes it with id 0 and no
     * notification, then calls setForeground(true). Each attempt has its own catch, so a failure
     * in the first does not skip the second.
     */
    private void startForeground(){
    	try {
    		System.out.println("Start in foreground...");
    		Method m = getClass().getMethod("startForeground", new Class[] {
        			int.class, Notification.class});
            m.invoke(this, Integer.valueOf(0), null);
            System.out.println("Start in foreground success!");
        } catch (Exception e){
            e.printStackTrace();
        }
    	try {
    		setForeground(true);
    	} catch (Exception e){
    	}
    }
    
    @SuppressWarnings("deprecation")
    private void createWakeLock(){
    	PLog.d(context, TAG, "create push wake lock");
        if(wakeLock != null){
    		PLog.d(context, TAG, "wakeLock is defined");
    		return;
        }
    	PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);  
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName() + "WakeLock");  
    }
    
    /**
     * Does nothing if createWakeLock has not run, so polling then continues without holding the
     * CPU awake.
     */
    final void acquireWakeLock(){
    	PLog.d(context, TAG, "acquire wake lock for push");
    	if(wakeLock != null)
    		wakeLock.acquire();
    }
    
    /**
     * The isHeld check avoids the exception PowerManager throws when an unheld lock is released.
     */
    final void releaseWakeLock(){
    	PLog.d(context, TAG, "release push wake lock");
    	if(wakeLock != null && wakeLock.isHeld())
    		wakeLock.release();
    }
    
    private void destroyWakeLock(){
    	PLog.d(context, TAG, "destroy push wake lock");
    	if(wakeLock != null ){
      		if( wakeLock.isHeld())
      			wakeLock.release();
      		wakeLock = null;
         }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    
	/**
	 * Reads the device and app identifiers on the calling thread and captures them for the worker.
	 * Nothing happens when the starting class or package name is unknown.
	 */
	private void runWatchdog() {
			final String deviceId =
	            NotificationServiceSetting.getDeviceInfoWithInit(context).getDeviceId();
	        final String deviceType =
	            NotificationServiceSetting.getDeviceInfoWithInit(context).getDeviceType();
	        final String appToken = NotificationServiceSetting.getAppToken();
	        final String appPackageName = NotificationServiceSetting.getAppPackageName();
	        PLog.d(context, TAG, "Get Notification Setting............Starting");
	        PLog.d(context, TAG, "NotificationServiceSetting.getStartingClass:" +
	            NotificationServiceSetting.getStartingClass());
	        PLog.d(context, TAG, "NotificationServiceSetting.getAppId:" + 
	            NotificationServiceSetting.getAppPackageName());
	        if(NotificationServiceSetting.getStartingClass() != null 
	            && NotificationServiceSetting.getAppPackageName() != null) {
	
	        new Thread(new Runnable() {
	            @Override
	            public void run() {
	                // The lock is held for the whole request. It is released after the catch, so a
	                // request that throws an Exception still lets the CPU sleep.
	                acquireWakeLock();
	                try {
	                    PLog.d(context, TAG, "request begin");
	                    // A fetch happens only when the watchdog switch is on and the current time
	                    // is inside working hours; otherwise this poll does nothing until the next
	                    // alarm.
	                    if (NotificationServiceSetting.getWatchdogOnOff()  && NotificationServiceSetting.isInWorkingHour()) {
	                        Message msg = new Message();
	                        msg.obj = getNotificationMsg(deviceId, deviceType, appToken, appPackageName);
	                        showNotificationHandler.sendMessage(msg);
	                    }
	                    PLog.d(context, TAG, "request end");
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	                releaseWakeLock();
	            }
	        }).start();
	        }
	}


    @Override
    public void onStart(Intent intent, int startId) {
    	try{
        	PLog.d(context, TAG, "NotificationService onStart");
        	
        	
        	if(!NotificationServiceSetting.isGCMSupport(this)){
	        	startForeground();
	        	
	    		createWakeLock();
	    		
	    		starAlarmManager();
	
	    		runWatchdog();
            }else{
            	stopAlarmManager(this);
            	destroyWakeLock();
            }
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		// Reached even when the branch above throws, because its exception is caught.
		super.onStart(intent, startId);
    }


    /**
     * Blocks on a GET to the ReadOutbox endpoint, so it runs on the watchdog worker and not the
     * main thread. The query carries deviceToken, deviceType, appToken, platform=android and
     * packageName, and the response body is handed to NotificationMessage.parse.
     */
    final ArrayList<NotificationMessage> getNotificationMsg(String deviceId,
        String deviceType, String appToken, String appPackage) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("deviceToken", deviceId);
        param.put("deviceType", deviceType);
        param.put("appToken", appToken);
        param.put("platform", PLATFORM);
        param.put("packageName", appPackage);
        // A HashMap put replaces the earlier appToken value with the token the settings hold now.
        param.put("appToken", NotificationServiceSetting.getAppToken());
        String mgrUrl = HttpRequest.buildRequestUrl(READ_OUTBOX_URL, param);
        if(AppSettings.IS_DEBUG) {
        }
        ArrayList<NotificationMessage> msg = NotificationMessage.parse(HttpRequest.getUrl(mgrUrl)
            .getContent());
        return msg;
    }
    
    @Deprecated
    private void returnGetted(final ArrayList<NotificationMessage> msgList) {
        if(msgList == null || msgList.size() <= 0)
            return;

        EXCUTOR.execute(new Runnable(){

            @Override
            public void run() {
                HashMap<String, String> param = new HashMap<String, String>();
                ArrayList<Long> ids = new ArrayList<Long>();
                for(int i = 0; i < msgList.size(); i++)
                    ids.add(msgList.get(i).getMessageId());
                param.put("messageIDs",Serializer.serializeToJson(ids));
                param.put("appToken", NotificationServiceSetting.getAppToken());
                HttpHeaders httpheaders = new HttpHeaders();
                httpheaders.put("App-Token", NotificationServiceSetting.getAppToken());                    
                HttpRequest.requestUrl(RETURN_OUTBOX_URL, "GET", param, httpheaders); 
                }
        });
    }   
    
    /**
     * The current time cast to int is both the notification id and the pending intent's request
     * code. That gives each notification its own pending intent carrying its own message extra.
     * The id is also stored on the message, so the opened activity receives it.
     */
    public static void addNotify(Context context, NotificationMessage msg, int notifyNum) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nm = (NotificationManager) context.getSystemService(ns);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, NotificationServiceSetting.getStartingClass(context));
        bundle.putBoolean("viewNotification", true);
        int notificationBarID = (int) System.currentTimeMillis();
        msg.setNotificationBarID(notificationBarID);
        bundle.putSerializable("message", msg);
        intent.putExtras(bundle);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TOP reuses an
        // existing instance of the starting activity by clearing what lies above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pMsg = PendingIntent.getActivity(context, notificationBarID, intent, 0);

        Notification notification = new Notification();
        if(NotificationServiceSetting.isFlagAutoClear())
        	notification.flags  = Notification.FLAG_AUTO_CANCEL;
        // Set only for positive counts, so the per-message calls with 0 show no number badge.
        if(notifyNum > 0)
            notification.number = notifyNum;
        notification.icon = NotificationServiceSetting.getIcon();
        notification.tickerText = NotificationServiceSetting.getTickerText();
        notification.defaults  = Notification.DEFAULT_ALL;

        // When a custom view class is configured, it must extend RemoteViews and implement
        // NotificationRemoteView. Any failure to build or fill it falls back to the standard
        // layout with the same title, content and intent.
        if(NotificationServiceSetting.getRemoteViewClass() != null){
            try{
                NotificationRemoteView remoteView = (NotificationRemoteView)NotificationServiceSetting.getRemoteViewClass().newInstance();
                remoteView.setTitle(NotificationServiceSetting.getContentTitle());
                remoteView.setIcon(NotificationServiceSetting.getIcon());
                remoteView.setContent(msg.getContent());
                remoteView.setDateTime(msg.getDateTime());
                notification.contentView = (RemoteViews) remoteView;
                notification.when = System.currentTimeMillis();
                notification.contentIntent = pMsg;
            }catch(Exception e){
                notification.setLatestEventInfo(context,
                        NotificationServiceSetting.getContentTitle(), msg.getContent(), pMsg);
            }
        }else
            notification.setLatestEventInfo(context,
                NotificationServiceSetting.getContentTitle(), msg.getContent(), pMsg);
        nm.notify(notificationBarID, notification);
    
    }
    
    
    /**
     * Posts the last numOfNotice entries of the list. For example, with a limit of 3 and 5
     * messages, the loop runs i = 2..4; a limit of -1, or one at or above the list size, posts all
     * of them. A limit of 0 or below -1 posts none, because the loop starts at or past the end.
     * With display numbering on, only the last message is posted, with the list size as its
     * number. Dialogs ignore the limit and open for every message whenever showDialogNum is
     * positive or -1.
     */
    public static void showNotification(Context context, ArrayList<NotificationMessage> msgList) {
        if (msgList == null || msgList.size() <= 0) {
            return;
        }
        // Show only the latest getNumOfNotice() messages; -1 means show all
        int msgNum = NotificationServiceSetting.getNumOfNotice();
        if (msgList.size() <= msgNum || msgNum == -1) {
            msgNum = msgList.size();
        }
        
        if(NotificationServiceSetting.isDisplayNum()){
        	addNotify(context, msgList.get(msgList.size()-1), msgList.size());
        } else {
          for(int i=msgList.size()-msgNum; i<msgList.size(); i++){
          	addNotify(context, msgList.get(i), 0);
          }
       }
        
        if (NotificationServiceSetting.getShowDialogNum() > 0 || NotificationServiceSetting.getShowDialogNum() == -1) {
            for (NotificationMessage msg : msgList) {
                System.out.println("test- " + msg.getContent());
                NotificationDialogActivity.showDialog(context, msg);
            }
        }
    }

    /**
     * Instance entry point used by showNotificationHandler, passing this service as the context.
     */
    final void showNotification(ArrayList<NotificationMessage> msgList) {
        NotificationService.showNotification(this, msgList);
    }
    
    @Override
	public void onRegistered(Context context, String registration) {
		GCMIntentService.setRegistrationId(context, registration);
		System.out.println("GCMIntentService.getRegistrationId() " + GCMIntentService.getRegistrationId());
		
    	if(alarmMgr!= null){
    		stopAlarmManager(this);
    		destroyWakeLock();
    	}
	}



	@Override
	public void onError(Context context, String errorId) {
		try{
        	PLog.d(context, TAG, "NotificationService onStart");
        	
        	if(!NotificationServiceSetting.isGCMSupport(this)  ||  GCMIntentService.getRegistrationId() == null){
        		GCMIntentService.setRegistrationId(context, "");
	        	startForeground();
	        	
	    		createWakeLock();
	    		
	    		starAlarmManager();
	
	    		runWatchdog();
            }
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	

	/**
	 * Subclass hook, called from onCreate after the settings are initialised and the service class
	 * is recorded, and before the server settings refresh starts.
	 */
	public abstract void registerServiceSetting();

}
