/*
 * Holds a list of ProductDetailArr entries as a mutable bean; the list is null until
 * setProductDetailArr is called, and toString shows each entry.
 */
package com.dorderia.mbp.data.getproductbyid;

import java.util.List;

public class ProductDetails {
	
	private List<ProductDetailArr> productDetailArr;

	public List<ProductDetailArr> getProductDetailArr() {
		return productDetailArr;
	}

	public void setProductDetailArr(List<ProductDetailArr> productDetailArr) {
		this.productDetailArr = productDetailArr;
	}

	@Override
	public String toString() {
		return "ProductDetails [productDetailArr=" + productDetailArr + "]";
	}
}
