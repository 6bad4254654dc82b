/*
 * Shows the current merchant's member card or, when the local database has no user for that
 * merchant, a login button. The fragment inflates its own layout, and sendRequest switches between
 * the button and the card view by the stored user id, where -1 means none. The login dialog gets
 * the fragment as its callback, and onCallback runs sendRequest again, which hides the button and
 * requests the member info once a user is stored.
 */
package com.dorderia.mbp.service.mycard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.Callback;
import com.dorderia.mbp.common.ListScreenFragment;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.getmemberinfobyid.GetMemberInfoByIdResult;
import com.dorderia.mbp.data.getmemberinfobyid.Memberships;
import com.dorderia.mbp.data.getportalconfigbyindustry.MerchantCardType;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The member card of the current merchant. Nobody logged in: a login button, and the card once
 * the login succeeds. Logged in: each membership's grading, points and card number.
 */
public class MyCardActivity extends NavigationActivity {
    public static final String TAG = MyCardActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.navigation_activity);
        initNavigationDrawer();
        updateActionBar();
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new MyCardFragment()).commit();
        }
    }

    public static class MyCardFragment extends ListScreenFragment implements Callback, View.OnClickListener {
        private View loginButton;

        /**
         * Replaces the list screen's view with one that adds the login button; viewSwitcher and
         * loginButton are set before sendRequest, which shows or hides them.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_mycard, container, false);
            viewSwitcher = (ViewSwitcher) view.findViewById(R.id.mycard_switcher);
            loginButton = view.findViewById(R.id.mycard_login);
            loginButton.setOnClickListener(this);
            initView();
            sendRequest();
            return view;
        }

        @Override
        public void sendRequest() {
            int merchantId = application.getCurrentMerchantId();
            int userId = activity.getHelper().getDBHelper().getUserIdByMerchant(merchantId);
            // Exactly one of the login button and the card view is visible.
            loginButton.setVisibility(userId == -1 ? View.VISIBLE : View.GONE);
            viewSwitcher.setVisibility(userId == -1 ? View.GONE : View.VISIBLE);
            if (userId != -1) {
                // The request asks for the first card type of the current merchant card type,
                // together with the user id and the token stored for the merchant.
                MerchantCardType cardType = application.getCurrentMerchantCardType();
                activity.getHelper().getApiHelper().getMemberInfoById(merchantId, userId, activity.getHelper().getDBHelper().getTokenByMerchant(merchantId),
                        cardType.getCardTypes().get(0).getCardType(), this);
            }
        }

        @Override
        public void update(Observable observable, Object data) {
            GetMemberInfoByIdResult result = (GetMemberInfoByIdResult) observable;
            if (checkResult(result)) {
                List<String[]> rows = new ArrayList<String[]>();
                // One row per membership: the grading, then the points text, with the card number
                // on a second line when the membership has cards.
                for (Memberships membership : result.getDetail().getMemberships()) {
                    rows.add(new String[] { membership.getGrading(), getString(R.string.mycard_points, membership.getPoint())
                            + (membership.getCards() != null ? "\n" + membership.getCards().getCardNo() : "") });
                }
                showRows(rows);
            }
        }

        @Override
        public void onClick(View v) {
            // Passing this fragment as the callback makes a finished login reload the card.
            activity.showLoginDialog(this);
        }

        @Override
        public void onCallback() {
            sendRequest();
        }
    }
}
