// Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK), not served by the registry.
package com.amap.api.services.core;

/** A place: title (its name), snippet (its street address), point and the province, city and district names. */
public class PoiItem {
    private final String title, snippet, provinceName, cityName, adName;
    private final LatLonPoint point;
    int distance = -1;

    public PoiItem(String title, String snippet, LatLonPoint point, String provinceName, String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.point = point;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    /** Metres from the centre of a bounded search; -1 for a search without a bound. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
