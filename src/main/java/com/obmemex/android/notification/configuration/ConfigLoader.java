/*
 * Reads keys from the config resource bundle, which is loaded once at class load. Strings come
 * back as stored, booleans are true only for the text true in any case, and integers fall back to
 * 0 when the text does not parse.
 */
package com.obmemex.android.notification.configuration;

import java.util.ResourceBundle;

public class ConfigLoader {

  /**
   * Loads the bundle named "config" in this class's package, i.e.
   * com.obmemex.android.notification.configuration.config.
   */
  private final static ResourceBundle config = ResourceBundle.getBundle(ConfigLoader.class.getPackage().getName() + ".config");

  public static String getString(String key) {
    return config.getString(key);
  }

  public static boolean getBoolean(String key) {
    return config.getString(key).equalsIgnoreCase("true");
  }

  public static int getInt(String key) {
    int rtn = 0;
    try {
      rtn = Integer.parseInt(config.getString(key));
    } catch (Exception e) {
      System.out.println(e.toString());
    }
    return rtn;
  }

}
