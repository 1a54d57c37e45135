/*
 * Shows one author's profile. It reads an AuthorBean from the launching Intent, builds a two-page
 * ViewPager2 of video and picture fragments keyed by the author name, and links that pager to a
 * TabLayout whose tabs use custom views. initData must run before initViews, because initViews
 * installs the adapter that initData builds. Once the tabs exist, initListeners sends the author
 * name through ReportSender2 and rewrites both tab labels with the counts it gets back.
 */
package com.dalritro.pipi.wallpaper.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import org.json.JSONObject

import unnamed.ApiCallback
import com.bumptech.glide.Glide
import unnamed.ReportSender2
import unnamed.StringCrypto
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Description   : 作者详情页面
 */
class AuthorUserInfoActivity : BaseActivity() {
    /**
     * Labels for tab positions 0 and 1, kept in the same order as the fragments that initData
     * adds.
     */
    private val tabTitles = arrayOf(
        StringCrypto.decode(""),
        StringCrypto.decode("")
    )
    /**
     * Filled once in initData: index 0 is the video page and index 1 is the picture page.
     */
    private val fragments = mutableListOf<Fragment>()
    private var author: AuthorBean? = null
    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter

    companion object {
        @JvmField
        val EXTRA_AUTHOR = StringCrypto.decode("")

        /**
         * Launches the profile screen for the given author, passing the bean as an Intent extra.
         */
        fun start(context: Context, bean: AuthorBean) {
            val intent = Intent(context, AuthorUserInfoActivity::class.java)
            intent.putExtra(StringCrypto.decode(""), bean)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_author_user_info
    }

    override fun initViews() {
        super.initViews()
        // Uses the adapter built in initData. There are only two pages, so an offscreen limit of 2
        // keeps both fragments alive while swiping.
        findViewById<ViewPager2>(R.id.vpMine).adapter = viewPagerAdapter
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2
        findViewById<TextView>(R.id.authorName).text = author?.name
        // A null head URL becomes an empty string, so Glide always receives a non-null model; the
        // avatar is cropped to a circle.
        Glide.with(this)
            .load(author?.headUrl ?: "")
            .transform(CircleCrop())
            .into(findViewById<ImageView>(R.id.authorAvatar))
        // Each tab gets its own inflated view, tagged with its position. Position 0 is the pager's
        // starting page, so only that tab starts with a visible indicator view and bold text;
        // every other tab gets the second colour.
        tabLayoutMediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tbMine), findViewById<ViewPager2>(R.id.vpMine)) { tab, position ->
            val customView: View =
                LayoutInflater.from(this@AuthorUserInfoActivity).inflate(R.layout.layout_mine_tab_item, null)
            (customView.findViewById<TextView>(R.id.tvTabItem)).text = tabTitles[position] as CharSequence?
            customView.tag = position
            if (position == 0) {
                (customView.findViewById<TextView>(R.id.tvSelectView)).visibility =View.VISIBLE
                var color = Color.parseColor(StringCrypto.decode(""))
                (customView.findViewById<TextView>(R.id.tvTabItem)).setTextColor(color)
                 customView.findViewById<TextView?>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else {
                var color =   Color.parseColor(StringCrypto.decode(""))
                (customView.findViewById<TextView>(R.id.tvTabItem)).setTextColor(color)
            }
            tab.customView = customView
        }
        // attach() runs the callback above for each page, so the custom views exist only after
        // this call. The label updates in initListeners look them up through getTabAt.
        tabLayoutMediator.attach()
    }

    override fun setupBackButton() {
        findViewById<ImageView>(R.id.authorClose).setOnClickListener { finish() }
        // Keeps selection styling in step with initViews. A selected tab shows the indicator and
        // bold text. An unselected tab hides the indicator with INVISIBLE, which keeps its layout
        // space, and goes back to normal weight.
        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are left unstyled.
                if (null == tab.customView) {
                    return
                }
                tab.customView?.let { it.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE }
                var color =   Color.parseColor(StringCrypto.decode(""))
                tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(color)
                tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (null == tab.customView) {
                    return
                }
                tab.customView?.let { it.findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE }
                var color = Color.parseColor(StringCrypto.decode(""))
                tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(color)
                tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initListeners() {
        // Runs only when both the author and the name are non-null; otherwise the tabs keep their
        // static titles.
        author?.name?.let {
            val params = JSONObject()
            params.put(StringCrypto.decode(""), it)
            ReportSender2().send(params, object : ApiCallback.ApiResponseListener {
                override fun onSuccess(json: JSONObject?) {
                    // The response field is a JSON string that is parsed into AuthorWallpaperBean.
                    // A null response leaves bean null, and nothing changes.
                    val bean = json?.optString(StringCrypto.decode(""))?.let { data ->
                        GsonUtils.fromJson(
                            data,
                            AuthorWallpaperBean::class.java
                        )
                    }
                    bean?.let {
                        // Views are changed only on the main thread, whatever thread delivers the
                        // callback. Each label becomes a prefix plus a count; for example, a
                        // dynamicCount of 12 gives the prefix followed by 12.
                        runOnUiThread {
                            findViewById<TabLayout>(R.id.tbMine).getTabAt(0)?.customView
                                ?.findViewById<TextView>(R.id.tvTabItem)?.text = StringCrypto.decode("") + it.dynamicCount
                            findViewById<TabLayout>(R.id.tbMine).getTabAt(1)?.customView
                                ?.findViewById<TextView>(R.id.tvTabItem)?.text = StringCrypto.decode("") + it.staticCount
                        }
                    }
                }

                // Failures are ignored, so the tabs keep their original titles.
                override fun onFailure(json: JSONObject?) {
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        author = intent.getSerializableExtra(EXTRA_AUTHOR) as AuthorBean
        if (author == null) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        // Both fragments receive the author name, or an empty string if the name is null. They are
        // added in tab order.
        fragments.add(AuthorVideoFragment(author?.name ?: ""))
        fragments.add(AuthorPictureFragment(author?.name ?: ""))
        viewPagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }
}
