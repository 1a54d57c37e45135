package unnamed

/** The layout a refresh listener is handed (SmartRefreshLayout's RefreshLayout). */
typealias RefreshEvent3 = com.scwang.smart.refresh.layout.api.RefreshLayout
