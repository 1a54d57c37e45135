package unnamed

import com.chad.library.adapter.base.module.LoadMoreModule

/** 列表适配器的加载更多模块（BaseRecyclerViewAdapterHelper 的 LoadMoreModule） */
typealias AdapterModuleInterface = LoadMoreModule
