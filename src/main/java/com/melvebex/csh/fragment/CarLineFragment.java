/*
 * Lists the car lines of the brand passed in the arguments and acts on the tapped line. In
 * SetCarModeActivity opened from placing an order, the brand and line are posted as an
 * OrderCarHolder and the activity finishes. Otherwise they are stored in preferences and a
 * CarModeEvent is posted; for a logged-in user the presenter then records a favourite car, while a
 * guest's screen finishes at once. hideProgress finishes the host activity.
 */
package com.melvebex.csh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvebex.csh.R;
import com.melvebex.csh.act.SetCarModeActivity;
import com.melvebex.csh.adapter.LineListAdapter;
import com.melvebex.csh.event.CarModeEvent;
import com.melvebex.csh.event.OrderCarHolder;
import com.melvebex.csh.listener.ProgressView;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.OrderCarMode;
import com.melvebex.csh.mvp.BaseMvpRxFragment;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.presenter.CarModelPresenter;
import com.melvebex.csh.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class CarLineFragment extends BaseMvpRxFragment implements
        AdapterView.OnItemClickListener, ProgressView {
    /**
     * A Serializable CarBrand must be stored under this key; onActivityCreated reads it without a
     * null check.
     */
    public static final String ARG_DATA = "data";
    @Bind(R.id.lv_list)
    ListView mListView;

    private LineListAdapter lineAdapter;
    private CarBrand brand;

    @Override
    protected MvpPresenter createPresenter() {
        return createCarLinePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getActivity(), R.layout.fragment_car_line, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        brand = (CarBrand) getArguments().getSerializable(ARG_DATA);
        // The adapter is built here rather than in onCreateView because it needs the brand from
        // the arguments.
        lineAdapter = new LineListAdapter(getActivity(), brand.getFirmInfo());
        mListView.setAdapter(lineAdapter);
        mListView.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_back)
    void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int brandId = brand.getBrandId();
        String brandName = brand.getBrandName();
        String logo = brand.getBrandPicUrl();
        // The list adds no header views, so position indexes the adapter directly.
        int lineId = lineAdapter.getLine(position).getLineId();
        String lineName = lineAdapter.getLine(position).getLineShowName();

        if (getActivity() instanceof SetCarModeActivity &&
                ((SetCarModeActivity) getActivity()).getFrom() == SetCarModeActivity.FROM_PLACE_ORDER) {
            OrderCarMode car = new OrderCarMode(brandId, brandName, lineId, lineName);
            EventBus.getDefault().post(new OrderCarHolder(car));
            // Returns before the preferences are written, so a car chosen for an order leaves the
            // stored car unchanged.
            hideProgress();
            return;
        }

        // All five values are stored before CarModeEvent is posted, so receivers reading
        // preferences see the new car.
        PreferenceStore.putInt("brandId", brandId);
        PreferenceStore.putString("brandName", brandName);
        PreferenceStore.putInt("lineId", lineId);
        PreferenceStore.putString("lineName", lineName);
        PreferenceStore.putString("brandLogo", logo);
        EventBus.getDefault().post(new CarModeEvent());
        // For a logged-in user the screen is not finished here; only the guest path calls
        // hideProgress.
        if (PreferenceStore.isLoggedIn()) {
            ((CarModelPresenter) getPresenter()).setFavoriteCar(brandId, lineId);
        } else {
            hideProgress();
        }
    }

    protected CarModelPresenter createCarLinePresenter() {
        return new CarModelPresenter(this, this);
    }

    @Override
    public void hideProgress() {
        // Finishing the host activity is the whole effect, so every call closes the picker screen.
        getActivity().finish();
    }
}
