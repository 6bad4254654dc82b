/*
 * Reads the app's configuration from ConfigLoader into constants once, when the class loads. The
 * appsetting.mode key decides whether the dev or the dist values are used for the push server, the
 * user-setting server and the sender id. A missing key makes class loading fail, because
 * ResourceBundle throws for it.
 */
package com.obmemex.android.notification.configuration;

public class AppSettings {

  /**
   * DEBUG Log
   */
  public final static boolean IS_DEBUG = ConfigLoader.getBoolean("appsetting.debug");
  /**
   * Any mode other than dist selects the dev values. For mode DIST, in any letter case, the
   * getters below return the dist values.
   */
  public final static boolean IS_DIST_VERSION = ConfigLoader.getString("appsetting.mode").equalsIgnoreCase("dist");
  /**
   * Both timeouts are 0 when the value is not a valid integer, because ConfigLoader.getInt returns
   * 0 in that case.
   */
  public final static int HTTP_CONNECT_TIMEOUT = ConfigLoader.getInt("http.connect.timeout");
  public final static int HTTP_READ_TIMEOUT = ConfigLoader.getInt("http.read.timeout");

  public final static String PUSH_SERVER_DEV = ConfigLoader.getString("appsetting.pushserver.dev");
  public final static String PUSH_SERVER_DIST = ConfigLoader.getString("appsetting.pushserver.dist");

  public final static String USERSETTING_SERVER_DEV = ConfigLoader.getString("appsetting.usersettingserver.dev");
  public final static String USERSETTING_SERVER_DIST = ConfigLoader.getString("appsetting.usersettingserver.dist");

  public final static String SENDER_ID_DEV = ConfigLoader.getString("appsetting.senderId.dev");
  public final static String SENDER_ID_DIST = ConfigLoader.getString("appsetting.senderId.dist");

  public static String getPushServer() {
    return IS_DIST_VERSION ? PUSH_SERVER_DIST : PUSH_SERVER_DEV;
  }

  public static String getUserSettingServer() {
    return IS_DIST_VERSION ? USERSETTING_SERVER_DIST : USERSETTING_SERVER_DEV;
  }

  public static String getSenderID() {
    return IS_DIST_VERSION ? SENDER_ID_DIST : SENDER_ID_DEV;
  }

}
