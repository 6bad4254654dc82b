/*
 * Wraps one SharedPreferences file: each write opens an editor, applies a single change and
 * commits it, and each read passes straight through with a default. getDefault hands out one
 * shared instance bound to a fixed file name, while the public constructors can open any named
 * file in any mode.
 */
package com.obmemex.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	private static final String CLASS_NAME = PreferenceHelper.class.getName();
	private SharedPreferences preferences;
	/**
	 * Created on the first getDefault call and kept from then on, so the context passed to later
	 * getDefault calls is ignored.
	 */
	private static PreferenceHelper instance;
	
	public static PreferenceHelper getDefault(Context context) {
		if (instance == null) {
			instance = new PreferenceHelper(context, "__defaultPreference__");
		}
		
		return instance;
	}
	
	public PreferenceHelper(Context context, String name) {
		this(context, name, Context.MODE_PRIVATE);
	}
	
	/**
	 * The mode goes straight to getSharedPreferences; the two-argument constructor always passes
	 * MODE_PRIVATE.
	 */
	public PreferenceHelper(Context context, String name, int mode) {
		preferences = context.getSharedPreferences(name, mode);
	}
	
	public boolean contains(String name) {
		return preferences.contains(name);
	}
	
	public void remove(String name) {
		// commit() writes synchronously before returning; its boolean success result is not passed
		// back to the caller, here or in the putValue overloads.
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(name);
		editor.commit();
	}
	
	public void putValue(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public void putValue(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public void putValue(String key, int value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public void putValue(String key, float value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}
	
	public void putValue(String key, long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
	
	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}
	
	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}
	
	public float getFloat(String key, float defaultValue) {
		return preferences.getFloat(key, defaultValue);
	}
	
	public long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}
	
	/**
	 * These one-argument getters fall back to null, false or 0, so a key stored as 0 or false
	 * reads the same as a missing key; use contains() to tell them apart.
	 */
	public String getString(String key) {
		return getString(key, null);
	}
	
	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}
	
	public int getInt(String key) {
		return getInt(key, 0);
	}
	
	public float getFloat(String key) {
		return getFloat(key, 0);
	}
	
	public long getLong(String key) {
		return getLong(key, 0);
	}
}
