package com.dorderia.mbp.data.getpopmessage;

/**
 * The message to show in a popup when the app opens.
 */
public class PopupInfo {
	private String title;
	private String message;

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}
}
