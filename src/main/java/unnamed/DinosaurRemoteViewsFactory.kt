/*
 * Supplies the rows of a widget's collection view. onCreate fills a list with ten text items and
 * then blocks for three seconds. getViewAt builds one RemoteViews row for position i, showing that
 * item's text, with a fill-in intent that carries i. onDestroy empties the list. The widget id is
 * read from the launching intent when the factory is constructed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.prirara.mfmmbz.R

/**
 *  ListView Item项的数据结构适配器类
 *  是ListView, StackView, AdapterViewFlipper, GridView的数据绑定层
 */
class DinosaurRemoteViewsFactory(mContext: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private val context = mContext
    private val widgetId: Int
    private val items: MutableList<ListItem> = ArrayList()

    init {
        // Reads the widget id from an extra of the launching intent; it is 0 when the extra is
        // absent.
        widgetId = intent.getIntExtra(StringCrypto.decode(""), 0)
    }

    companion object {
        /**
         * getCount reports this constant, not items.size, so items must hold MAX_ITEMS entries
         * whenever rows are requested.
         */
        private const val MAX_ITEMS = 10
    }

    /**
     *  创建 Item适配器对象
     */
    override fun onCreate() {
        // 模拟10条数据
        for (i in 0 until MAX_ITEMS) {
            // Each item's text is its index followed by "!", for example i = 3 gives "3!".
            items.add(ListItem(i.toString() + "!"))
        }
        try {
            // Blocks the calling thread for three seconds after the list is filled; an
            // interruption is only printed, and onCreate still returns normally.
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * 销毁适配器远程对象
     */
    override fun onDestroy() {
        // After this, items is empty while getCount still reports MAX_ITEMS.
        items.clear()
    }

    /**
     *  获取Item的数量
     */
    override fun getCount(): Int {
        return MAX_ITEMS
    }

    /**
     * 获取指定位置的视图
     */
    override fun getViewAt(i: Int): RemoteViews {
        // 初始化 RemoteViews
        val remoteViews = RemoteViews(context.packageName, R.layout.test_widget_item)

        // 对应item布局设置数据
        remoteViews.setTextViewText(R.id.widget_item, items[i].text)

        // 为每个 item 设置监听事件的 eventIntent
        val extras = Bundle()
        // Stores the row position under a decoded key, so the intent merged into the collection's
        // click template tells the receiver which row was tapped.
        extras.putInt(StringCrypto.decode(""), i)
        val fillInIntent = Intent()
        fillInIntent.putExtras(extras)
        // A fill-in intent only takes effect when the hosting view has a pending intent template
        // set for its items.
        remoteViews.setOnClickFillInIntent(R.id.widget_item, fillInIntent)
        return remoteViews

    }

    /**
     * 数据变更时回调
     */
    override fun onDataSetChanged() {}

    /**
     * 设置加載布局
     */
    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the widget host show its default loading view.
        return null
    }

    /**
     * 获取view类型的数量
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * 设置获取指定位置的id
     */
    override fun getItemId(i: Int): Long {
        // The position itself serves as the id, consistent with hasStableIds returning true.
        return i.toLong()
    }

    /**
     * 是否开启稳定的 Item选项
     */
    override fun hasStableIds(): Boolean {
        return true
    }
}
