/*
 * Shows tips in a list three at a time and cycles through those pages when the change control is
 * tapped. bindData cuts the items into pages and shows the first page. onChange advances a shared
 * page index that wraps round through the page list. onItemClick opens the tapped tip's url in a
 * web screen. onChange does nothing until bindData has run.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.adapter.ItemTipsAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.ItemTips;

import java.util.ArrayList;
import java.util.List;

public class HomeTipsHolder extends BaseHolder<List<ItemTips>> implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_list)
    ListView mListView;
    /**
     * After bindData this list always holds at least one page, which may itself be empty, so the
     * modulo below never divides by zero.
     */
    private ArrayList<List<ItemTips>> pages;
    private int pageIndex;
    private static final int PAGE_SIZE = 3;
    private ItemTipsAdapter adapter;

    public HomeTipsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View rootView = View.inflate(context, R.layout.layout_home_tips_title, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindData(List<ItemTips> items) {
        // Each bind starts again from the first page.
        pageIndex = 0;
        pages = new ArrayList<List<ItemTips>>();
        // split the tips into pages of PAGE_SIZE entries
        List<ItemTips> itemTips = new ArrayList<ItemTips>();
        for (int i = 0; i < items.size(); i++) {
            // Example: seven items close a page at i = 3 and at i = 6, giving pages [0-2] and
            // [3-5], and the final page [6] is added after the loop.
            if (i != 0 && i % PAGE_SIZE == 0) {
                pages.add(itemTips);
                itemTips = new ArrayList<ItemTips>();
                itemTips.add(items.get(i));
            } else {
                itemTips.add(items.get(i));
            }
        }
        pages.add(itemTips);
        if (adapter == null) {
            adapter = new ItemTipsAdapter(context, pages.get(pageIndex % pages.size()));
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(this);
        } else {
            adapter.setItems(pages.get(pageIndex % pages.size()));
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_tips_change)
    void onChange() {
        if (adapter != null) {
            // With three pages, the index runs 1, 2, 3 and shows pages 1, 2 and 0 in turn.
            pageIndex++;
            adapter.setItems(pages.get(pageIndex % pages.size()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemTips item = adapter.getItem(position);
        Intent web = new Intent(context, WebTitleActivity.class);
        web.putExtra("url", item.getUrl());
        context.startActivity(web);
    }
}
