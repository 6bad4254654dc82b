package com.dorderia.mbp.data;

import java.util.List;

/**
 * The images of a product or category.
 */
public class Images {
	private List<ImageArr> imageArr;

	public List<ImageArr> getImageArr() {
		return imageArr;
	}
}
