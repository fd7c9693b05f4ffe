/*
 * Shows a two-level service filter as two lists and reports the picked entry over EventBus. The
 * arguments bundle supplies a FilterList and a starting row for each level, which
 * onActivityCreated reads before filling both lists. Picking a first-level row swaps the second
 * list's data. Picking a second-level row posts an ItemInfo title and a FilterHolder, then leaves
 * through the activity's back action. selectedOne is the state the two item listeners share.
 */
package com.melvebex.csh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.FilterOneAdapter;
import com.melvebex.csh.adapter.FilterTwoAdapter;
import com.melvebex.csh.event.FilterHolder;
import com.melvebex.csh.event.ItemInfo;
import com.melvebex.csh.model.FilterList;
import com.melvebex.csh.model.FilterTwo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FilterServiceFragment extends Fragment {
    public static final String KEY_DATA = "data";
    public static final String KEY_CURRENT_ONE_ID = "currentOneId";
    public static final String KEY_CURRENT_TWO_ID = "currentTwoId";
    @Bind(R.id.lv_list1) ListView mListView1;
    @Bind(R.id.lv_list2) ListView mListView2;

    private FilterList filterList;
    private FilterOneAdapter oneAdapter;
    private FilterTwoAdapter twoAdapter;
    private int initialOne;
    private int initialTwo;
    /**
     * The first-level row whose items the second list shows; it starts at initialOne and changes
     * only in OneLevelItemClickListener.
     */
    private int selectedOne;

    @Override @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_service, null);
        ButterKnife.bind(this, v);

        bindListeners();

        return v;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null; getInt yields 0 for an absent key, so a missing
        // selection starts at the first row of each level.
        filterList = (FilterList) getArguments().getSerializable(KEY_DATA);
        initialOne = getArguments().getInt(KEY_CURRENT_ONE_ID);
        initialTwo = getArguments().getInt(KEY_CURRENT_TWO_ID);
        selectedOne = initialOne;
        initAdapters();
    }

    private void bindListeners() {
        mListView1.setOnItemClickListener(new OneLevelItemClickListener());
        mListView2.setOnItemClickListener(new TwoLevelItemClickListener());
    }

    private void initAdapters() {
        // initialOne is used as a position in filterList.getList(), so it must be in range or
        // get() throws; the second list starts with that entry's third-class items.
        oneAdapter = new FilterOneAdapter(getActivity(), filterList.getList(), initialOne);
        mListView1.setAdapter(oneAdapter);
        twoAdapter = new FilterTwoAdapter(getActivity(),
                filterList.getList().get(initialOne).getThirdClassArr(),
                initialOne, initialTwo);
        mListView2.setAdapter(twoAdapter);
    }

    @OnClick(R.id.fl_close) void onClose() {
        getActivity().onBackPressed();
    }

    private class TwoLevelItemClickListener implements AdapterView.OnItemClickListener {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FilterTwo item = twoAdapter.getItem(position);
            twoAdapter.setParent(selectedOne);
            twoAdapter.setParentSelected(selectedOne);
            twoAdapter.setSelected(position);
            twoAdapter.notifyDataSetChanged();
            // Row 0 takes its title from its parent. For example, position 0 under first-level row
            // 2 gives row 2's second-class name, while position 0 under row 0 falls back to the
            // all_service string.
            String title = position != 0 ?
                    twoAdapter.getItem(position).getThirdClassName()
                    : selectedOne != 0 ?
                    oneAdapter.getItem(selectedOne).getSecondClassName()
                    : getString(R.string.all_service);
            EventBus.getDefault().post(new ItemInfo(1, title));
            EventBus.getDefault().post(new FilterHolder(item));
            onClose();
        }
    }

    private class OneLevelItemClickListener implements AdapterView.OnItemClickListener {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the row that is already selected returns at once, so the second list keeps
            // its data and selection.
            if (oneAdapter.getSelected() == position) return;
            selectedOne = position;
            oneAdapter.setSelected(selectedOne);
            oneAdapter.notifyDataSetChanged();
            List<FilterTwo> thirdClassArr = oneAdapter.getItem(position).getThirdClassArr();
            // After initAdapters has run, twoAdapter exists and the else branch only repoints it
            // at the new row; setParent is updated later, when a second-level item is picked.
            if (twoAdapter == null) {
                twoAdapter = new FilterTwoAdapter(getActivity(), thirdClassArr, initialOne, initialTwo);
                mListView2.setAdapter(twoAdapter);
            } else {
                twoAdapter.setParentSelected(selectedOne);
                twoAdapter.setData(thirdClassArr);
                twoAdapter.notifyDataSetChanged();
            }
        }
    }
}
