/*
 * Shows a page of home menu entries in a grid and routes a tap to one of three screens. createView
 * inflates the layout and binds gv_menu, which bindData then needs. bindData builds the adapter
 * once and on later calls only swaps its items. onItemClick reads the tapped entry back from that
 * shared adapter and opens a shop list, the new-car screen or a web page through the holder's
 * context.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.act.BuyCarActivity;
import com.melvebex.csh.act.ShopListActivity;
import com.melvebex.csh.act.WebTitleActivity;
import com.melvebex.csh.adapter.HomeMenuAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.HomeMenuItem;
import com.melvebex.csh.util.Logger;

import java.util.List;

public class HomeMenuPageHolder extends BaseHolder<List<HomeMenuItem>> implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_menu)
    GridView gv_menu;
    private HomeMenuAdapter adapter;
    /**
     * Entry id that opens the new-car screen; the comparison ignores case.
     */
    public static final String ID_XINCHE = "xinche";

    public HomeMenuPageHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View rootView = View.inflate(context, R.layout.holder_home_menu_page, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindData(List<HomeMenuItem> items) {
        Logger.log("sixe::" + items.size());
        // Only the first bind attaches an adapter, so the grid keeps the same adapter across
        // rebinds.
        if (adapter == null) {
            adapter = new HomeMenuAdapter(context, items);
            gv_menu.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        gv_menu.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeMenuItem item = adapter.getItem(position);
        // Order matters: a non-zero second class id wins even when the id is the new-car id. For
        // example, id xinche with second class 5 opens the shop list. When the second class id is
        // 0, the id must not be null.
        if (item.getSecondClassId() != 0) {//1、筛选页
            openShopList(item.getSecondClassId(), item.getThirdClassId());
        } else if (item.getId().equalsIgnoreCase(ID_XINCHE)) { //2、新车页
            openBuyCar();
        } else {//3、其他产生直接加载页面
            openWebPage(item.getLink(), item.getThird_icon(), item.getThird_name());
        }
    }

    private void openWebPage(String url, String third_icon, String third_name) {
        Intent webIntent = new Intent(context, WebTitleActivity.class);
        webIntent.putExtra("url", url);
        // TextUtils.isEmpty counts null as empty, so the third-party extras are added only when
        // the icon or the name has text. An icon alone still adds both extras, with a null name.
        if (!TextUtils.isEmpty(third_icon) || !TextUtils.isEmpty(third_name)) {
            webIntent.putExtra("isThirdUrl", true);
            webIntent.putExtra("thirdIcon", third_icon);
            webIntent.putExtra("thirdName", third_name);
        }
        context.startActivity(webIntent);
    }

    private void openBuyCar() {
        Intent buyCar = new Intent(context, BuyCarActivity.class);
        context.startActivity(buyCar);
    }

    private void openShopList(int secondClassId, int thirdClassId) {
        Intent shopListIntent = new Intent(context, ShopListActivity.class);
        // from is always 2, and the two class ids go as the first and second filter ids.
        shopListIntent.putExtra("from", 2);
        shopListIntent.putExtra("filterOneID", secondClassId);
        shopListIntent.putExtra("filterTwoID", thirdClassId);
        context.startActivity(shopListIntent);
    }

}
