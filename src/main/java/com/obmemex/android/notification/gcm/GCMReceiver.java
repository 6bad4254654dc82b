/*
 * Chooses which intent service the GCM broadcast receiver starts. It scans the services declared
 * in the app's manifest and returns the first one whose class is a NotificationService subtype. If
 * nothing matches, or any lookup or class load throws, it falls back to the library's default
 * service name.
 */
package com.obmemex.android.notification.gcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.google.android.gcm.GCMBroadcastReceiver;
import com.obmemex.android.notification.NotificationService;

public class GCMReceiver extends GCMBroadcastReceiver {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		System.out.println("test- @default getGCMIntentServiceClassName="+ super.getGCMIntentServiceClassName(context));
		
		// the app's own service, a concrete NotificationService, declared in its manifest
		try {
			for (ServiceInfo service : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
				if (NotificationService.class.isAssignableFrom(Class.forName(service.name))) {
					return service.name;
				}
			}
		} catch (Exception e) {
		}
		return super.getGCMIntentServiceClassName(context);
	}
}
