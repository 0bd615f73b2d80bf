// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK), not served by the registry.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Place search over a few seed places (no map service is reachable here): a query matches the places
 * whose name, address, city or district contain its keyword (an empty keyword matches all), a bound
 * keeps those within its radius, nearest first; the asked page (counted from 0, pageSize places) goes
 * to the listener on the main thread with code 1000 (success).
 */
public class PoiSearch {
    public static final int SUCCESS = 1000;

    private static final List<PoiItem> PLACES = Arrays.asList(
            place("中山市人民政府", "兴中道1号", 22.5176, 113.3927, "广东省", "中山市", "东区"),
            place("中山兴中广场", "中山三路16号", 22.5208, 113.3854, "广东省", "中山市", "石岐区"),
            place("中山市博爱医院", "博爱七路2号", 22.5086, 113.4105, "广东省", "中山市", "东区"),
            place("小榄镇政府", "升平中路1号", 22.6725, 113.2508, "广东省", "中山市", "小榄镇"),
            place("广州塔", "阅江西路222号", 23.1066, 113.3245, "广东省", "广州市", "海珠区"),
            place("天河城", "天河路208号", 23.1322, 113.3228, "广东省", "广州市", "天河区"),
            place("深圳湾公园", "滨海大道", 22.5113, 113.9420, "广东省", "深圳市", "南山区"));

    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = search();
        main.post(() -> {
            // Always reports 1000 in this stub; the AMap search SDK passes other codes when a
            // search fails.
            if (listener != null) listener.onPoiSearched(result, SUCCESS);
        });
    }

    private PoiResult search() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : PLACES) {
            if (!keyword.isEmpty() && !(p.getTitle().contains(keyword) || p.getSnippet().contains(keyword)
                    || p.getCityName().contains(keyword) || p.getAdName().contains(keyword))) continue;
            PoiItem item = new PoiItem(p.getTitle(), p.getSnippet(), p.getLatLonPoint(), p.getProvinceName(), p.getCityName(), p.getAdName());
            if (bound != null) {
                float[] metres = new float[1];
                Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                        p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude(), metres);
                if (metres[0] > bound.radius) continue;
                item.setDistance(Math.round(metres[0]));
            }
            found.add(item);
        }
        if (bound != null) found.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        int size = Math.max(query.pageSize, 1), from = Math.max(query.pageNum, 0) * size;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return new PoiResult(query, page, (found.size() + size - 1) / size);
    }

    private static PoiItem place(String title, String snippet, double lat, double lon, String province, String city, String district) {
        return new PoiItem(title, snippet, new LatLonPoint(lat, lon), province, city, district);
    }

    /** What to look for: a keyword (the type and the city, a hint only in the SDK, are not used here). */
    public static class Query {
        final String keyword;
        int pageSize = 20, pageNum;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
