// Stand-in for SmartRefreshLayout v1's RefreshState (com.scwang.smartrefresh.layout.constant, not served): the
// v1 name for the states of a refresh layout, the same states as the served v2
// com.scwang.smart.refresh.layout.constant.RefreshState.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish
}
