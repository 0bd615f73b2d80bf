// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK), not served by the registry.
package com.amap.api.location;

/** Receives the fixes of an AMapLocationClient. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
