/*
 * Holds one travel information entry's title and page URL, as read from a response.
 */
package com.dorderia.mbp.data.gettravelinfo;

/**
 * One travel information page.
 */
public class TravelInformation {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
