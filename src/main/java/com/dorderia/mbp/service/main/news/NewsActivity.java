/*
 * Lists the current merchant's news and shows single items, both through one fragment class whose
 * arguments choose the request. The activity gives the first fragment its intent extras, or an
 * empty bundle, so getArguments is never null there. A tap in list mode pushes a new fragment onto
 * the back stack with the same arguments plus GET_NEWS_BY_ID and the tapped item's newsId, so Back
 * returns to the list. update tells the two results apart by the result class passed as data.
 */
package com.dorderia.mbp.service.main.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.ListScreenFragment;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.getnews.GetNewsDetail;
import com.dorderia.mbp.data.getnews.GetNewsResult;
import com.dorderia.mbp.data.getnews.NewsArr;
import com.dorderia.mbp.data.getnewsbyid.GetNewsByIdResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The merchant's news. GET_NEWS lists the items, and a tap shows one in the same activity.
 * GET_NEWS_BY_ID shows the item of the extra "newsId", or the empty view when there is none.
 */
public class NewsActivity extends NavigationActivity {
    public static final String TAG = NewsActivity.class.getSimpleName();

    public enum Mode {
        GET_NEWS,
        GET_NEWS_BY_ID
    }

    /**
     * Argument key of the Mode; a missing value counts as GET_NEWS, since only GET_NEWS_BY_ID is
     * tested for.
     */
    public static final String MODE = "newsActivityMode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.navigation_activity);
        initNavigationDrawer();
        updateActionBar();
        if (savedInstanceState == null) {
            NewsFragment fragment = new NewsFragment();
            // A bundle is always set, so sendRequest and onItemClick can read the arguments
            // without a null check.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    public static class NewsFragment extends ListScreenFragment {
        private List<NewsArr> news = new ArrayList<NewsArr>();

        @Override
        public void sendRequest() {
            if (getArguments().getSerializable(MODE) != Mode.GET_NEWS_BY_ID) {
                activity.getHelper().getApiHelper().getNews(application.getCurrentMerchantId(), this);
            } else if (getArguments().containsKey("newsId")) {
                activity.getHelper().getApiHelper().getNewsById(application.getCurrentMerchantId(), getArguments().getInt("newsId"), this);
            } else {
                showRows(new ArrayList<String[]>());
            }
        }

        @Override
        public void update(Observable observable, Object data) {
            List<String[]> rows = new ArrayList<String[]>();
            // Each result is read only when data names its class, so each cast matches the
            // observable.
            if (GetNewsResult.class.equals(data) && checkResult((GetNewsResult) observable)) {
                GetNewsDetail detail = ((GetNewsResult) observable).getDetail();
                // Kept so onItemClick can find the tapped item's newsId by row position.
                news = detail.getNewsArr();
                for (NewsArr item : news) {
                    rows.add(new String[] { item.getTitle(), item.getNewsDate() });
                }
                showRows(rows);
            } else if (GetNewsByIdResult.class.equals(data) && checkResult((GetNewsByIdResult) observable)) {
                for (NewsArr item : ((GetNewsByIdResult) observable).getDetail().getNewsArr()) {
                    // The item view puts the date and the content on separate lines of the second
                    // column.
                    rows.add(new String[] { item.getTitle(), item.getNewsDate() + "\n" + item.getContent() });
                }
                showRows(rows);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps in item mode do nothing.
            if (getArguments().getSerializable(MODE) != Mode.GET_NEWS_BY_ID) {
                // Copying the arguments keeps the other extras and leaves this fragment's own
                // bundle unchanged, so going back still shows the list.
                Bundle b = new Bundle(getArguments());
                b.putSerializable(MODE, Mode.GET_NEWS_BY_ID);
                b.putInt("newsId", news.get(position).getNewsId());
                NewsFragment fragment = new NewsFragment();
                fragment.setArguments(b);
                getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
            }
        }
    }
}
