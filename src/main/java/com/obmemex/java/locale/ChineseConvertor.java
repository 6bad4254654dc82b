/*
 * Converts text between two character sets by position. A character found in one dictionary string
 * is replaced by the character at the same index in the other string. All other characters pass
 * through unchanged. Both strings load once, at class initialization, from a resource bundle named
 * after the class; a missing bundle or key makes class initialization fail.
 */
package com.obmemex.java.locale;

import java.util.ResourceBundle;

public class ChineseConvertor {
	private final static String bundleName=ChineseConvertor.class.getName() + ".dictionary";
	private static final String simplifiedChars = ResourceBundle.getBundle(bundleName).getString("wording.chs");
	private static final String traditionalChars = ResourceBundle.getBundle(bundleName).getString("wording.cht");	

	/**
	 * 转成简体字
	 */
	public static String toCHS(String str) {
		if (null != str && str.length() > 0) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < str.length(); i++) {
				// indexOf returns the first match, so the two strings must line up index by index.
				// A character that appears twice maps to its earliest position.
				int j = traditionalChars.indexOf(str.charAt(i));
				if (j >= 0) {
					sb.append(simplifiedChars.charAt(j));
				} else {
					sb.append(str.charAt(i));
				}
			}
			return sb.toString();
		} else {
			return str;
		}
	}

	/**
	 * 转成繁体字
	 */
	public static String toCHT(String str) {
		if (str == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			int j = simplifiedChars.indexOf(str.charAt(i));
			if (j >= 0) {
				sb.append(traditionalChars.charAt(j));
			} else {
				sb.append(str.charAt(i));
			}
		}
		return sb.toString();
	}
}
