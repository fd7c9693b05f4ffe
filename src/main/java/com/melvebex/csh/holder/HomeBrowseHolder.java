/*
 * Shows the home screen's browse-history entry: createView inflates the layout and wires the
 * click, and a tap on rl_browse opens BrowseHistoryActivity.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.act.BrowseHistoryActivity;
import com.melvebex.csh.holder.base.BaseHolder;

public class HomeBrowseHolder extends BaseHolder<Boolean> {

    public HomeBrowseHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_home_browse, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The Boolean passed in is ignored; the row looks the same whatever data it gets.
     */
    @Override
    protected void bindData(Boolean data) {

    }

    @OnClick(R.id.rl_browse)
    void openBrowsePage() {
        Intent intent = new Intent(context, BrowseHistoryActivity.class);
        context.startActivity(intent);
    }
}
