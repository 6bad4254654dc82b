/*
 * Describes one product in a category listing: its code, numeric id, title, package code,
 * description, remaining count, and the attached Images and Rules objects. It is a plain mutable
 * bean with no validation, so every reference field may be null and productId defaults to 0 until
 * set. toString prints every field, including the nested Images and Rules objects through their
 * own toString.
 */
package com.dorderia.mbp.data.getproductbycategoryid;

import com.dorderia.mbp.data.Images;
import com.dorderia.mbp.data.Rules;

public class GetProductByCategoryIdListing {

	/**
	 * Key strings that match the productId and code field names.
	 */
	public static final String PRODUCT_ID = "productId";
	public static final String PRODUCT_CODE = "code";
	
	private String code;
	private int productId;
	private String productTitle;
	private String packageCode;
	private String productDesc;
	/**
	 * Kept as text rather than a number, so callers must parse it before doing arithmetic.
	 */
	private String remainCount;
	private Images images;
	private Rules rules;
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getRemainCount() {
		return remainCount;
	}

	public void setRemainCount(String remainCount) {
		this.remainCount = remainCount;
	}

	public Images getImages() {
		return images;
	}

	public void setImages(Images images) {
		this.images = images;
	}

	public Rules getRules() {
		return rules;
	}

	public void setRules(Rules rules) {
		this.rules = rules;
	}

	@Override
	public String toString() {
		return "GetProductByCategoryIdListing [code=" + code + ",productId=" + productId + ", productTitle="
				+ productTitle + ", packageCode=" + packageCode + ", productDesc=" + productDesc + ", remainCount="
				+ remainCount + ", images=" + images + ", rules=" + rules + "]";
	}
}
