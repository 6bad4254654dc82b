/*
 * Reads typed values from the text of a named element below a DOM node and returns a default when
 * the value is missing or can't be parsed. Every typed overload hands the text of the first
 * matching element to the matching parser. Any exception is swallowed and the default is kept,
 * whether it comes from null text, bad input or a node that is not an Element. The shorter
 * variants supply zero, false, '\0' or null as the default.
 */
package com.obmemex.java.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlHelper {
	public static short getXmlNodeValueShort(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, (short) 0);
	}

	public static short getXmlNodeValue(Node node, String elemName, short defaultVal) {
		short nodeVal = defaultVal;
		try {
			// Only -32768 to 32767 parse, so "40000" or "1.5" falls back to defaultVal.
			nodeVal = Short.parseShort(getElementText(node, elemName, 0));
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static byte getXmlNodeValueByte(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, (byte) 0);
	}

	public static byte getXmlNodeValue(Node node, String elemName, byte defaultVal) {
		byte nodeVal = defaultVal;
		try {
			// Only -128 to 127 parse, so "200" returns the default.
			nodeVal = Byte.parseByte(getElementText(node, elemName, 0));
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static char getXmlNodeValueChar(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, '\0');
	}

	public static char getXmlNodeValue(Node node, String elemName, char defaultVal) {
		char nodeVal = defaultVal;
		try {
			// Only the first character is kept, so text "yes" gives 'y'. Empty text throws on
			// charAt(0) and leaves the default.
			nodeVal = getElementText(node, elemName, 0).charAt(0);
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static int getXmlNodeValueInt(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, 0);
	}

	public static int getXmlNodeValue(Node node, String elemName, int defaultVal) {
		int nodeVal = defaultVal;
		try {
			// Integer.parseInt does not trim whitespace, so text " 5 " returns the default.
			nodeVal = Integer.parseInt(getElementText(node, elemName, 0));
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static float getXmlNodeValueFloat(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, 0f);
	}

	public static float getXmlNodeValue(Node node, String elemName, float defaultVal) {
		float nodeVal = defaultVal;
		try {
			// Float.parseFloat trims surrounding whitespace, so " 2.5 " reads as 2.5.
			nodeVal = Float.parseFloat(getElementText(node, elemName, 0));
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static double getXmlNodeValueDouble(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, 0d);
	}

	public static double getXmlNodeValue(Node node, String elemName, double defaultVal) {
		double nodeVal = defaultVal;
		try {
			nodeVal = Double.parseDouble(getElementText(node, elemName, 0));
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static long getXmlNodeValueLong(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, 0l);
	}

	public static long getXmlNodeValue(Node node, String elemName, long defaultVal) {
		long nodeVal = defaultVal;
		try {
			nodeVal = Long.parseLong(getElementText(node, elemName, 0));
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static String getXmlNodeValueString(Node node, String elemName) {
		// A missing element yields null, but an element with empty text yields "".
		return getXmlNodeValue(node, elemName, null);
	}

	public static String getXmlNodeValue(Node node, String elemName, String defaultVal) {
		String nodeVal = defaultVal;
		try {
			nodeVal = getElementText(node, elemName, 0);
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static boolean getXmlNodeValueBoolean(Node node, String elemName) {
		return getXmlNodeValue(node, elemName, false);
	}

	public static boolean getXmlNodeValue(Node node, String elemName, boolean defaultVal) {
		boolean nodeVal = defaultVal;
		try {
			// Lowercasing first makes "TRUE" or "Yes" count as true. Other text such as "no" gives
			// false rather than the default, which applies only when the element is missing.
			nodeVal = parseBoolean(getElementText(node, elemName, 0).toLowerCase());
		} catch (Exception ex) {
		}
		return nodeVal;
	}

	public static boolean parseBoolean(Object obj) {
		String boolStr = obj.toString();
		// Matching is exact, so surrounding whitespace such as " true" gives false.
		return boolStr.equals("true") || boolStr.equals("y") || boolStr.equals("yes") || boolStr.equals("1");
	}

	/**
	 * Purpose: To get elemName value
	 * 
	 * @param node
	 * @param elemName
	 * @param nodeIndex
	 * @return String
	 */
	private static String getElementText(Node node, String elemName, int nodeIndex) {
		String nodeVal = null;

		// getTextContent is prefer to use than getNodeValue
		try {
			// getElementsByTagName searches all descendants in document order, not just direct
			// children, so the first match may be nested deeper.
			NodeList nl = ((Element) node).getElementsByTagName(elemName);
			// A missing element gives null here without reaching the catch. The fallback runs only
			// when the cast or getTextContent throws.
			nodeVal = (nl.item(nodeIndex) == null) ? null : nl.item(nodeIndex).getTextContent();
		} catch (Exception ex) {
			try {
				NodeList nl = ((Element) node).getElementsByTagName(elemName);
				// The fallback reads only the first child's value, so with mixed content only the
				// leading text node is returned.
				nodeVal = (nl.item(nodeIndex).getFirstChild() == null) ? null : nl.item(nodeIndex).getFirstChild().getNodeValue();
			} catch (Exception e2) {
			}
		}

		return nodeVal;
	}

}
