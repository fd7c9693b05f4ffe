/*
 * Shows car brands grouped by letter in a list inside a page-state wrapper, with a letter side bar
 * for jumping. Once the activity is created, it asks its CarBrandPresenter for cached brands. A
 * loaded map fills the list through showBrands, a failed cache read falls back to loadCarBrands,
 * and onLoadError switches the wrapper to its error state. reload shows loading and repeats the
 * cached request. Side-bar letters move the list only once an adapter exists.
 */
package com.melvebex.csh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.BrandListAdapter;
import com.melvebex.csh.listener.CarBrandMapCallback;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.mvp.BaseMvpRxFragment;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.CarBrandPresenter;
import com.melvebex.csh.view.PageStateLayout;
import com.melvebex.csh.view.SideBar;

import java.util.List;
import java.util.Map;

public class CarBrandFragment2 extends BaseMvpRxFragment
        implements CarBrandMapCallback, SideBar.OnTouchingLetterChangedListener {
    /**
     * Wraps the layout_set_car view and switches it between content, loading and error states; it
     * is created in onCreateView, before any callback can touch it.
     */
    private PageStateLayout stateLayout;
    @Bind(R.id.lv_list)
    ListView mListView;
    @Bind(R.id.bar_side)
    SideBar mSidebar;
    @Bind(R.id.tv_alert)
    TextView tv_alert;

    private BrandListAdapter brandAdapter;

    @Override
    protected MvpPresenter createPresenter() {
        return createCarBrandPresenter();
    }

    /**
     * The return type keeps the CarBrandPresenter casts in loadBrands and onBrandError valid for
     * any override.
     */
    protected CarBrandPresenter createCarBrandPresenter() {
        return new CarBrandPresenter(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_car_brand, null);
        View stateView = inflater.inflate(R.layout.layout_set_car, null);
        stateLayout = new PageStateLayout(getContext());
        stateLayout.setContentView(stateView);
        stateLayout.setOnReloadListener(new CarBrandRetryListener(this));
        ((ViewGroup) contentView.findViewById(R.id.fl_content)).addView(stateLayout);
        // Binding has to come before bindSideBar, which reads mSidebar and tv_alert.
        ButterKnife.bind(this, contentView);
        bindSideBar();
        return contentView;
    }

    private void bindSideBar() {
        mSidebar.setTextView(tv_alert);
        mSidebar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only once the view exists, because the callbacks write to stateLayout and
        // mListView.
        loadBrands();
    }

    private void loadBrands() {
        ((CarBrandPresenter) getPresenter()).loadCachedCarBrands();
    }

    private void showBrands(Map<String, List<CarBrand>> carBrandMap) {
        // A null map changes nothing, so the page keeps whatever state it was already in.
        if (carBrandMap != null) {
            stateLayout.setPageState(PageStateLayout.STATE_CONTENT);
            // A new adapter replaces any earlier one, and the letter jumps read from it.
            brandAdapter = new BrandListAdapter(getActivity(), carBrandMap);
            mListView.setAdapter(brandAdapter);
        }
    }

    @OnClick(R.id.tv_back)
    void back() {
        getActivity().onBackPressed();
    }

    final void reload() {
        // The loading state is set first, so the page leaves its error state while the cached
        // brands are requested again.
        stateLayout.setPageState(PageStateLayout.STATE_LOADING);
        loadBrands();
    }

    public void onBrandsLoaded(Map<String, List<CarBrand>> brands) {
        showBrands(brands);
    }

    @Override
    public void onLoadError(Throwable e) {
        stateLayout.setPageState(PageStateLayout.STATE_ERROR);
    }

    @Override
    public void onBrandListLoaded(Map<String, List<CarBrand>> carBrandMap) {
        showBrands(carBrandMap);
    }

    /**
     * When the cached brands fail, the presenter is asked for them through loadCarBrands instead.
     */
    @Override
    public void onBrandError(Throwable e) {
        ((CarBrandPresenter) getPresenter()).loadCarBrands();
    }

    /**
     * Adapter positions do not count list header views, so the header count is added before
     * selecting. For example, a letter at adapter position 5 with one header lands on row 6. "Top"
     * goes to row 0, and an unknown letter (-1) leaves the list where it is. Before the brands have
     * loaded there is no list to move.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (brandAdapter == null) return;
        if ("Top".equals(s)) {
            mListView.setSelection(0);
        } else if ("#".equals(s)) {
            // '#' jumps to the section of the last row's letter, which reaches the final group
            // whatever its letter is.
            String lastLetter = brandAdapter.getLetterAt(brandAdapter.getCount() - 1);
            int sectionHeaderPos = brandAdapter.getPositionForLetter(lastLetter) + mListView.getHeaderViewsCount();
            mListView.setSelection(sectionHeaderPos);
        } else {
            int position = brandAdapter.getPositionForLetter(s);
            if (position != -1) {
                int sectionHeaderPos = position + mListView.getHeaderViewsCount();
                mListView.setSelection(sectionHeaderPos);
            }
        }
    }
}
