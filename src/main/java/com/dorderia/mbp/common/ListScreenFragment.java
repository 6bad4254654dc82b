package com.dorderia.mbp.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.CommonResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen's list of two-line rows, or its empty view. initView finds the views and the subclass
 * sends its request; a failed request offers to send it again.
 */
public abstract class ListScreenFragment extends UIFragment implements AdapterView.OnItemClickListener {
    protected NavigationActivity activity;
    protected ViewSwitcher viewSwitcher;
    protected ListView listView;
    protected TextView emptyView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (NavigationActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewSwitcher = (ViewSwitcher) inflater.inflate(R.layout.fragment_main_common, container, false);
        initView();
        sendRequest();
        return viewSwitcher;
    }

    @Override
    public void initView() {
        listView = (ListView) viewSwitcher.findViewById(R.id.list_view);
        emptyView = (TextView) viewSwitcher.findViewById(R.id.list_view_empty);
        listView.setOnItemClickListener(this);
    }

    /**
     * Rows of a title and a line under it; none shows the empty view.
     */
    protected void showRows(List<String[]> rows) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (String[] row : rows) {
            Map<String, String> item = new HashMap<String, String>();
            item.put("title", row[0]);
            item.put("text", row[1]);
            data.add(item);
        }
        listView.setAdapter(new SimpleAdapter(activity, data, android.R.layout.simple_list_item_2, new String[] { "title", "text" }, new int[] {
                android.R.id.text1, android.R.id.text2 }));
        if (rows.isEmpty() != (viewSwitcher.getCurrentView() == emptyView)) {
            viewSwitcher.showNext();
        }
    }

    /**
     * True for a good result. A failed request offers a retry; an API error shows the empty view.
     */
    protected boolean checkResult(CommonResult result) {
        if (result.isNetworkError()) {
            activity.showConnectionFailDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendRequest();
                }
            });
            return false;
        } else if (result.isApiError()) {
            showRows(new ArrayList<String[]>());
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
