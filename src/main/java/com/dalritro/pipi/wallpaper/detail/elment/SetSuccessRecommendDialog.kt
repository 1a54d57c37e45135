/*
 * Shows a full-screen popup after something is set, with a sound switch for two scenes and a
 * tabbed pager of recommendations. onCreate runs in a fixed order: it builds the views and the tab
 * mediator, wires the listeners, then asks the repository for tabs keyed by the scene. The
 * repository callback builds one fragment per usable tab, hands the fragments to the pager adapter
 * and only then attaches the mediator. tabNames and fragments are parallel lists matched by index,
 * and the tab reporting and tab labels read them that way. When a fragment picks a bean, the popup
 * closes and passes the bean on through setSuccessRecommendClickCallback.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.fragment.SetSuccessRecommendItemFragment
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import unnamed.BeanCallback
import unnamed.DialogDismissEvent
import unnamed.DialogShowEvent
import unnamed.EventTracker
import unnamed.RecommendTabRepository
import unnamed.StringCrypto

class SetSuccessRecommendDialog(
    /**
     * 上下文
     */
    var activity: FragmentActivity,

    /**
     * 场景
     */
    var setSuccessScene: SetSuccessScene,

    /**
     * 数据Bean
     */
    var bean: BaseBean

) : BaseFullScreenPopupView(activity) {

    /**
     * Called after dismiss() when a recommendation fragment reports a bean, with the same bean and
     * toDetail values; if it is null, the popup just closes.
     */
    var setSuccessRecommendClickCallback: BeanCallback? = null

    /**
     * Created in setupViews but attached only in bindTabs, so the tabs are built once the tab
     * names exist; it stays null until setupViews has run.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Backs findCachedView and is emptied by clearViewCache; it maps view ids to views already
     * found.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Index i holds the label for fragments[i]; a tab is added only when both its code and name
     * are non-empty, so both lists stay the same length.
     */
    private var tabNames: MutableList<String> = ArrayList()

    private var fragments: MutableList<Fragment> = ArrayList()

    private var repository = RecommendTabRepository()

    /**
     * Lazy, so the adapter is first built when setupViews assigns it to the ViewPager2.
     */
    private val vpAdapter by lazy { ViewPagerFragmentAdapter(activity) }

    /**
     * Looks up the label by tab position in tabNames, which relies on tabs and names sharing the
     * same order.
     */
    private fun reportTabClick(tab: TabLayout.Tab) {
        val pos = tab.position
        val tabName = tabNames[pos]
        EventTracker.report(
            StringCrypto.decrypt(""),
            EventTracker.createEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                eventAction = StringCrypto.decrypt(""),
                eventTabName = tabName
            )
        )
    }

    private fun initListeners() {
        // 关闭
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { view ->
            EventTracker.report(
                StringCrypto.decrypt(""),
                EventTracker.createEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            dismiss()
        }

        // The selected tab's custom view gets the highlight colour and a visible marker, and an
        // unselected one loses them; both steps null-check the text view, so a tab without a
        // custom view is skipped.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    reportTabClick(this)
                }
                tab?.customView?.apply {
                    findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Passes true to updateVoiceSwitch, which styles the open side as chosen. In TEXT_LOCK it
        // enables auto lock, and in DYNAMIC_WALLPAPER it sets the auto-set flag to false.
        findViewById<FrameLayout>(R.id.flOpenVoice).setOnClickListener { view ->
            updateVoiceSwitch(true)

            when (setSuccessScene) {
                SetSuccessScene.TEXT_LOCK -> {
                    com.dalritro.pipi.wallpaper.lock.TextLockManager.enableAutoLock()
                }

                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    WallPaperModuleHelper.setAutoSetEnabled(false)
                }

                else -> {

                }
            }
        }

        // The mirror of the open button: it passes false, disables auto lock in TEXT_LOCK, and
        // sets the auto-set flag to true in DYNAMIC_WALLPAPER; other scenes only restyle.
        findViewById<FrameLayout>(R.id.flCloseVoice).setOnClickListener { view ->
            updateVoiceSwitch(false)

            when (setSuccessScene) {
                SetSuccessScene.TEXT_LOCK -> {
                    com.dalritro.pipi.wallpaper.lock.TextLockManager.disableAutoLock()
                }

                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    WallPaperModuleHelper.setAutoSetEnabled(true)
                }

                else -> {

                }
            }

        }

    }

    private fun loadTabData() {
        // A null tab list is ignored, which leaves the pager empty and the mediator unattached.
        repository.loadTabs(getOptionType()) { tabs ->
            tabs?.apply {
                bindTabs(this)
            }
        }
    }

    private fun bindTabs(tabs: List<SetSuccessRecommendTabBean>) {
        // Each call appends to tabNames and fragments without clearing them, so binding twice
        // would duplicate the tabs.
        tabs.forEach { tabBean ->
            if (TextUtils.isEmpty(tabBean.tabCode) == false && TextUtils.isEmpty(tabBean.tabName) == false) {

                tabNames.add(tabBean.tabName!!)

                val fragment = SetSuccessRecommendItemFragment()
                fragment.source = tabBean.tabCode!!
                fragment.bean = bean
                fragment.scene = setSuccessScene
                // The fragment's pick closes the popup first and then forwards the bean, so the
                // outer callback runs after onDismiss.
                fragment.listener = (object : BeanCallback{
                    override fun onBeanReady(bean: BaseBean, toDetail: String) {
                        dismiss()
                        setSuccessRecommendClickCallback?.onBeanReady(bean, toDetail)
                    }
                })

                fragments.add(fragment)
            }
        }
        // The adapter gets the full list at once, and attaching afterwards makes the mediator lay
        // out one tab per fragment.
        vpAdapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator?.attach()
    }

    /**
     * Picks the repository query key from the scene; any scene not listed falls to the else
     * branch.
     */
    private fun getOptionType(): String {
        return when (setSuccessScene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> StringCrypto.decrypt("")
            SetSuccessScene.TEXT_LOCK -> StringCrypto.decrypt("")
            SetSuccessScene.DECORATE_WALLPAPER -> StringCrypto.decrypt("")
            SetSuccessScene.DESKTOP_THEME -> StringCrypto.decrypt("")
            else -> StringCrypto.decrypt("")
        }
    }

    private fun setupViews() {
        // 根据场景显示开关
        when (setSuccessScene) {
            SetSuccessScene.DYNAMIC_WALLPAPER -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVoiceHint).text = StringCrypto.decrypt("")

                // Passes false on first open and true otherwise.
                updateVoiceSwitch(if (WallPaperModuleHelper.isFirstOpen()) false else true)
            }

            SetSuccessScene.TEXT_LOCK -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVoiceHint).text = StringCrypto.decrypt("")
                // 初始化开关状态
                updateVoiceSwitch( com.dalritro.pipi.wallpaper.lock.TextLockManager.isAutoLockEnabled())
            }

            else -> {
                findViewById<ConstraintLayout>(R.id.clSetCallVoiceSwitch).visibility = View.GONE
            }
        }

        // viewPage and tabLayoutMediator
        findViewById<ViewPager2>(R.id.viewPager).adapter = vpAdapter
        // The configure lambda runs per tab on attach; a position beyond tabNames gets no custom
        // view, which keeps the index lookup in range.
        tabLayoutMediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout), findViewById(R.id.viewPager)
        ) { tab, position ->
            if (position < tabNames.size && context != null) {
                val tabName = tabNames[position]
                val customView = LayoutInflater.from(context).inflate(R.layout.tab_item_set_success_recommend, null)
                customView?.apply {
                    val tvTab = findViewById<TextView?>(R.id.tvTabItem)
                    tvTab?.apply {
                        text = tabName
                    }
                }
                tab.customView = customView
                // The first tab gets the selected colour and marker here, at creation, so it looks
                // selected before any selection event.
                if (position == 0) {
                    customView?.apply {
                        findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                        findViewById<ImageView?>(R.id.imgTabItem)?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * With true, the open side (tv22, img22, flOpenVoice) gets black text, the selected icon and
     * the bordered background, while the close side gets the plain background and unselected icon;
     * false swaps the two sides.
     */
    private fun updateVoiceSwitch(mute: Boolean) {
        if (mute) {
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_un_sel)
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c102)

            findViewById<TextView>(R.id.tv22).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_sel)
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c102_s1_black)
        } else {
            findViewById<TextView>(R.id.tv21).setTextColor(ContextCompat.getColor(context, R.color.black))
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_sel)
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice).setBackgroundResource(R.drawable.bg_white_c102_s1_black)

            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_un_sel)
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice).setBackgroundResource(R.drawable.bg_white_c102)
        }
    }

    override fun onCreate() {
        // setupViews must run before loadTabData so that tabLayoutMediator exists when the tab
        // callback attaches it.
        super.onCreate()
        setupViews()
        initListeners()
        loadTabData()
    }

    override fun onShow() {
        super.onShow()
        // Show and dismiss events are posted on the default EventBus only while DetailActivity's
        // report flag is on, so a listener sees matching pairs only while that flag does not
        // change.
        if (DetailActivity.isSuccessReportEnabled()) {
            EventBus.getDefault().post(DialogShowEvent())
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (DetailActivity.isSuccessReportEnabled()) {
            EventBus.getDefault().post(DialogDismissEvent())
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_set_success_recommend

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        // A lookup that finds nothing is not cached, so later calls search again; for example, a
        // view that appears after inflation will still be found.
        return viewCache[viewId] ?: run {
            // only views that were found are cached
            val view = findViewById<View?>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
            view
        }
    }
}
