/*
 * Lets the user filter by car brand and line in two panels. One is a lettered brand list with an
 * all-brands header and a side bar; the other is a line list with an all-lines header, shown after
 * a brand is tapped. The brand map comes from the arguments, and the current choice comes from the
 * brandId and lineId preferences, which only mark rows as selected. Choosing the all-brands
 * header, a brand's all-lines header or a line goes through applyFilter, which updates the marks,
 * posts ItemInfo and BrandFilterChangedEvent, and closes via back. The line back view returns to
 * the brand panel without making a choice.
 */
package com.melvebex.csh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.FilterBrandAdapter;
import com.melvebex.csh.adapter.LineListAdapter;
import com.melvebex.csh.event.BrandFilterChangedEvent;
import com.melvebex.csh.event.ItemInfo;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.CarLine;
import com.melvebex.csh.util.DensityUtil;
import com.melvebex.csh.util.PreferenceStore;
import com.melvebex.csh.view.SideBar;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.TreeMap;

public class FilterBrandFragment extends Fragment implements SideBar.OnTouchingLetterChangedListener {
    public static final String ARG_FILTER_DATA = "filter_data";

    @Bind(R.id.fl_brand)
    FrameLayout fl_brand;
    @Bind(R.id.rl_line)
    RelativeLayout rl_line;
    @Bind(R.id.lv_brand)
    ListView lv_brand;
    @Bind(R.id.lv_line)
    ListView lv_line;
    @Bind(R.id.fl_close)
    FrameLayout fl_close;

    @Bind(R.id.bar_side)
    SideBar mSidebar;
    @Bind(R.id.tv_alert)
    TextView tv_alert;

    private FilterBrandAdapter brandAdapter;
    private LineListAdapter lineAdapter;

    /**
     * Sorted map of letter to brands taken from the arguments; when it is null, brandAdapter stays
     * unset and the side bar does nothing.
     */
    private TreeMap<String, List<CarBrand>> brandMap;

    TextView allBrandView;
    TextView allLineView;

    private int selectedBrandId;
    private int selectedLineId;

