/*
 * Keeps one process-wide Properties table, filled when the class loads. It reads the first
 * config.properties it finds, checking the folder derived from the class's code-source location
 * and then the working directory. loadConfig merges further files into the same table, and the
 * getters read from it.
 */
package com.obmemex.java.config;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class ConfigLoader {
	private static final String[] paths;
	
	private static Properties properties;
	
	static {
		String[] configPaths = new String[2];
		String path = ConfigLoader.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		// A result of 0 means the only slash is the leading one, so the backslash is tried
		// instead. If neither separator is found past the start, the path stays whole.
		int lastIndexOf = path.lastIndexOf("/");
		if (lastIndexOf == 0) {
			lastIndexOf = path.lastIndexOf("\\");
		}
		if (lastIndexOf > 0) {
			path = path.substring(0, lastIndexOf);
		}
		// strip the separator before a drive letter ("/C:/app" gives "C:/app"); an absolute slash
		// path keeps its leading "/"
		String folder = path.matches("[/\\\\][A-Za-z]:.*") ? path.substring(1) : path;
		// Only the "%20" escape from the location URL is turned back into a space.
		configPaths[0] = folder.replace("%20", " ") + "/config.properties";
		configPaths[1] = "config.properties";
		paths = configPaths;
		
		properties = new Properties();
		int i = 0;
		try {
			// The loop stops after the first file that exists, so the working-directory file is
			// read only when the first file is missing. A load error ends the search.
			for (i = 0; i < paths.length; i++) {
				if (new File(paths[i]).exists()) {
					System.out.println(paths[i]);
					try (FileInputStream in = new FileInputStream(paths[i])) {
						properties.load(in);
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void loadConfig(String path) {
		try (FileInputStream in = new FileInputStream(path)) {
			// Adds to the existing table: a key already present is overwritten and all other keys
			// stay.
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Properties getAllProperties() {
		return properties;
	}
	
	
	public static String getString(String name) {
		return properties.getProperty(name, null);
	}
	
	public static boolean getBoolean(String name) {
		// A missing key becomes "" and gives false. Matching ignores case, but unlike
		// XmlHelper.parseBoolean, "1" is false here.
		String tempBoolean = properties.getProperty(name, "").toLowerCase();
		return tempBoolean.equals("y") || tempBoolean.equals("yes") || tempBoolean.equals("true") ? true : false;
	}
	
	public static int getInt(String name) {
		int intValue = 0;
		try {
			// A missing key parses "0" and gives 0. A non-numeric value prints the exception and
			// also gives 0.
			intValue = Integer.parseInt(properties.getProperty(name, "0"));
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return intValue;
	}
}
