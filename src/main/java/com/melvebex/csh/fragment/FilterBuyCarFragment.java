/*
 * Shows configuration options in a grid and reports the tapped one. showConfigs fills or refreshes
 * the grid. A tap posts the item as a ConfigHolder and goes back; onClose also goes back, ignoring
 * repeat taps within 500 ms.
 */
package com.melvebex.csh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.ConfigListAdapter;
import com.melvebex.csh.event.ConfigHolder;
import com.melvebex.csh.model.ConfigInfo;
import com.melvebex.csh.model.ConfigObject;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FilterBuyCarFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_group)
    GridView gv_group;

    private ConfigListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_find_car_filter, null);
        ButterKnife.bind(this, contentView);
        gv_group.setOnItemClickListener(this);
        return contentView;
    }

    /**
     * Needs gv_group, so it must run after onCreateView. The first call creates the adapter, and
     * later calls replace its list and selected key in place.
     */
    public void showConfigs(ConfigInfo info, String selectedKey) {
        List<ConfigObject> list = info.getList();
        if (adapter == null) {
            adapter = new ConfigListAdapter(getActivity(), list, selectedKey);
            gv_group.setAdapter(adapter);
        } else {
            adapter.setData(list, selectedKey);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.fl_close)
    void onClose() {
        long currentTime = System.currentTimeMillis();
        // ignore clicks within 500 ms of the previous one
        if (lastClickTime == 0 || (currentTime - lastClickTime >= 500L)) {
            // Only accepted clicks move the time, so clicks at 1000, 1300 and 1500 ms go back at
            // 1000, skip 1300, and go back again at 1500.
            lastClickTime = currentTime;
            getActivity().onBackPressed();
        }
    }

    private long lastClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid has no headers, so position indexes the adapter directly.
        ConfigObject configObject = adapter.getItem(position);
        EventBus.getDefault().post(new ConfigHolder(configObject));
        getActivity().onBackPressed();
    }
}
