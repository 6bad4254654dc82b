/*
 * Declares a callback run when a notification dialog's view button is clicked, receiving the
 * context and message.
 */
package com.obmemex.android.notification.eventlistener;

import android.content.Context;

import com.obmemex.android.notification.NotificationMessage;

public interface NotificationDialogOnViewButtonClickListener {
	void onClick(Context context, NotificationMessage message);	
}
