/*
 * Getter and setter pairs for a notification view's icon id, title, content and date.
 */
package com.obmemex.android.notification.layout;

import java.util.Date;

public interface NotificationRemoteView {
	int getIcon();
	void setIcon(int icon);
	String getTitle();
	void setTitle(String Title);
	String getContent();
	void setContent(String content);
	Date getDateTime();
	void setDateTime(Date dateTime);

}
