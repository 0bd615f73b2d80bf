// Stand-in for com.amap.api.services.core.LatLonPoint (AMap search SDK), not served by the registry.
package com.amap.api.services.core;

/** A point in degrees. */
public class LatLonPoint {
    private final double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
