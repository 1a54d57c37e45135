/*
 * Draws a shortcut widget from a rendered preview. onUpdate stores the context and calls
 * updateViews. updateViews inflates the offscreen layout, captures it, draws it as a bitmap into
 * the RemoteViews background, attaches a click intent to each of six icons and to the root, and
 * then pushes the result. An EventBus subscriber on the main thread redraws when a change list
 * holds one of four keys. Because it needs the stored context, events that arrive before the first
 * onUpdate draw nothing.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater

import com.prirara.mfmmbz.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 超级ios组件
 */
class SuperIosWidget(mAppWidgetId: Int, mData: WidgetInfo) : WidgetAdapter(mAppWidgetId, mData) {

    /**
     * Receives the inflated view before that view is turned into the widget bitmap.
     */
    private val previewCapturer: ViewCapturer = ViewCapturer()

    /**
     * Stays null until onUpdate, and updateViews is a no-op while it is null.
     */
    private var context: Context? = null
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        baseWidgetBean: WidgetEntity,
        widgetInfo: WidgetInfo
    ) {
        this.context = context
        updateViews()
    }

    /**
     * 更新视图
     */
    private fun updateViews() {
        context?.let { context ->
            val inflate = LayoutInflater.from(context)
            val superIosView =
                inflate.inflate(R.layout.view_super_widget_ios_46_1, null)
            //生成视图预览
            previewCapturer.capture(superIosView)
            val layoutInt = R.layout.layout_super_widget_ios_46_1
            val remoteViews = this.createRemoteViews(context, layoutInt)
            // A local alias for the ImageWidgetHelper object, used for the bitmap and all seven
            // click bindings.
            val imageWidgetHelper = ImageWidgetHelper
            //改造预览视图为圆角
            remoteViews.apply {
                setImageViewBitmap(
                    R.id.ivBg,
                    imageWidgetHelper.getViewBitmapForWidget(superIosView, data)
                )

                // The six icon bindings pass appWidgetId, while the whole-widget binding further
                // down passes appWidgetId + 1000. For a widget id of 7 that is 1007, so the root's
                // value differs from the icons'.
                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.ivAlbum,
                    appWidgetId,
                    imageWidgetHelper.createGalleryIntent()
                )
                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.ivCamera,
                    appWidgetId,
                    imageWidgetHelper.createActionLaunchIntent()
                )
                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.ivSetting,
                    appWidgetId,
                    imageWidgetHelper.createFallbackLaunchIntent()
                )
                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.ivWechat,
                    appWidgetId,
                    imageWidgetHelper.createComponentIntent()
                )

                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.ivWechatScan,
                    appWidgetId,
                    imageWidgetHelper.createComponentLaunchIntent()
                )
                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.ivAlipayScan,
                    appWidgetId,
                    imageWidgetHelper.createViewIntent()
                )
                //整体点击
                imageWidgetHelper.setClickIntent(
                    remoteViews,
                    context,
                    R.id.rootView,
                    appWidgetId + 1000,
                    imageWidgetHelper.createWidgetIntent()
                )
            }
            // Pushes the rebuilt views, replacing everything the widget showed before.
            AppWidgetManager.getInstance(context)
                .updateAppWidget(appWidgetId, remoteViews)
        }

    }

    //设备状态改变回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: ChangeListHolder) {
        // Each matching item triggers its own redraw. A list holding two of the keys redraws
        // twice, and items that match none are ignored.
        for (item in event.changeList) {
            when (item) {
                StringCrypto.decode(""), StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode("") -> {
                    updateViews()
                }
            }
        }

    }

}
