/*
 * Lists saved search keywords from this activity's private preferences and lets the user tap one,
 * type a new one, or clear them all. The history is stored as a "RecCount" entry plus keys "rec_0"
 * through "rec_{n-1}", with the newest first. goSearch puts the typed keyword at the front of the
 * in-memory list, rewrites at most 20 entries, and then, like a tap on a saved keyword, opens
 * SearchProductActivity with a "search_keyword" extra and closes this screen.
 */
package com.obvonor.dianxuan.ui.activities.products;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvonor.dianxuan.R;
import com.obvonor.dianxuan.ui.activities.SearchProductActivity;
import com.obvonor.dianxuan.ui.comm.BaseActivityWithMenu;
import com.obvonor.dianxuan.widgets.product.OnHistoryClickEvent;
import com.obvonor.dianxuan.widgets.product.SearchHistoryView;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseActivityWithMenu {
    protected static final String TAG = "SearchHistory";
    private SearchHistoryView searchHistoryView;
    private TextView searchHistoryListFooterTextView;
    private SharedPreferences historyPreferences;
    /**
     * In-memory copy of the stored keywords, newest first; it is the source that saveHistory
     * writes back.
     */
    private List<String> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgMore:
                showMenu(view);
                break;
            case R.id.searchHistoryListFooterTextView:
                clearHistory();
                break;
        }
    }


    @Override
    protected void initViews() {
        searchHistoryView = (SearchHistoryView) findViewById(R.id.searchHistroyView);
        // Tapping a saved keyword searches it right away and does not change the stored order.
        searchHistoryView.SetOnHistoryClickEvent(new OnHistoryClickEvent() {
            @Override
            public void OnClick(String param) {
                findkey(param);
            }
        });

        searchHistoryListFooterTextView = (TextView) findViewById(R.id.searchHistoryListFooterTextView);
        searchHistoryListFooterTextView.setOnClickListener(this);

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.imgMore).setOnClickListener(this);
        findViewById(R.id.imgSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearch();
            }
        });

        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        // The keyboard's search action starts a search; returning false leaves the event to the
        // default handling as well.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // getPreferences gives a file private to this activity, so the history is not shared with
        // other screens.
        historyPreferences = getPreferences(MODE_PRIVATE);
        int size = historyPreferences.getInt("RecCount", 0);
        mDatas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Empty stored entries are skipped, but the footer choice below still uses the stored
            // count rather than the list size.
            String _key = historyPreferences.getString("rec_" + i, "");
            if (!_key.isEmpty()) {
                mDatas.add(_key);
            }
        }
        if (size > 0) {
            searchHistoryView.setData(mDatas);
            searchHistoryListFooterTextView.setVisibility(View.VISIBLE);
        } else {
            searchHistoryListFooterTextView.setVisibility(View.GONE);
        }
    }

    private void clearHistory() {
        // Confirmation dialog that cannot be dismissed by cancelling; only the OK button wipes
        // every stored key, including RecCount, and clears the list and the shown views.
        Dialog dialog = new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage(R.string.dialog_title_search)
                .setPositiveButton(R.string.button_title_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        searchHistoryListFooterTextView.setVisibility(View.GONE);
                        SharedPreferences.Editor editor = historyPreferences.edit();
                        editor.clear();
                        editor.commit();
                        mDatas.clear();
                        searchHistoryView.removeAllViews();
                    }
                })
                .setNegativeButton(R.string.button_title_cancel, null)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Rewrites the whole store from the list, capped at the first 20 entries, so the oldest are
     * dropped; with 21 keywords only indices 0 to 19 are written.
     */
    private void saveHistory() {
        SharedPreferences.Editor editor = historyPreferences.edit();
        editor.clear();
        int size = mDatas.size();
        if (size > 20) {
            size = 20;
        }
        editor.putInt("RecCount", size);
        for (int i = 0; i < size; i++) {
            editor.putString("rec_" + i, mDatas.get(i));
        }
        editor.commit();
    }

    private void goSearch() {
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        String key = etSearch.getText().toString();
        // The keyword goes to the front even when it is empty or already in the list, so a
        // repeated search appears twice.
        mDatas.add(0, key);
        saveHistory();
        findkey(key);
    }

    /**
     * Finishes after launching the search, so going back from the results skips this screen.
     */
    private void findkey(String key) {
        Intent intent = new Intent(this, SearchProductActivity.class);
        intent.putExtra("search_keyword", key);
        startActivity(intent);
        finish();
    }
}
