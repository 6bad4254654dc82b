/*
 * Shows push messages as alert dialogs from a translucent or black activity, waking the screen and
 * handling the keyguard differently by API level. The static showDialog methods pack messages into
 * an Intent extra and start the configured dialog class. onCreate then reads that extra and passes
 * it to the instance showDialog, which trims older dialogs to the configured limit and shows the
 * first message. The static dialog list, activity list and activity-to-dialog map are shared by
 * every instance. Button handlers, the cancel listener and onStop all read and shrink that shared
 * state, and destroyActivity closes every dialog and every activity at once.
 */
package com.obmemex.android.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class NotificationDialogActivity extends Activity {
	static final String TAG = NotificationDialogActivity.class.getName();
	
	/**
	 * Every dialog created by any instance, oldest first. The display limit reads its size, and
	 * cancel handling and destroyActivity remove from it.
	 */
	static ArrayList<Dialog> dialogActivityList = new ArrayList<Dialog>();
	/**
	 * Each instance is added in onCreate, and only destroyActivity empties this list.
	 */
	private static ArrayList<Activity> activities = new ArrayList<Activity>();
	/**
	 * Lets onStop find and dismiss the dialog that belongs to the stopping instance.
	 */
	private static Map<Activity,Dialog> hashMapOfActivityDialog = new HashMap<Activity, Dialog>();

	Activity context;
	/**
	 * Set only when showDialog disabled the keyguard through keyguardLock, so reenableKeyguard is
	 * called only in that case.
	 */
	private boolean isDisableKeyguard = false;
	/**
	 * Set when the dialog goes over a locked but lit screen on API above 13. The next onStop is
	 * then ignored and the flag cleared.
	 */
	private boolean isFirstStopEvent = false;

	KeyguardManager.KeyguardLock keyguardLock;

	public static void showDialog(Context context, NotificationMessage msg) {
		ArrayList<NotificationMessage> msgs = new ArrayList<NotificationMessage>();
		msgs.add(msg);
		showDialog(context, msgs);
	}

	/**
	 * The target class comes from NotificationServiceSetting, so a configured subclass can be
	 * started. NEW_TASK lets a non-activity context start it.
	 */
	public static void showDialog(Context context,
			ArrayList<NotificationMessage> msgs) {
		Bundle bundle = new Bundle();
		// The key "messageList" must match the one onCreate reads.
		bundle.putSerializable("messageList", msgs);
		Intent intent = new Intent(context, NotificationServiceSetting.getDialogClass());
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
				| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static final String WAKELOCK_KEY = "PUSH_LIB";

	private void showDialog(final NotificationMessage message) {
		final KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		keyguardLock = km.newKeyguardLock("INFO");

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);	

		// On API 13 and below, a locked device gets its keyguard disabled outright. On newer APIs,
		// window flags let the activity show over the lock instead, adding KEEP_SCREEN_ON only
		// when the screen is off.
		if (km.inKeyguardRestrictedInputMode() && !checkAndroidVersionIsHighThan13(this)) {
			System.out.println("test- kl.disableKeyguard();");
			keyguardLock.disableKeyguard();
			isDisableKeyguard = true;
		} else {
			if((km.inKeyguardRestrictedInputMode() && checkAndroidVersionIsHighThan13(this) )) {
				if(pm.isScreenOn()) {
					isFirstStopEvent = true;
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);	

				}
				else {
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
								}
			}
		}

		// A screen that is off or locked is woken by a bright wake lock with
		// ACQUIRE_CAUSES_WAKEUP. ON_AFTER_RELEASE is added only on API 16 and below.
		if (!pm.isScreenOn() || km.inKeyguardRestrictedInputMode()) {

			final PowerManager.WakeLock lock;
			if(checkAndroidVersionIsHighThan16(this)) {
				lock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, WAKELOCK_KEY);
			}
			else {
				lock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, WAKELOCK_KEY);
			}

			lock.acquire();
			// Release the wake lock shortly after waking the screen
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException exception) {

					} finally {
						// Release sits in finally, so an interrupted sleep still frees the lock
						// about 1500 ms after acquiring it.
						lock.release();
					}
				}
			}.start();
		}

		AlertDialog.Builder builder;
		// Same old-API locked case as above: the builder uses the base context, and the dialog
		// window becomes TYPE_SYSTEM_ALERT before show().
		if (km != null && km.inKeyguardRestrictedInputMode() && !checkAndroidVersionIsHighThan13(this)) {
			builder = new AlertDialog.Builder(getBaseContext());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		builder.setTitle(NotificationServiceSetting.getContentTitle());
		builder.setIcon(NotificationServiceSetting.getIcon());
		builder.setMessage(message.getContent());

		// The positive button carries the cancel label. It calls the configured listener with this
		// activity and the message, then cancel() fires the cancel listener below.
		builder.setPositiveButton(NotificationServiceSetting.getCancelBtnString(),
				new DialogInterface.OnClickListener() {

					public void onClick(final DialogInterface dialog,
							int which) {

						if(NotificationServiceSetting.getNotificationDialogOnCancelButtonClickListener() != null) {
							NotificationServiceSetting.getNotificationDialogOnCancelButtonClickListener().onClick(context, message);
						}

						dialog.cancel();
					}
				});

		// The view button cancels the status-bar notification by its ID. It then hands the message
		// to the configured listener or, with none set, starts the starting class with
		// "viewNotification" true and the message. Finally it closes every dialog and activity.
		builder.setNegativeButton(NotificationServiceSetting.getViewBtnText(),
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							int which) {

						// Re-enables the keyguard only when showDialog disabled it.
						if (isDisableKeyguard) {
							keyguardLock.reenableKeyguard();
						} 

						final NotificationManager nm = (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);

						try {
							nm.cancel(message.getNotificationBarID());
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						if(NotificationServiceSetting.getNotificationDialogOnViewButtonClickListener() != null) {
							NotificationServiceSetting.getNotificationDialogOnViewButtonClickListener().onClick(context, message);
						}
						else {
							Bundle bundle = new Bundle();
							bundle.putBoolean("viewNotification", true);
							bundle.putSerializable("message", message);
							Intent intent = new Intent(context,
									NotificationServiceSetting.getStartingClass(context.getApplicationContext()));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtras(bundle);
							startActivity(intent);
						}							

						destroyActivity();
						overridePendingTransition(
								android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				});

		// Removes this dialog from the shared list and runs destroyActivity only when none remain.
		// Example: with two dialogs open, cancelling one leaves size 1, so only this activity
		// finishes.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {					
			public void onCancel(DialogInterface dialog) {
				if (isDisableKeyguard) {
					keyguardLock.reenableKeyguard();
				}
				dialog.dismiss();

				if (dialogActivityList.size() > 0)
					dialogActivityList.remove(dialog);
				if (dialogActivityList.size() <= 0)
					destroyActivity();
				NotificationDialogActivity.this.finish();
				overridePendingTransition(
						android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		});


		AlertDialog alertDialog = builder.create();
		// Registered in both shared structures so the limit, onStop and destroyActivity can reach
		// it.
		hashMapOfActivityDialog.put(this, alertDialog);
		dialogActivityList.add(alertDialog);

		try {
			if(km != null && km.inKeyguardRestrictedInputMode() && !checkAndroidVersionIsHighThan13(this))
				alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			alertDialog.show();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The limit from getShowDialogNum works as follows: -1 means no limit and 0 shows nothing. A
	 * positive N cancels the oldest open dialog when N or more are open. Example: limit 3 with 3
	 * open removes one and then shows one, leaving 3. Only messages.get(0) is shown; startPos and
	 * endPos are only logged.
	 */
	private void showDialog(
			ArrayList<NotificationMessage> messages) {
		
		final int displayDialgueLimit = NotificationServiceSetting.getShowDialogNum();
		int startPos;
		int endPos;

		switch (displayDialgueLimit) {
		case -1:
			startPos = 0;
			endPos = messages.size();
			break;

		case 0:
			return;

		default:
			startPos = Math.max(0,  dialogActivityList.size() - displayDialgueLimit);
			endPos = messages.size();
			System.out.println("posStart=" + startPos);
			System.out.println("posEnd=" + endPos);
			System.out.println("Current Dialog Size=" + dialogActivityList.size());
			System.out.println("Display Size=" + (endPos - startPos));
			int removeNum = Math.min(dialogActivityList.size(), endPos - startPos);
			System.out.println("Remove Size=" + removeNum);

			if(dialogActivityList.size() >= displayDialgueLimit) {
				try {
					Dialog d = dialogActivityList.get(0);
					dialogActivityList.remove(0);
					// cancel() also triggers that dialog's own cancel listener, whose remove finds
					// nothing because the entry is already gone.
					d.cancel();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

		showDialog(messages.get(0));
	}

	/**
	 * The requested theme is ignored. A lit, unlocked screen gets a translucent theme so the
	 * dialog floats over what is beneath; otherwise a black full-screen theme is used.
	 */
	@Override
	public void setTheme(int resid) {
		final KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);	

		if(pm.isScreenOn() && !km.inKeyguardRestrictedInputMode()) {
			super.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		}
		else {
			super.setTheme(android.R.style.Theme_Black_NoTitleBar);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Activity activity = this;
		// Registering before showing lets destroyActivity finish this instance too.
		activities.add(activity);
		this.context = this;

		// Skip activities that are already finishing
		if (!isFinishing()) {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			@SuppressWarnings("unchecked")
			ArrayList<NotificationMessage> messages = (ArrayList<NotificationMessage>) bundle.getSerializable("messageList");

			try {
				showDialog(messages);
			}
			catch (Exception e) {
				e.printStackTrace();
				
				NotificationServiceSetting.init(context);
				Intent startingIntent = new Intent(context, NotificationServiceSetting.getStartingClass(context.getApplicationContext()));
				startingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(startingIntent);
			}
		}
	}

	@Override
	protected void onDestroy() {
		System.out.println("test- destroy");
		super.onDestroy();
	}

	/**
	 * Does nothing if this activity is already finishing. It cancels each dialog, finishes each
	 * registered activity including this one, then empties all shared state. Inner try blocks keep
	 * one failure from stopping the rest.
	 */
	protected void destroyActivity() {
		if(!isFinishing()) {		
			try {
				for(int i = 0; i < dialogActivityList.size(); i++) {
					try {
						dialogActivityList.get(i).cancel();	
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}

				dialogActivityList.clear();

				int activityArraySize = activities.size();
				for (int i = 0; i < activityArraySize ; ++i) {
					System.out.println("test- finish activitys " + i);
					Activity activity = activities.get(i);
					try {
						activity.finish();
					}
					
					catch(Exception e) {
						e.printStackTrace();
					}
				}

				for (int i = activityArraySize - 1; i >= 0; --i) {
					try {
						activities.remove(i);
					}
					
					catch(Exception e) {
						e.printStackTrace();
					}
				}
				activities.clear();
				hashMapOfActivityDialog.clear();
			}
			
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStop() {
		System.out.println("test- On stop! ");
		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);	

		System.out.println("test- Screen On=" + pm.isScreenOn() + " keyguard=" + km.inKeyguardRestrictedInputMode());

		// On API 16 and above, a stop while the screen is on closes this dialog and activity. The
		// first stop after isFirstStopEvent was set is skipped. dismiss() does not run the cancel
		// listener, so the dialog is taken out of dialogActivityList here.
		if(checkAndroidVersionIsNotLowwerThan16(this)) {
			if(pm.isScreenOn() && !isFirstStopEvent) {
				if(hashMapOfActivityDialog != null) {
					Dialog dialog = hashMapOfActivityDialog.get(this);
					if(dialog != null) {
						dialog.dismiss();
						dialogActivityList.remove(dialog);
					}
				}
				finish();
			}
			else {
				isFirstStopEvent = false;
			}
		}
		else {
			// Below API 16, every stop with the screen on re-enables a disabled keyguard and
			// closes the dialog and activity. A stop with the screen off leaves them open.
			if(pm.isScreenOn()) {
				if (isDisableKeyguard) {
					keyguardLock.reenableKeyguard();
				}
				if(hashMapOfActivityDialog != null) {
					Dialog dialog = hashMapOfActivityDialog.get(this);
					if(dialog != null) {
						dialog.dismiss();
						dialogActivityList.remove(dialog);
					}
				}
				finish();
			}
		}

		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Keeps the screen on while setting window brightness to zero.
	 */
	private void turnScreenBrightnessToOff(Activity activity) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; 
		lp.screenBrightness = 0.0f; 
		activity.getWindow().setAttributes(lp);
	}

	private void turnScreenBrightnessToOn(Activity activity) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; 
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * True for SDK_INT 14 and up.
	 */
	final boolean checkAndroidVersionIsHighThan13(Context context) {
		int version = Build.VERSION.SDK_INT;
		if(version > 13)
			return true;
		return false;
	}

	/**
	 * True for SDK_INT 17 and up, so API 16 still gets ON_AFTER_RELEASE.
	 */
	private boolean checkAndroidVersionIsHighThan16(Context context) {
		int version = Build.VERSION.SDK_INT;
		System.out.println("test- version=" + version);
		if(version > 16)
			return true;
		return false;
	}

	/**
	 * True for SDK_INT 16 and up, so API 16 uses the newer onStop branch.
	 */
	private boolean checkAndroidVersionIsNotLowwerThan16(Context context) {
		int version = Build.VERSION.SDK_INT;
		System.out.println("test- version=" + version);
		if(version >= 16)
			return true;
		return false;
	}
}
