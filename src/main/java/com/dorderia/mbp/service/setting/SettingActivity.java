/*
 * Offers a single-choice list of the app's languages and stores the tapped one as the language id.
 * The list needs no server request: sendRequest fills it from the setting_languages array and
 * checks the row whose language id matches the stored one. The rows must be in the same order as
 * LANGUAGE_IDS, since a position picks the id from that array.
 */
package com.dorderia.mbp.service.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.ListScreenFragment;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.storage.SharedPreferencesHelper;

/**
 * The app's languages; the chosen one is stored, and later requests carry it.
 */
public class SettingActivity extends NavigationActivity {
    public static final String TAG = SettingActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.navigation_activity);
        initNavigationDrawer();
        updateActionBar();
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new SettingFragment()).commit();
        }
    }

    public static class SettingFragment extends ListScreenFragment {
        /**
         * Resource ids of the language id integers, in the order of the setting_languages rows;
         * what is compared and stored is the integer each names, not the resource id.
         */
        private static final int[] LANGUAGE_IDS = { R.integer.language_id_en, R.integer.language_id_zh, R.integer.language_id_cn };

        @Override
        public void sendRequest() {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, getResources().getStringArray(
                    R.array.setting_languages)));
            // With nothing stored this is language_id_default, so a row is checked only when that
            // default equals one of the listed ids.
            int current = activity.getHelper().getSharedPreferencesHelper().getLanguageId();
            for (int i = 0; i < LANGUAGE_IDS.length; i++) {
                listView.setItemChecked(i, getResources().getInteger(LANGUAGE_IDS[i]) == current);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stored as text, which getLanguageId parses back into an int.
            activity.getHelper().getSharedPreferencesHelper().saveDataToSharedPreference(SharedPreferencesHelper.LANGUAGE_ID,
                    String.valueOf(getResources().getInteger(LANGUAGE_IDS[position])));
        }
    }
}
