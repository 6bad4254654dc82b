/*
 * Appends timestamped debug lines to a private app file while the debug setting is on. Each call
 * writes "yyyy/MM/dd HH:mm:ss: msg" plus a newline to debug_log.txt. Any error is swallowed, so
 * logging never throws.
 */
package com.obmemex.android.notification.log;

import android.content.Context;

import com.obmemex.android.notification.configuration.AppSettings;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PLog {
	private static final boolean IS_DEBUG = AppSettings.IS_DEBUG;
	
	private static final boolean LOG_IN_FILE = true;
	private static final String LOG_FILE_NAME = "debug_log.txt";
	
	/**
	 * For debug
	 * @param context
	 * @param tag
	 * @param msg
	 */
	public static void d(Context context, String tag, String msg){
		if(IS_DEBUG){
			try{
				if (LOG_IN_FILE) {
					/** Write log to file. */
					String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
					msg = time + ": " + msg + "\n";
					// Append mode keeps earlier entries. The file is opened and closed on every
					// call.
					FileOutputStream fos = context.openFileOutput(LOG_FILE_NAME, Context.MODE_APPEND);
					fos.write(msg.getBytes());
					fos.flush();
					fos.close();
				}
			} catch (Exception e){
			}
		}
	}
	
}
