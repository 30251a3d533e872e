// Stand-in for the device location SDK's client (com.baidu.location), written from the app's
// calls only. A request made while started is answered later on the main looper from the
// device's last known fix (GPS, then network) and its Geocoder address. City code: the address's
// postal code, or its locality when that is missing. With no fix: 0/0 and an empty address.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(token);
    }

    /** Returns 0 when the request is taken, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        }, token, SystemClock.uptimeMillis());
        return 0;
    }

    @SuppressWarnings("deprecation")
    private BDLocation locate() {
        Location fix = lastKnown(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = lastKnown(LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return new BDLocation(0, 0, null, new Address(null, null));
        }
        String district = null;
        String street = null;
        String cityCode = null;
        try {
            List<android.location.Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                android.location.Address a = found.get(0);
                district = a.getSubLocality();
                street = a.getThoroughfare();
                cityCode = a.getPostalCode() != null ? a.getPostalCode() : a.getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address for this fix
        }
        return new BDLocation(fix.getLatitude(), fix.getLongitude(), cityCode, new Address(district, street));
    }

    private Location lastKnown(String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
