// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK), not served by the registry.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * One-shot location: startLocation() takes the newest last-known fix of the platform's
 * LocationManager (GPS, network, passive), names its place through the platform Geocoder and hands
 * it to the listener on the main thread; without the location permission or any fix the listener
 * gets an AMapLocation with a non-zero error code.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call reports exactly one fix in this stub, while the AMap client by default keeps
     * reporting fixes until stopLocation.
     */
    public void startLocation() {
        started = true;
        final AMapLocation location = locate();
        main.post(() -> {
            if (started && listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            failed.errorInfo = "缺少定位权限";
            return failed;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("lbs");
            failed.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            failed.errorInfo = "定位失败";
            return failed;
        }
        AMapLocation location = new AMapLocation(best);
        try {
            List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                location.province = a.getAdminArea() == null ? "" : a.getAdminArea();
                location.city = a.getLocality() == null ? "" : a.getLocality();
                location.district = a.getSubLocality() == null ? "" : a.getSubLocality();
                location.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
            }
        } catch (java.io.IOException | IllegalArgumentException ignored) {
            // the fix stays without place names
        }
        return location;
    }
}
