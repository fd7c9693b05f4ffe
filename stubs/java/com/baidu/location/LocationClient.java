// Stand-in for the Baidu location client: reports the fix given by System property stub.location ("lat,lng,province,city,district"), or a failed fix when it is unset, on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "stub.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final FixTask fixTask = new FixTask();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored, unlike the real client, which binds to the SDK's location service
     * with it.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(fixTask);
        handler.post(fixTask);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fixTask);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readFix() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return new BDLocation(BDLocation.TYPE_FAILED, 0, 0, null, null, null);
        }
        String[] parts = value.split(",", 5);
        // The type follows only the openGps option. The real client reports where each fix
        // actually came from, such as satellite or network.
        int type = option.openGps ? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK;
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        if (!option.needAddress) {
            return new BDLocation(type, lat, lng, null, null, null);
        }
        return new BDLocation(type, lat, lng, parts[2].trim(), parts[3].trim(), parts[4].trim());
    }

    private class FixTask implements Runnable {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    }
}
