// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState (SmartRefreshLayout 1.x), not served by the registry.
package com.scwang.smartrefresh.layout.constant;

/** The states a header or footer shows. */
public enum RefreshState {
    /**
     * The library's enum has more states, such as PullDownCanceled and RefreshFinish.
     */
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
