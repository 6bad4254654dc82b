package com.dorderia.mbp.storage;

import android.content.Context;

import com.dorderia.mbp.R;
import com.obmemex.android.storage.PreferenceHelper;

/**
 * The app's stored settings, in the default preferences. The language is kept as text under
 * "languageId", as every other value is.
 */
public class SharedPreferencesHelper {
	public static final String LANGUAGE_ID = "languageId";

	private Context context;
	private PreferenceHelper preferences;

	public SharedPreferencesHelper(Context context) {
		this.context = context;
		preferences = PreferenceHelper.getDefault(context);
	}

	/**
	 * The stored language, else language_id_default.
	 */
	public int getLanguageId() {
		String languageId = preferences.getString(LANGUAGE_ID, "");
		return languageId.length() > 0 ? Integer.parseInt(languageId) : context.getResources().getInteger(R.integer.language_id_default);
	}

	public void saveDataToSharedPreference(String key, String value) {
		preferences.putValue(key, value);
	}

	/**
	 * "" for a key that was never saved.
	 */
	public String getDataFromSharedPreference(String key) {
		return preferences.getString(key, "");
	}
}
