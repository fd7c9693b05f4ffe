/*
 * Click listener that shows one promotion's web page: it puts item.getUrl() into the "url" extra
 * and launches WebTitleActivity from the holder's context.
 */
package com.melvebex.csh.holder;

import android.content.Intent;
import android.view.View;

import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.model.HomePromotionItem;

class PromotionWebLinkOpener implements View.OnClickListener {
  final HomePromotionHolder holder;
  final HomePromotionItem item;

  PromotionWebLinkOpener(HomePromotionHolder holder, HomePromotionItem item) {
    this.holder = holder;
    this.item = item;
  }

  @Override public void onClick(View v) {
    Intent web = new Intent(holder.context, WebTitleActivity.class);
    // A null URL is still put into the Intent; this class does no check before launching.
    web.putExtra("url", item.getUrl());
    holder.context.startActivity(web);
  }
}
