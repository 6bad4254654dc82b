/*
 * Declares a callback that is handed each received notification message.
 */
package com.obmemex.android.notification.eventlistener;

import com.obmemex.android.notification.NotificationMessage;

public interface ReceiveNotificationListener {
	void OnReceivedNotification(NotificationMessage message);	
}
