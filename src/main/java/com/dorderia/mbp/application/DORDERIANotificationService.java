package com.dorderia.mbp.application;

import com.dorderia.mbp.R;
import com.dorderia.mbp.service.main.MainActivity;
import com.obmemex.android.notification.NotificationService;
import com.obmemex.android.notification.NotificationServiceSetting;

/**
 * The app's push service, declared in the manifest and started by DORDERIAApplication. A
 * notification opens MainActivity and shows the app's logo and name.
 */
public class DORDERIANotificationService extends NotificationService {
	@Override
	public void registerServiceSetting() {
		NotificationServiceSetting.registerStartingClass(MainActivity.class);
		NotificationServiceSetting.setIcon(R.drawable.actionbar_ic_mainlogo);
		NotificationServiceSetting.setContentTitle(getString(R.string.app_name));
	}
}
