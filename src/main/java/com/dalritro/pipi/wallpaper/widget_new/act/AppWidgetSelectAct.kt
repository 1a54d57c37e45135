/*
 * Hosts one of two fragments in flContainer, chosen by the category extra: either a
 * WidgetCategoryFragment with super-widget detail enabled, or a MyWidgetFragment in edit mode.
 * Both receive the position extra. handleIntent runs from initViews for the launch intent and from
 * onNewIntent when the activity is reused. Each run logs an event, sets the title from RatioHelper
 * and swaps the fragment. While the activity is registered with EventBus (from initData until
 * onDestroy), a WidgetPinnedEvent whose widgetId equals the stored position starts an activity
 * built from a fixed action and category, then closes this one.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.RatioHelper
import unnamed.StringCrypto
import unnamed.ActivityLauncher
import unnamed.WidgetPinnedEvent

class AppWidgetSelectAct : BaseActivity() {
    /**
     * Holds views looked up by id. It is filled lazily by findCachedView and emptied by
     * clearViewCache.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var currentFragment: BaseFragment? = null
    /**
     * Stays -1 until handleIntent stores the position extra. Until then, only an event with
     * widgetId -1 would match in onMessageEvent.
     */
    private var selectedId = -1
    companion object {
        @JvmField
        val EXTRA_CATEGORY = StringCrypto.decode("")

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities start this screen.
         */
        fun newIntent(context: Context, position: Int, category: String): Intent {
            val intent = Intent(context, AppWidgetSelectAct::class.java)
            intent.putExtra(StringCrypto.decode(""), position)
            intent.putExtra(StringCrypto.decode(""), category)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.close) as ImageView).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            finish()
        }

        (findCachedView(R.id.tvGuide) as TextView).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            ActivityLauncher.launch(this)
        }
    }

    override fun clearViewCache() { viewCache.clear() }
    override fun findCachedView(id: Int): View? {
        // When findViewById returns null, the `return null` leaves findCachedView itself, so
        // nothing is cached and a later call looks the id up again.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_widget_select
    }

    override fun initData() {
        super.initData()
        // Registration here is paired with the unregister in onDestroy. Events arrive only between
        // those two calls.
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, because the handler starts an activity and calls finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetPinnedEvent) {
        // Example: if the activity was launched with position 3, a pinned event for widget 3 opens
        // the target screen and closes this one. Events for any other widget id are ignored.
        if (event.widgetId == selectedId) {
            val intent = Intent(StringCrypto.decode(""));
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(StringCrypto.decode(""))
            startActivity(intent)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        handleIntent(intent)
    }

    override fun initViews() {
        super.initViews()
        val intent = this@AppWidgetSelectAct.intent
        intent ?: return
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // Defaults to 0 when the extra is absent. The same value becomes both selectedId and the
        // fragment's selection.
        val selectedPosition = intent.getIntExtra(StringCrypto.decode(""), 0)
        selectedId = selectedPosition

        // A missing category falls back to a fixed string, so RatioHelper and the branch below
        // always receive a non-null value.
        val category = intent.getStringExtra(EXTRA_CATEGORY) ?: StringCrypto.decode("")
        val ratioKey = RatioHelper.getRatioKey(category)
        (findCachedView(R.id.tvTitle) as TextView).text = ratioKey

        // 使用 Fragment Manager 替换内容
        val transaction = supportFragmentManager.beginTransaction()
        
        // 移除当前 Fragment（如果存在）
        (currentFragment ?: supportFragmentManager.findFragmentById(R.id.flContainer))?.let { transaction.remove(it) }
        
        // 根据类型创建相应的 Fragment
        currentFragment = if (category == StringCrypto.decode("")) {
            WidgetCategoryFragment().apply {
                setCategoryCode(StringCrypto.decode(""))
                setSuperWidgetDetailEnabled(true)
                setSelectedPosition(selectedPosition)
            }
        } else {
            MyWidgetFragment().apply {
                sourceTag = category
                selectedCount = selectedPosition
                enterEditMode()
            }
        }
        
        // 添加新的 Fragment
        currentFragment?.let { transaction.add(R.id.flContainer, it) }
        // The remove and the add are committed together in one transaction. The commit is applied
        // asynchronously, not before this method returns.
        transaction.commit()
    }
}
