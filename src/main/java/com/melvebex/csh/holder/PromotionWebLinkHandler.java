/*
 * Opens a promotion item's link in WebTitleActivity on click, passing the URL under the "url"
 * extra and starting it from the holder's context.
 */
package com.melvebex.csh.holder;

import android.content.Intent;
import android.view.View;

import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.model.HomePromotionItem;

class PromotionWebLinkHandler implements View.OnClickListener {
  final HomePromotionHolder holder;
  final HomePromotionItem item;

  PromotionWebLinkHandler(HomePromotionHolder holder, HomePromotionItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override public void onClick(View v) {
    Intent web = new Intent(holder.context, WebTitleActivity.class);
    // The URL is read from the item at click time, so a change made to the item after binding is
    // what opens.
    web.putExtra("url", item.getUrl());
    holder.context.startActivity(web);
  }
}
