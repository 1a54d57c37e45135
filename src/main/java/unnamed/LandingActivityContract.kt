package unnamed

/**
 * 落地壁纸制作：取到用来套用的落地壁纸（[LandingView.showLanding]），或取失败（[BaseView.onLoadFailed]）
 */
interface LandingActivityContract : LandingView
