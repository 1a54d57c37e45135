package com.dalritro.pipi.wallpaper.base.bean

/**
 * The page a flow starts from: [id] is the target page a push or widget names, [des] the page's name in
 * pay and VIP flows, [info] its name in statistics; [ext] carries one extra value for the next page.
 */
enum class PageTag(val id: Int, val des: String, val info: String) {
    UNKNOWN(0, "unknown", "unknown"),
    MAIN(1, "main", "main_page"),
    DAY_RECOMMEND(2, "day_recommend", "day_recommend_page"),
    TRANSPARENT(3, "transparent", "transparent_page"),
    SUBJECT(4, "subject", "subject_page"),
    LAUNCH(5, "launch", "launch_page"),
    GUEST(6, "guest", "guest_page"),
    MINE(7, "mine", "mine_page"),
    SEARCH(8, "search", "search_page"),
    AUTHOR_VIEW(9, "author", "author_page"),
    KEYWORDS_VIEW(10, "keywords", "keywords_page"),
    SUBJECT_DETAIL_LIST(11, "subject_detail_list", "subject_detail_list_page"),
    DYNAMIC_DETAIL(12, "dynamic_detail", "dynamic_detail_page"),
    STATIC_DETAIL(13, "static_detail", "static_detail_page"),
    CHARGE_ANIM(14, "charge_anim", "charge_anim_page"),
    SUPER_WIDGET(15, "super_widget", "super_widget_page"),
    INTERACT_SELECTION(16, "interact_selection", "interact_selection_page"),
    VIDEO_COMMUNITY(17, "video_community", "video_community_page"),
    TEXT_LOCK_LIST_VIEW(18, "text_lock_list", "text_lock_list_page"),
    LOCK_SETTING_PARAMETER(19, "lock_setting", "lock_setting_page"),
    MAKE_FOR_MINE(20, "make_for_mine", "make_for_mine_page"),
    TOUCH_WALLPAPER_TAB(21, "touch_wallpaper_tab", "touch_wallpaper_tab_page"),
    TOUCH_WALLPAPER_LIST(22, "touch_wallpaper_list", "touch_wallpaper_list_page"),
    TOUCH_WALLPAPER_DETAIL(23, "touch_wallpaper_detail", "touch_wallpaper_detail_page");

    var ext: Int = 0
}
