/*
 * Reads typed values from the text of an element found by tag name under a DOM element. Each typed
 * overload gets the text through getElementText and parses it. Any exception is swallowed, so the
 * caller's default comes back when the text is missing, empty or cannot be parsed. The shorter
 * getXmlNodeValueX variants pass zero, false or null as that default. getElementText picks how to
 * read the text from the platform API level.
 */
package com.obmemex.android.xml;

import android.os.Build;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlHelper {
	/**
	 * Get Short value from DOM by tagname
	 */
	public static short getXmlNodeValueShort(Node parent, String name) {
		return getXmlNodeValue(parent, name, (short) 0);
	}
	
	/**
	 * The parameter doubles as the result: it is overwritten only if parsing succeeds. For
	 * example, "abc" or a missing tag (null text) throws NumberFormatException, and the default is
	 * returned.
	 */
	public static short getXmlNodeValue(Node node, String name, short defaultValue) {
		try {
			defaultValue = Short.parseShort(getElementText(node, name, 0));
		} catch (Exception e) {
		}
		
		return defaultValue;
	}

	/**
	 * Get Byte value from DOM by tagname
	 */
	public static byte getXmlNodeValueByte(Node parent, String name) {
		return getXmlNodeValue(parent, name, (byte) 0);
	}
	
	public static byte getXmlNodeValue(Node node, String name, byte defaultValue) {
		try {
			defaultValue = Byte.parseByte(getElementText(node, name, 0));
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * Get Char value from DOM by tagname
	 */
	public static char getXmlNodeValueChar(Node parent, String name) {
		return getXmlNodeValue(parent, name, (char) 0);
	}
	
	/**
	 * Takes the first character of the text, so "xyz" gives 'x'. Empty text throws
	 * StringIndexOutOfBoundsException and null text throws NullPointerException; both keep the
	 * default.
	 */
	public static char getXmlNodeValue(Node node, String name, char defaultValue) {
		try {
			defaultValue = getElementText(node, name, 0).charAt(0);
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	/**
	 * Get Int value from DOM by tagname
	 */
	public static int getXmlNodeValueInt(Node parent, String name) {
		return getXmlNodeValue(parent, name, 0);
	}
	
	public static int getXmlNodeValue(Node node, String name, int defaultValue) {
		try {
			defaultValue = Integer.parseInt(getElementText(node, name, 0));
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	/**
	 * Get Float value from DOM by tagname
	 */
	public static float getXmlNodeValueFloat(Node parent, String name) {
		return getXmlNodeValue(parent, name, 0.0F);
	}
	
	public static float getXmlNodeValue(Node node, String name, float defaultValue) {
		try {
			defaultValue = Float.parseFloat(getElementText(node, name, 0));
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	/**
	 * Get Double value from DOM by tagname
	 */
	public static double getXmlNodeValueDouble(Node parent, String name) {
		return getXmlNodeValue(parent, name, 0.0);
	}
	
	public static double getXmlNodeValue(Node node, String name, double defaultValue) {
		try {
			defaultValue = Double.parseDouble(getElementText(node, name, 0));
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	/**
	 * Get Long value from DOM by tagname
	 */
	public static long getXmlNodeValueLong(Node parent, String name) {
		return getXmlNodeValue(parent, name, 0L);
	}
	
	public static long getXmlNodeValue(Node node, String name, long defaultValue) {
		try {
			defaultValue = Long.parseLong(getElementText(node, name, 0));
		} catch (Exception e) {
		}
		return defaultValue;
	}
	
	/**
	 * Get String value from DOM by tagname
	 */
	public static String getXmlNodeValueString(Node parent, String name) {
		return getXmlNodeValue(parent, name, null);
	}
	
	/**
	 * No parsing happens, and getElementText reports a missing tag as null rather than throwing.
	 * In that case this overload returns null, not defaultValue.
	 */
	public static String getXmlNodeValue(Node node, String name, String defaultValue) {
		try {
			defaultValue = getElementText(node, name, 0);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * Parser boolean value from DOM by tagname
	 */
	public static boolean getXmlNodeValueBoolean(Node parent, String name) {
		return getXmlNodeValue(parent, name, false);
	}
	
	/**
	 * The text is lowercased first, so "TRUE" or "Yes" match. Null text throws
	 * NullPointerException and keeps the default.
	 */
	public static boolean getXmlNodeValue(Node node, String name, boolean defaultValue) {
		try {
			defaultValue = parseBoolean(getElementText(node, name, 0).toLowerCase());
		} catch (Exception e) {
		}
		return defaultValue;
	}

	 /**
	  * True only for exactly "true", "y", "yes" or "1"; the match is case-sensitive when called
	  * directly, so "Y" gives false. A null value throws NullPointerException from toString.
	  */
	 public static boolean parseBoolean(Object value) {
		 	String checkedValue = value.toString();
		 	
	        return (checkedValue.equals("true") || 
	        		checkedValue.equals("y") ||
	        		checkedValue.equals("yes") ||
	        		checkedValue.equals("1") ? true : false);
	    }
	
	/**
	 * getElementsByTagName searches all descendants, not just direct children, and index 0 takes
	 * the first match in document order. If parent is not an Element, the cast fails, the
	 * exception is caught and null is returned.
	 */
	private static String getElementText(Node parent, String name, int index) {
		String tagValue = null;
		try {
			// Build.VERSION.SDK is a string and is parsed to an int. Below FROYO only the first
			// child node's value is read, so for text "a<b/>c" it yields "a". An element with no
			// children yields null. A missing tag makes item(index) null and the call throws,
			// which is caught and gives null.
			if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
				NodeList itemList = ((Element) parent).getElementsByTagName(name);
				if (itemList.item(index).getFirstChild() != null) {
					tagValue = itemList.item(index).getFirstChild()
							.getNodeValue();
				}
			} else {
				// From FROYO on, getTextContent joins the text of all descendants, so "a<b/>c"
				// yields "ac" and an empty element yields "".
				NodeList itemList = ((Element) parent).getElementsByTagName(name);
				if (itemList.item(index) != null) {
					tagValue = itemList.item(index).getTextContent();
				}
			}
		} catch (Exception e) {
		}
		
		return tagValue;
	}
}
