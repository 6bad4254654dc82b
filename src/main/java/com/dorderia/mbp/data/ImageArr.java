package com.dorderia.mbp.data;

/**
 * One image of a product or category, as a thumbnail and a full view.
 */
public class ImageArr {
	private String thumbnailUrl;
	private String viewUrl;

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public String getViewUrl() {
		return viewUrl;
	}
}
