/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and county, built
 * from a list of Province models. The constructor runs initDialog, initViews, bindListeners and
 * setupWheels in that order, since each step uses views or data the one before it made. loadData
 * flattens the models into name arrays held in two maps. Turning a wheel refills the wheels below
 * it from those maps and records the chosen names and indexes. On OK the indexes look the
 * Province, City and County objects back up, and their ids and names go to the listener as a
 * CityPickResult.
 */
package com.melvebex.csh.view.dialog.city;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvebex.csh.R;
import com.melvebex.csh.model.City;
import com.melvebex.csh.model.County;
import com.melvebex.csh.model.Province;
import com.melvebex.csh.view.wheel.WheelView;
import com.melvebex.csh.view.wheel.widget.WheelChangeListener;
import com.melvebex.csh.view.wheel.widget.adapter.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPickerDialog implements View.OnClickListener, WheelChangeListener {
    private final Activity activity;
    private Dialog dialog;
    private WheelView provinceWheel, cityWheel, countyWheel;
    private TextView cancelButton, okButton;
    private View contentView;
    protected String[] provinceNames;
    /**
     * Only selectedCounty starts as an empty string; the other two start null until loadData or a
     * wheel update sets them.
     */
    protected String selectedProvince, selectedCity,
            selectedCounty = "";
    /**
     * Example: province A with city X, whose counties are p and q, gives provinceCityMap A -> [X]
     * and cityCountyMap A/X -> [p, q].
     */
    protected Map<String, String[]> provinceCityMap = new HashMap<String, String[]>();
    protected Map<String, String[]> cityCountyMap = new HashMap<String, String[]>();
    /**
     * Wheel positions of the current choice. onClick uses them as indexes into the Province, City
     * and County lists, so the name arrays must keep the model lists' order.
     */
    private int provinceIndex, cityIndex, countyIndex;
    private List<Province> provinces;
    public OnCitySelectedListener resultListener;

    public CityPickerDialog(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
        initDialog();
        initViews();
        bindListeners();
        setupWheels();
    }

    /**
     * provinceCityMap is keyed by province name, cityCountyMap by province and city name, so two
     * provinces' cities of the same name keep their own counties. An empty list is kept as one
     * blank row, so each wheel has a row 0.
     */
    protected void loadData() {
        // Starts the selection at the first province, its first city and that city's first county,
        // leaving a field unset where its list is empty.
        if (null != provinces && !provinces.isEmpty()) {
            selectedProvince = provinces.get(0).getProvinceName();
            provinceIndex = 0;
            List<City> cityList = provinces.get(0).getCityArr();
            if (null != cityList && !cityList.isEmpty()) {
                selectedCity = cityList.get(0).getCityName();
                cityIndex = 0;
                List<County> countyList = cityList.get(0).getCountyArr();
                if (!countyList.isEmpty()) selectedCounty = countyList.get(0).getCountyName();
                countyIndex = 0;
            }
        }
        // provinceNames[i] is the name of provinces.get(i), so a province wheel row is also an
        // index into provinces.
        provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getProvinceName();
            List<City> cityList = provinces.get(i).getCityArr();
            String[] cityNames = new String[cityList.size()];
            for (int k = 0; k < cityList.size(); k++) {
                cityNames[k] = cityList.get(k).getCityName();
                List<County> countyList = cityList.get(k).getCountyArr();
                String[] countyNames = new String[countyList.size()];
                for (int j = 0; j < countyList.size(); j++) {
                    countyNames[j] = countyList.get(j).getCountyName();
                }
                cityCountyMap.put(countyKey(provinceNames[i], cityNames[k]), countyNames.length == 0 ? new String[]{""} : countyNames);
            }
            provinceCityMap.put(provinces.get(i).getProvinceName(), cityNames.length == 0 ? new String[]{""} : cityNames);
        }
    }


    /** The cityCountyMap key of a city within its province. */
    private static String countyKey(String provinceName, String cityName) {
        return provinceName + "/" + cityName;
    }

    private void initDialog() {
        // The dialog spans the full display width, sits at the bottom of the window and closes on
        // a touch outside it.
        dialog = new Dialog(activity, R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(true);
        contentView = View.inflate(activity, R.layout.dialog_city_selector, null);
        dialog.setContentView(contentView, new RelativeLayout.LayoutParams(activity
                .getWindowManager().getDefaultDisplay().getWidth(),
                RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_out_style);

    }

    private void initViews() {
        provinceWheel = (WheelView) contentView.findViewById(R.id.id_province);
        cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
        countyWheel = (WheelView) contentView.findViewById(R.id.id_county);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        countyWheel.setVisibleItems(7);
    }

    private void bindListeners() {
        // This object listens to all three wheels and tells them apart by reference in
        // onWheelChanged.
        provinceWheel.addChangeListener(this);
        cityWheel.addChangeListener(this);
        countyWheel.addChangeListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void setupWheels() {
        // loadData must run before any adapter is set, since the adapters and both update methods
        // read provinceNames and the two maps.
        loadData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity,
                provinceNames));
        updateProvinceWheel();
        updateCityWheel();
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change cascades: updateProvinceWheel resets the city wheel to row 0 and calls
        // updateCityWheel, which resets the county wheel as well.
        if (wheel == provinceWheel) {
            updateProvinceWheel();
        } else if (wheel == cityWheel) {
            updateCityWheel();
        } else if (wheel == countyWheel) {
            countyIndex = countyWheel.getCurrentItem();
            // The county name is read at newValue from the current city's array. The key uses
            // selectedProvince and selectedCity, which the upper wheels keep current.
            selectedCounty = cityCountyMap.get(countyKey(selectedProvince, selectedCity))[newValue];
        }
    }

    private void updateCityWheel() {
        // Reads the city by position from the selected province's array, then loads that city's
        // counties into the county wheel, starting at row 0.
        cityIndex = cityWheel.getCurrentItem();
        selectedCity = provinceCityMap.get(selectedProvince)[cityIndex];
        String[] countyNames = cityCountyMap.get(countyKey(selectedProvince, selectedCity));
        // A missing key falls back to one blank row, so the wheel and countyNames[0] below still
        // have a row to read.
        if (null == countyNames) {
            countyNames = new String[]{""};
        }
        countyWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity,
                countyNames));
        countyWheel.setCurrentItem(0);
        selectedCounty = countyNames[0];

    }

    private void updateProvinceWheel() {
        provinceIndex = provinceWheel.getCurrentItem();
        // Example: with provinceNames [A, B] and the wheel on row 1, selectedProvince becomes B
        // and the city wheel is refilled from the B entry of provinceCityMap.
        selectedProvince = provinceNames[provinceIndex];
        String[] cityNames = provinceCityMap.get(selectedProvince);
        if (null == cityNames) {
            cityNames = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity,
                cityNames));
        cityWheel.setCurrentItem(0);
        updateCityWheel();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // A blank row picks nothing, so OK then only closes the dialog.
            if (null != resultListener && !TextUtils.isEmpty(selectedCounty)) {
                // province
                Province province = provinces.get(provinceIndex);
                // A non-empty selectedCounty comes from a real county row, so the city and county
                // lists read here are not empty.
                City city = province.getCityArr().get(cityIndex);
                County county = city.getCountyArr().get(countyIndex);

                int provinceId = province.getProvinceId();
                String provinceName = province.getProvinceName();

                int cityId = city.getCityId();
                String cityName = city.getCityName();

                int countyId = county.getCountyId();
                String countyName = county.getCountyName();
                CityPickResult pickResult = new CityPickResult(provinceId,
                        provinceName, cityId, cityName, countyId, countyName);
                resultListener.onCitySelected(pickResult);
            }
            // OK closes the dialog whether or not a result was sent.
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Checking isShowing makes dismiss do nothing on a hidden dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.resultListener = listener;
    }

    public interface OnCitySelectedListener {
        public void onCitySelected(CityPickResult result);
    }
}
