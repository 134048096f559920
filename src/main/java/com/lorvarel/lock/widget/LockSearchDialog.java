/*
 * Shows a full-width, top-anchored dialog that filters lock entries as the user types. initViews
 * builds a LockInfoSearcher tied to this dialog and the stored context, attaches a vertical list
 * backed by a SearchResultAdapter, and watches the search field. Each text change either clears
 * the list or starts a search whose callback replaces the adapter's data. The context comes from
 * the constructor because initViews needs it for the searcher, layout manager and adapter.
 */
package com.lorvarel.lock.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.gray.timer.ai.cleaner.R;
import com.lorvarel.lock.adapter.SearchResultAdapter;
import com.lorvarel.lock.bean.CommLockInfo;
import com.lorvarel.lock.mvp.contract.search.LockListListener;
import com.lorvarel.lock.mvp.presenter.LockInfoSearcher;

import java.util.ArrayList;
import java.util.List;

public class LockSearchDialog extends BaseDialog implements LockListListener {
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private SearchResultAdapter adapter;
    private LockInfoSearcher searcher;
    private Context context;

    public LockSearchDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected float getWidthScale() {
        return 1.0F;
    }

    @Override
    public void onLockListLoaded(List<CommLockInfo> list) {
    }

    @Override
    protected AnimatorSet getShowAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet getDismissAnimator() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search;
    }

    @Override
    protected void initViews() {
        this.searcher = new LockInfoSearcher(this, this.context);
        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.searchEdit = this.findViewById(R.id.edit_search);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new SearchResultAdapter(this.context);
        this.recyclerView.setAdapter(this.adapter);
        this.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field clears the list with a new empty list instead of searching, so
                // deleting the last character removes the old results.
                if(editable.length() == 0) {
                    LockSearchDialog.this.adapter.setData(new ArrayList<>());
                } else {
                    // Each edit starts a new search with the full current text, and every callback
                    // replaces the adapter's data wholesale rather than appending to it.
                    LockSearchDialog.this.searcher.search(editable.toString(), new LockInfoSearcher.SearchCallback() {
                        @Override
                        public void onSearchResult(List<CommLockInfo> list) {
                            LockSearchDialog.this.adapter.setData(list);
                        }
                    });
                }

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // show the dialog at the top of the screen
        this.getWindow().getAttributes().gravity = Gravity.TOP;
    }
}
