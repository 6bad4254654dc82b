/*
 * Shows the current merchant's travel information as rows of title and URL, and opens a tapped
 * entry's page in the in-app browser. The fragment requests the list with the current merchant id,
 * and update receives the result as the observer. The fragment keeps the list that the rows were
 * built from, so a row's position indexes straight into it.
 */
package com.dorderia.mbp.service.main.information;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.ListScreenFragment;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.gettravelinfo.GetTravelInfoResult;
import com.dorderia.mbp.data.gettravelinfo.TravelInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The merchant's travel information; a tap opens its page in the app.
 */
public class InformationActivity extends NavigationActivity {
    public static final String TAG = InformationActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.navigation_activity);
        initNavigationDrawer();
        updateActionBar();
        setTitle(getIntent().getStringExtra("title"));
        // Only a fresh start adds the fragment; after recreation the restored fragment stays in
        // place instead of a second one being added.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new InformationFragment()).commit();
        }
    }

    public static class InformationFragment extends ListScreenFragment {
        /**
         * Replaced by each accepted result, and the rows are built in its order, so onItemClick
         * can look up the tapped entry by position.
         */
        private List<TravelInformation> informations = new ArrayList<TravelInformation>();

        @Override
        public void sendRequest() {
            activity.getHelper().getApiHelper().getTravelInfo(application.getCurrentMerchantId(), this);
        }

        @Override
        public void update(Observable observable, Object data) {
            if (checkResult((GetTravelInfoResult) observable)) {
                informations = ((GetTravelInfoResult) observable).getDetail().getTravelInformations();
                List<String[]> rows = new ArrayList<String[]>();
                for (TravelInformation information : informations) {
                    rows.add(new String[] { information.getTitle(), information.getUrl() });
                }
                showRows(rows);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.startWebViewBrowser(informations.get(position).getTitle(), informations.get(position).getUrl(), true, true);
        }
    }
}
