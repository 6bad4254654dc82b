package com.dorderia.mbp.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The application object named in the manifest. ApiHelper casts the application context to it.
 */
public class DORDERIAApplication extends Application {
	public static final String TAG = DORDERIAApplication.class.getSimpleName();

	public boolean isDebuggable() {
		return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
