/*
 * Click handler for one banner picture. It opens WebTitleActivity with the picture's URL in
 * EXTRA_URL and starts it from the adapter's context.
 */
package com.melvebex.csh.adapter;

import android.content.Intent;
import android.view.View;

import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.model.TopPic;

class TopPicClickListener implements View.OnClickListener {

    final TopPicPagerAdapter adapter;
    final TopPic pic;

    TopPicClickListener(TopPicPagerAdapter adapter, TopPic pic) {
        this.adapter = adapter;
        this.pic = pic;
    }

    @Override
    public void onClick(View v) {
        // Uses the adapter's context, so it relies on that adapter's context still being valid
        // when the click happens.
        Intent intent = new Intent(adapter.context, WebTitleActivity.class);
        intent.putExtra(WebTitleActivity.EXTRA_URL, pic.getUrl());
        adapter.context.startActivity(intent);
    }
}
