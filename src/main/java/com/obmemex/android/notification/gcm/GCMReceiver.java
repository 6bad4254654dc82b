package com.obmemex.android.notification.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;
import com.obmemex.android.notification.NotificationService;

public class GCMReceiver extends GCMBroadcastReceiver {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		System.out.println("test- @default getGCMIntentServiceClassName="+ super.getGCMIntentServiceClassName(context));
		
		return NotificationService.class.getName();
	}
}
