/*
 * Handles Google Cloud Messaging traffic for the app. Each incoming push message has its extras
 * rebuilt into a JSON text, which is deserialized into a NotificationMessage and then posted both
 * as a status-bar notification and as a dialog. Registration IDs come in through
 * setRegistrationId, which stores the new ID in a static field and forwards it to the user-setting
 * server through GCMRegistrationHelper. Static counters are shared by every message this process
 * handles.
 */
package com.obmemex.android.notification.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.obmemex.android.notification.NotificationDialogActivity;
import com.obmemex.android.notification.NotificationMessage;
import com.obmemex.android.notification.NotificationService;
import com.obmemex.android.notification.NotificationServiceSetting;
import com.obmemex.android.notification.configuration.AppSettings;
import com.obmemex.java.date.DateHelper;
import com.obmemex.java.serialization.Serializer;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	private static String registrationId = AppSettings.getSenderID();

	private static int display_notification_num = 0;
	/*
	 * Get Registration Id
	 */
	public static String getRegistrationId() {
		return registrationId;
	}


	/*
	 * Set Registration Id
	 */
	public static void setRegistrationId(Context context, String registrationId) {

		// True only when the stored and new IDs differ, including when exactly one of them is
		// null. For example, stored "a" with new "a" does nothing, while stored null with new "b"
		// saves and uploads. Two nulls count as equal.
		if ((GCMIntentService.registrationId != null && !GCMIntentService.registrationId
				.equals(registrationId))
				|| (registrationId != null && !registrationId
						.equals(GCMIntentService.registrationId))) {
			
			GCMIntentService.registrationId = registrationId;
			GCMRegistrationHelper.saveRegisterIdToServer(context,GCMIntentService.registrationId);
		} 
	}
	
	@Override
	public void onRegistered(Context context, String registrationId) {
	}


	@Override
	protected void onUnregistered(Context context, String registrationId) {
		GCMRegistrar.isRegisteredOnServer(context);
	}


	@Override
	protected String[] getSenderIds(Context context) {
		// GCM registers against exactly one sender, taken from the notification settings.
		return new String[] { NotificationServiceSetting.getSenderId() };
	}


	@Override
	public void onCreate() {
		super.onCreate();
	}


	@Override
	public void onError(Context context, String errorId) {
	}


	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}


	@Override
	protected void onDeletedMessages(Context context, int total) {
	}


	private static int notificationBarId = 1;

	@Override
	protected void onMessage(Context context, Intent intent) {

		// get paramater form server
		String message = "";
		// Dumps every extra as "key-value || " to standard output for debugging.
		for (String key : intent.getExtras().keySet()) {
			message += key + "-";
			message += intent.getExtras().getString(key) + " || ";
		}
		System.out.println(message + " \n");

		//Build notification message
		NotificationMessage msg = new NotificationMessage();
		msg.setNotificationBarID(notificationBarId++);
		msg.setContent(intent.getStringExtra("content"));

		msg.setMessageId(23L);
		msg.setSendDate(DateHelper.parseDate(intent.getStringExtra("sendDate"),"yyyy-MM-dd'T'HH:mm:ss.SSS"));
		//Map parameter
		StringBuffer jsonText = new StringBuffer();
		jsonText.append("{");
		// The counter is also advanced at the earlier setNotificationBarID call, so each message
		// uses up two values. Starting from 1, the JSON gets 2 and the counter ends at 3.
		jsonText.append("\"notificationBarID\":" + notificationBarId++ + ",");
		String messageId = intent.getStringExtra("messageId");
		if(messageId!=null){
			try {
				// The extra is trimmed before parsing, so " 42 " becomes 42. A non-numeric value
				// leaves the field out instead of aborting the message.
				jsonText.append("\"messageId\":" + Long.parseLong(messageId.trim()) + ",");
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		if(intent.getStringExtra("sendDate")!=null){
			// The date is only copied when it parses with the pattern, so a malformed sendDate is
			// left out of the JSON.
			if(DateHelper.parseDate(intent.getStringExtra("sendDate"), "yyyy-MM-dd'T'HH:mm:ss.SSS")!=null){
				jsonText.append("\"sendDate\":\""+ escapeJson(intent.getStringExtra("sendDate"))+ "\",");
			}
		}
		if(intent.getStringExtra("content")!=null){
			jsonText.append("\"content\":\"" + escapeJson(intent.getStringExtra("content")) + "\",");
		}

		if(intent.getStringExtra("arguments")!=null){
			// The extra is placed between braces without escaping, so it must already be JSON
			// member text such as "a":1.
			jsonText.append("\"arguments\": {" + intent.getStringExtra("arguments") + "},");
		}
		// The closing "eof" member lets every earlier field end with a comma without leaving a
		// dangling one.
		jsonText.append("\"eof\": " + 1);
		jsonText.append("}");

		System.out.println(jsonText.toString());
		
		NotificationMessage parsedMessage = null;
		try {
			// On a deserialization failure the stack trace is printed, parsedMessage stays null
			// and nothing is shown.
			parsedMessage = Serializer.deserializeJson(jsonText.toString(),NotificationMessage.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (parsedMessage != null) {
			int num = NotificationServiceSetting.getNumOfNotice(); //Get the largest number to display
			// Stops growing once it passes the configured limit. With a limit of 3 it settles at
			// 4.
			if(display_notification_num<=num) display_notification_num++;
			//Show notification and dialog
			NotificationService.addNotify(GCMIntentService.this, parsedMessage,0);
			NotificationDialogActivity.showDialog(context, parsedMessage);
		}	
	}

	private static String escapeJson(String value) {
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			default:
				if (c < 0x20 || c == '\u2028' || c == '\u2029') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}


}
