/*
 * Hosts CarBrandFragment2 in fl_content and exposes through getFrom where it was opened from. Back
 * presses pop the fragment back stack first and close the activity only once it is empty.
 */
package com.melvebex.csh.act;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.melvebex.csh.R;
import com.melvebex.csh.fragment.CarBrandFragment2;

public class SetCarModeActivity extends FragmentActivity {

    public static final String EXTRA_FROM = "from";
    public static final int FROM_DEFAULT = 1;
    public static final int FROM_PLACE_ORDER = 2;

    private int from = FROM_DEFAULT;

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SetCarModeActivity");
        MobclickAgent.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SetCarModeActivity");
        MobclickAgent.onPause(this);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_car);
        // A missing extra yields 0, replacing the field's initial FROM_DEFAULT; PlaceOrderActivity
        // passes FROM_PLACE_ORDER.
        from = getIntent().getIntExtra(EXTRA_FROM, 0);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, new CarBrandFragment2(), CarBrandFragment2.class.getName())
                .commit();
    }

    public int getFrom() {
        return from;
    }

    @Override public void onBackPressed() {popBackOrFinish();}

    /**
     * With entries on the back stack, one back press pops a single fragment; with none, the
     * activity finishes.
     */
    void popBackOrFinish() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            finish();
        else
            getSupportFragmentManager().popBackStack();
    }

    /**
     * Resets Resources to a default Configuration on each call, so font scale stays 1.
     */
    @Override public Resources getResources() {
        final Resources res = super.getResources();
        final Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
