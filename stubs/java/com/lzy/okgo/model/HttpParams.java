// Stand-in for com.lzy.okgo.model.HttpParams (OkGo 3.x), not served by the registry.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The files a request uploads, by form field name. */
public class HttpParams {
    public final Map<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            // A second call with the same key replaces the files here; OkGo's HttpParams adds them
            // to the list.
            fileParamsMap.put(key, files);
        }
    }
}
