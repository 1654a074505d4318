/*
 * Runs the search screen with three word lists: hot words, suggestions and local history. All
 * three are built by words(), so a tap on any word runs search(). Hot words are fetched once in
 * onCreate and suggestions on every text change, and both answers arrive as EventBus events that
 * refill their lists in place. search() trims the word and moves it to the front of the history,
 * capped at MAX_HISTORY. It then saves the history as a JSON array in SharedPreferences and opens
 * ListNewActivity with the word.
 */
package com.xy.zmk.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.KeywordBean;
import com.xy.zmk.models.KeywordsRespBean;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：热门搜索词、输入时的联想词、本地搜索历史；搜索或点词打开搜索结果
 */
public class SearchActivity extends BaseActivity {
    /**
     * The history keeps at most this many words; the oldest is dropped beyond it.
     */
    private static final int MAX_HISTORY = 10;

    private final HomeHttpManager homeHttpManager = new HomeHttpManager();
    private final List<String> hotWords = new ArrayList<>();
    private final List<String> suggestions = new ArrayList<>();
    /**
     * Not final, because onCreate replaces it with the saved list before its adapter is made, so
     * the adapter and the clear button work on the same list.
     */
    private List<String> history = new ArrayList<>();
    private ArrayAdapter<String> hotAdapter;
    private ArrayAdapter<String> suggestAdapter;
    private ArrayAdapter<String> historyAdapter;
    private EditText input;
    private ListView suggestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        input = findViewById(R.id.search_input);
        suggestList = findViewById(R.id.search_suggest);
        // The adapters hold these lists directly, so fill() clears and refills them in place
        // instead of assigning new lists.
        hotAdapter = words(R.id.search_hot, hotWords);
        suggestAdapter = words(R.id.search_suggest, suggestions);
        String saved = history().getString(Constant.localSerachHisKey, null);
        if (saved != null) {
            // Loaded before historyAdapter is created. Loading it afterwards would leave the
            // adapter showing the discarded empty list.
            history = JSON.parseArray(saved, String.class);
        }
        historyAdapter = words(R.id.search_history, history);

        findViewById(R.id.search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(input.getText().toString());
            }
        });
        findViewById(R.id.search_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list the adapter shows; saveHistory then writes the empty array and
                // redraws.
                history.clear();
                saveHistory();
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed. Other actions return false and keep
                // their default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(input.getText().toString());
                    return true;
                }
                return false;
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // Blank input hides the suggestions at once without a request. Any other change
                // sends one autocomplete request with the trimmed text.
                if (word.isEmpty()) {
                    suggestList.setVisibility(View.GONE);
                } else {
                    homeHttpManager.fetchKeywordAutoComplete(word);
                }
            }
        });
        homeHttpManager.fetchSearchKeywords();
    }

    /**
     * 词列表：显示 words，点一个词就搜它
     */
    private ArrayAdapter<String> words(int id, final List<String> words) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, words);
        AbsListView view = findViewById(id);
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads the list passed in at tap time, so it picks up words filled in after the
                // adapter was made.
                search(words.get(position));
            }
        });
        return adapter;
    }

    private void search(String text) {
        String word = text.trim();
        // Blank input only shows a toast and leaves the history unchanged.
        if (StringUtil.isNullOrEmpty(word)) {
            Toast.makeText(this, "请输入要搜索的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Removing first keeps the words unique: searching an existing word moves it to the front
        // rather than adding a copy.
        history.remove(word);
        history.add(0, word);
        // With a cap of 10, adding an 11th word gives size 11, so index 10, the oldest, is
        // removed.
        if (history.size() > MAX_HISTORY) {
            history.remove(MAX_HISTORY);
        }
        saveHistory();
        // Set on the static field before the start, so ListNewActivity can read it when it is
        // created.
        ListNewActivity.type = Constant.searchActivityToLisActivity;
        Intent intent = new Intent(this, ListNewActivity.class);
        intent.putExtra("input_keyword", word);
        startActivity(intent);
    }

    private SharedPreferences history() {
        return getSharedPreferences(Constant.mSharedPreferencesName, Context.MODE_PRIVATE);
    }

    private void saveHistory() {
        // apply() writes asynchronously. The adapter is redrawn right away because the in-memory
        // list has already changed.
        history().edit().putString(Constant.localSerachHisKey, JSON.toJSONString(history)).apply();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * A null response or null ret_data leaves the list empty rather than keeping the old words.
     */
    private static void fill(List<String> words, KeywordsRespBean bean) {
        words.clear();
        if (bean != null && bean.getRet_data() != null) {
            for (KeywordBean keyword : bean.getRet_data()) {
                words.add(keyword.getKeyword());
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCHSERACHKEYWORDS_SUCCESS:
                fill(hotWords, (KeywordsRespBean) event.getData());
                hotAdapter.notifyDataSetChanged();
                break;
            case EventHttpCode.FETCHSERACHKEYAUTOWORDS_SUCCESS:
                fill(suggestions, (KeywordsRespBean) event.getData());
                suggestAdapter.notifyDataSetChanged();
                // An answer can arrive after the user has cleared the box, so visibility follows
                // the current text, not the word that was requested.
                suggestList.setVisibility(input.getText().toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
