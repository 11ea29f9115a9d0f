// Stand-in for Baidu Location SDK (outside service, not served): a fix from the device's last known position, else the stand-in's city-level network fix (深圳市).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each registered listener, on the main thread, a fix from the newest last known position of
 * any enabled device provider, or else a fixed city-level fix, instead of asking the Baidu
 * location service.
 */
public class LocationClient {
    /** The city-level fix given when the device knows no position (深圳市, radius 5 km). */
    private static final double DEFAULT_LAT = 22.5431;
    private static final double DEFAULT_LNG = 114.0579;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable locate = this::locateOnce;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Does nothing in this stub.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    /** Starts; a fix follows at once and then every scanSpan ms when scanSpan is at least 1000. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        MAIN.post(locate);
    }

    public void stop() {
        started = false;
        MAIN.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private void locateOnce() {
        if (!started) {
            return;
        }
        deliver();
        if (option.getScanSpan() >= 1000) {
            MAIN.postDelayed(locate, option.getScanSpan());
        }
    }

    /**
     * Device coordinates pass through as read, whatever coorType the option names, and openGps is
     * never read.
     */
    private void deliver() {
        BDLocation location = new BDLocation();
        Location device = lastDeviceLocation();
        if (device != null) {
            location.setLatitude(device.getLatitude());
            location.setLongitude(device.getLongitude());
            location.setRadius(device.getAccuracy());
            location.setLocType(BDLocation.TypeGpsLocation);
        } else {
            location.setLatitude(DEFAULT_LAT);
            location.setLongitude(DEFAULT_LNG);
            location.setRadius(5000);
            location.setLocType(BDLocation.TypeNetWorkLocation);
        }
        if (option.isNeedAddress()) {
            PoiInfo near = StandInPlaces.nearest(new LatLng(location.getLatitude(), location.getLongitude()));
            if (near != null) {
                location.setAddress(near.province, near.city, near.area);
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private Location lastDeviceLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
