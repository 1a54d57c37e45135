/*
 * Server payload for the widget list: categories, plus per-category widget lists that match a
 * Category by categoryCode; every field may be null.
 */
package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

/**
 * 服务端的小组件列表: 分类, 每个分类的组件
 */
@Keep
class WidgetListDto {
    var widgetCategoryList: List<Category>? = null
    var widgetInfoList: List<CategoryWidgets>? = null

    @Keep
    class Category {
        var categoryCode: String? = null
        var categoryName: String? = null
        //1 打开列表时选中的分类
        var checkStatus: Int = 0
    }

    @Keep
    class CategoryWidgets {
        var categoryCode: String? = null
        var widgetList: List<WidgetInfoBean>? = null
    }
}
