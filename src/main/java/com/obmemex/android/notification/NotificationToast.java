package com.obmemex.android.notification;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A class to control the show and close of Toast
 */
public class NotificationToast {
	/**
	 * the instance of class Toast
	 */
	private Toast toast;

	/**
	 * constructor
	 * 
	 * @param context
	 * @param show_message
	 */
	public NotificationToast(Context context, String show_message) {
		toast = Toast.makeText(context, show_message, Toast.LENGTH_SHORT);
	}

	/**
	 * show the message
	 */
	public void show() {
		toast.setGravity(Gravity.CENTER, 0, 0);

		try {
			// Reaches the Toast's private mTN field by reflection and calls its show directly. If
			// the field or method is absent, as on systems whose show takes a window token, the
			// toast is shown the ordinary way.
			Field mTNField = toast.getClass().getDeclaredField("mTN");
			mTNField.setAccessible(true); // private to public
			Object mTN = mTNField.get(toast); // toast.mTN
			Method show = mTN.getClass().getDeclaredMethod("show"); // mTN.show()
			show.invoke(mTN);
		} catch (Exception e) {
			toast.show();
		}
	}

	/**
	 * call to close the message showing immediately
	 */
	public void close() {
		// Uses the same reflective path as show, calling hide. Any failure leaves the toast as it
		// is.
		try {
			Field mTNField = toast.getClass().getDeclaredField("mTN");
			mTNField.setAccessible(true);
			Object mTN = mTNField.get(toast);
			Method hide = mTN.getClass().getDeclaredMethod("hide");
			hide.invoke(mTN);
		} catch (Exception e) {
		}
	}
}