    /**
     * Adapter index, with the header already removed, of the brand whose lines are shown; the line
     * listener reads it to know which brand a line belongs to.
     */
    private int selectedBrandPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_filter_brand, null);
        ButterKnife.bind(this, contentView);
        bindListeners();

        ViewGroup.LayoutParams params = fl_close.getLayoutParams();
        // The close strip is 12% of the screen height, e.g. 240 px on a 2000 px screen.
        params.height = (int) (DensityUtil.getScreenHeight() * 0.12);
        fl_close.setLayoutParams(params);

        View allBrandLay = View.inflate(getContext(), R.layout.item_all_brand, null);
        allBrandView = (TextView) allBrandLay.findViewById(R.id.tv_all_brand);
        // The header becomes row 0, so every brand row sits one below its adapter position.
        lv_brand.addHeaderView(allBrandLay);

        View allLineLay = View.inflate(getContext(), R.layout.item_all_line, null);
        allLineView = (TextView) allLineLay.findViewById(R.id.tv_all_line);
        lv_line.addHeaderView(allLineLay);

        mSidebar.setTextView(tv_alert);
        mSidebar.setOnTouchingLetterChangedListener(this);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadArguments();
    }

    private void bindListeners() {
        lv_brand.setOnItemClickListener(new BrandItemClickListener());
        lv_line.setOnItemClickListener(new LineItemClickListener());
    }

    private void loadArguments() {
        // These are the same keys CarLineFragment writes; an id of 0 is treated as "all" by
        // applySelection and by the line header check.
        selectedBrandId = PreferenceStore.getInt("brandId");
        selectedLineId = PreferenceStore.getInt("lineId");
        brandMap = (TreeMap<String, List<CarBrand>>) getArguments().getSerializable(ARG_FILTER_DATA);
        if (brandMap != null) {
            applySelection();
        }
    }

    private void applySelection() {
        // The all-brands header is marked when no brand id is selected.
        allBrandView.setSelected(selectedBrandId == 0);
        brandAdapter = new FilterBrandAdapter(getActivity(), brandMap, selectedBrandId);
        lv_brand.setAdapter(brandAdapter);
    }

    @OnClick(R.id.fl_close)
    void onClose() {
        getActivity().onBackPressed();
    }

    /**
     * Same mapping as the car brand picker, offset by the one header. A letter at adapter position
     * 3 lands on row 4. Without a brand map there is no list to move.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (brandAdapter == null) return;
        if ("Top".equals(s)) {
            lv_brand.setSelection(0);
        } else if ("#".equals(s)) {
            String lastLetter = brandAdapter.getLetter(brandAdapter.getCount() - 1);
            int sectionHeaderPos = brandAdapter.getLetterPosition(lastLetter) + lv_brand.getHeaderViewsCount();
            lv_brand.setSelection(sectionHeaderPos);
        } else {
            int position = brandAdapter.getLetterPosition(s);
            if (position != -1) {
                int sectionHeaderPos = position + lv_brand.getHeaderViewsCount();
                lv_brand.setSelection(sectionHeaderPos);
            }
        }
    }

    private class BrandItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row 0 is the all-brands header, which clears both ids.
            if (position == 0) {
                applyFilter(getString(R.string.all_brand), 0, 0);
            } else {
                // E.g. row 4 becomes adapter position 3.
                position -= lv_brand.getHeaderViewsCount();
                selectedBrandPosition = position;
                CarBrand brand = brandAdapter.getBrand(position);
                rl_line.setVisibility(View.VISIBLE);
                fl_brand.setVisibility(View.GONE);
                // With brand 7 and no line stored, tapping brand 7 marks all-lines, while tapping
                // brand 9 does not.
                allLineView.setSelected(selectedBrandId == brand.getBrandId() && selectedLineId == 0);
                // One line adapter is reused across brands; later taps swap in the new brand's
                // lines and the stored line id.
                if (lineAdapter == null) {
                    lineAdapter = new LineListAdapter(getActivity(), brand.getFirmInfo(), selectedLineId);
                    lv_line.setAdapter(lineAdapter);
                } else {
                    lineAdapter.setLines(brand.getFirmInfo());
                    lineAdapter.setSelectedLineId(selectedLineId);
                    lineAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private class LineItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The panels flip back before the choice is applied, so even the header row returns to
            // the brand list.
            rl_line.setVisibility(View.GONE);
            fl_brand.setVisibility(View.VISIBLE);
            if (position == 0) {
                // Row 0 is the all-lines header: the brand at selectedBrandPosition is chosen with
                // line id 0.
                CarBrand brand = brandAdapter.getBrand(selectedBrandPosition);
                applyFilter(brand.getBrandName(), brand.getBrandId(), 0);
            } else {
                position -= lv_line.getHeaderViewsCount();
                CarBrand brand = brandAdapter.getBrand(selectedBrandPosition);
                CarLine line = lineAdapter.getLine(position);
                applyFilter(line.getLineShowName(), brand.getBrandId(), line.getLineId());
            }
        }
    }

    @OnClick(R.id.line_back)
    void onLineBack() {
        rl_line.setVisibility(View.GONE);
        fl_brand.setVisibility(View.VISIBLE);
    }

    /**
     * Filter choices are kept only in the two fields and the adapters' marks; preferences are not
     * written here.
     */
    private void applyFilter(String carMode, int brandId, int lineId) {
        selectedBrandId = brandId;
        selectedLineId = lineId;
        allBrandView.setSelected(selectedBrandId == 0);
        if (brandAdapter != null) {
            brandAdapter.setSelectedBrandId(selectedBrandId);
            brandAdapter.notifyDataSetChanged();
        }
        if (lineAdapter != null) {
            lineAdapter.setSelectedLineId(selectedLineId);
            lineAdapter.notifyDataSetChanged();
        }
        // Both events are posted before closing; ItemInfo carries carMode, which is a brand name,
        // a line name or the all-brands string.
        EventBus.getDefault().post(new ItemInfo(2, carMode));
        EventBus.getDefault().post(new BrandFilterChangedEvent(brandId, lineId));
        onClose();
    }
}
