/*
 * Runs a wallpaper search screen: a text field, a list of suggested keywords from a presenter, a
 * stored search history, and two result pages shown in a ViewPager2 with tabs. initData registers
 * for EventBus, creates the presenter and adds two WallpaperList4SearchFragment pages (channel ids
 * 0 and 1). initViews and setupBackButton wire the adapters, the tabs and the input listeners, and
 * initListeners then loads suggestions, history and an ad. A search goes through performSearch,
 * which resets tabState, saves the keyword to history and passes it to each result fragment. Each
 * page reports back through a SearchResultEvent, and once both have reported, onMessageEvent picks
 * the page to show and closes the progress dialog.
 */
package com.dalritro.pipi.wallpaper.search

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.SuperFrameLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchGuessListAdapter
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryBean
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryListAdapter
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdContainer
import unnamed.AdController
import unnamed.EventTracker
import unnamed.SearchPresenter
import unnamed.SearchResultEvent
import unnamed.SearchViewContract
import unnamed.StringCrypto
import unnamed.TabState
import unnamed.UserSettings

class SearchActivity : BaseActivity(), SearchViewContract {
    /**
     * Holds one result per page: first for page 0 and second for page 1. onMessageEvent treats -1
     * as "not reported yet", and performSearch calls reset() before every search.
     */
    var tabState: TabState = TabState()

    /**
     * Created lazily on first use; initData gives it the fragment list.
     */
    val pagerAdapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    private val guessAdapter: SearchGuessListAdapter by lazy { SearchGuessListAdapter() }
    private val historyAdapter: SearchHistoryListAdapter by lazy { SearchHistoryListAdapter() }
    /**
     * Assigned in initData; initListeners calls loadData on it, so it must be created before then
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SearchPresenter

    override fun initViews() {
        super.initViews()
        initRecyclerViews()
        findViewById<ViewPager2>(R.id.vpSearch).adapter = pagerAdapter
        // A limit of 1 keeps one page on each side of the current one, so with two pages both
        // fragments stay alive.
        findViewById<ViewPager2>(R.id.vpSearch).offscreenPageLimit = 1
        // Builds a custom view for each tab. The title comes from tabTitles[position], so there
        // can be at most two pages.
        tabMediator = TabLayoutMediator(findViewById(R.id.tbSearch), findViewById(R.id.vpSearch))
        { tab, position ->
            val view =
                LayoutInflater.from(this@SearchActivity).inflate(R.layout.layout_mine_tab_item, null)
            view.findViewById<TextView>(R.id.tvTabItem).apply {
                val text = tabTitles[position]
                this.text = text
            }
            view.tag = position
            // Tab 0 starts as the current page, so it is given the selected style here (indicator
            // visible, bold, decoded color); the listener in setupBackButton handles later
            // changes.
            if (position == 0) {
                view.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                val color = Color.parseColor(StringCrypto.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(color)
                view.findViewById<TextView>(R.id.tvTabItem)
                    ?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                val color = Color.parseColor(StringCrypto.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(color)
            }
            tab.customView = view

        }
        // Creates the tabs from the pager adapter's pages and keeps tab selection and page in
        // sync.
        tabMediator.attach()
    }

    override fun setupBackButton() {
        super.setupBackButton()

        findViewById<TextView>(R.id.tvSearchCancel).setOnClickListener {
            onBackPressed()
        }
        // Mirrors the mediator's styling: the selected tab gets its indicator, a color and bold
        // text, and the unselected tab loses the indicator and goes back to normal weight. Both
        // callbacks do nothing for tabs without a custom view.
        findViewById<TabLayout>(R.id.tbSearch).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.let { customView ->
                    customView.findViewById<TextView>(R.id.tvSelectView).visibility =
                        View.VISIBLE
                    val color = Color.parseColor(StringCrypto.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.let { customView ->
                    customView.findViewById<TextView>(R.id.tvSelectView).visibility =
                        View.INVISIBLE
                    val color = Color.parseColor(StringCrypto.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Handles only the keyboard's search action and returns true to consume it; any other
        // action returns false so the system handles it. The text is trimmed, so input with only
        // spaces reaches performSearch as empty and only shows the toast.
        findViewById<EditText>(R.id.edtSearch).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val text: String =
                        findViewById<EditText>(R.id.edtSearch).text.trim().toString()
                    /* 自定义埋点 */
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.copy(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            text
                        )
                    )

                    performSearch(text)
                    true
                }
                else -> false
            }
        }

        findViewById<ImageView>(R.id.imgSearchHistoryDelete).setOnClickListener {
            // Overwrites the stored history with an empty string and hides the history group; the
            // items already in historyAdapter are not cleared.
            SPUtils.getInstance().put(StringCrypto.decode(""), "")
            findViewById<Group>(R.id.groupHistory).visibility = View.GONE
        }

        // Items with type 0, or any item when UserSettings.canUseFeature() allows it, run a search
        // with their keyword. Otherwise type 1 opens TransparentActivity, type 2 opens the touch
        // wallpaper list, and any other type does nothing.
        guessAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as SearchGuessItem
            val type = item.type
            if (type == 0 || UserSettings.canUseFeature()) {
                val keyword = item.guessName
                if (!TextUtils.isEmpty(keyword)) {
                    findViewById<EditText>(R.id.edtSearch).setText(keyword)
                    // Puts the cursor after the inserted text; the non-empty check above is what
                    // makes the !! hold.
                    findViewById<EditText>(R.id.edtSearch).setSelection(keyword!!.length)
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.copy(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            keyword
                        )
                    )
                    performSearch(keyword)
                }
            } else {
                if (type == 1) {
                    startActivity(Intent(this@SearchActivity, TransparentActivity::class.java))
                } else if (type == 2) {
                    TouchWallpaperListAct.start(this@SearchActivity, PageTag.SEARCH)
                }
            }
        }

        // Same as a suggestion click but with no tracking event: fills the field, moves the cursor
        // to the end and searches. Empty names are ignored.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as SearchHistoryBean
                val keyword = bean.name
                if (!TextUtils.isEmpty(keyword)) {
                    findViewById<EditText>(R.id.edtSearch).setText(keyword)
                    findViewById<EditText>(R.id.edtSearch).setSelection(keyword.length)
                    performSearch(keyword)
                }
            }
        findViewById<EditText>(R.id.edtSearch).setOnClickListener {
            // performSearch hides the cursor, and tapping the field shows it again.
            findViewById<EditText>(R.id.edtSearch).isCursorVisible = true
        }
        // Clears the input, shows the cursor and opens the keyboard so the user can type a new
        // keyword right away.
        findViewById<ImageView>(R.id.imgSearchInputClear).setOnClickListener {
            findViewById<EditText>(R.id.edtSearch).isCursorVisible = true
            findViewById<EditText>(R.id.edtSearch).setText("")
            KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.edtSearch))
        }

        findViewById<EditText>(R.id.edtSearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the field has text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<ImageView>(R.id.imgSearchInputClear).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.imgSearchInputClear).visibility = View.VISIBLE
                }
            }
        })

        //透明壁纸
        findViewById<ImageView>(R.id.imgSetTransparentWallpaper).setOnClickListener {
            startActivity(Intent(this@SearchActivity, TransparentActivity::class.java))
        }
    }

    /**
     * A null bean leaves the screen unchanged. An empty tip or placeholder falls back to a decoded
     * default, and the suggestion group is shown only when configHotWords has at least one entry.
     */
    override fun showGuessData(bean: SearchGuessParentBean?) {
        bean?.let {
            val tips = it.tips
            findViewById<TextView>(R.id.tvGuessTitle).text = if(TextUtils.isEmpty(tips))StringCrypto.decode("") else tips
            val inputPlaceholder = it.inputPlaceholder
            findViewById<EditText>(R.id.edtSearch).hint = if(TextUtils.isEmpty(inputPlaceholder))StringCrypto.decode("") else inputPlaceholder
            val configHotWords = it.configHotWords
            if(configHotWords != null && configHotWords.size>0){
                findViewById<Group>(R.id.groupGuessList).visibility = View.VISIBLE
                guessAdapter.setList(configHotWords)
            }else{
                findViewById<Group>(R.id.groupGuessList).visibility = View.GONE
            }
        }
    }

    override fun onStatusChanged(status: Int) {
    }

    override fun finish() {
        super.finish()
        // Applies the custom exit transition after finishing.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

    private fun initRecyclerViews() {
        // Suggestions are laid out in a two-column vertical grid. History chips use a flexbox that
        // wraps rows and aligns them to the start.
        var layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvGuessList).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcvGuessList).adapter = guessAdapter
        var layoutManager1 = FlexboxLayoutManager(this)
        layoutManager1.flexDirection = FlexDirection.ROW
        layoutManager1.flexWrap = FlexWrap.WRAP
        layoutManager1.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.rcvSearchHistoryList).layoutManager = layoutManager1
        findViewById<RecyclerView>(R.id.rcvSearchHistoryList).adapter = historyAdapter
    }

    /**
     * An empty keyword shows a toast and stops before any progress dialog appears. Otherwise the
     * progress dialog opened here stays up until onMessageEvent has heard from both pages.
     */
    private fun performSearch(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        UserSettings.showProgress(StringCrypto.decode(""), activity = this@SearchActivity)
        // The transparent-wallpaper banner is shown only when the keyword contains a decoded
        // substring and canUseFeature() is false; in every other case it is hidden.
        if (keyword.contains(StringCrypto.decode(""))) {
            if (UserSettings.canUseFeature()) {
                findViewById<ConstraintLayout>(R.id.clTransparent).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.clTransparent).visibility = View.VISIBLE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.clTransparent).visibility = View.GONE
        }
        // Clears the per-page results so the page choice in onMessageEvent waits for fresh reports
        // from this search.
        tabState.reset()
        findViewById<View>(R.id.includeSearchPreView).visibility = View.GONE
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.edtSearch))
        findViewById<EditText>(R.id.edtSearch).isCursorVisible = false

        saveHistory(keyword)
        // Sends the keyword to every result fragment in the list, whichever page is showing.
        for (fragment in fragments) {
            if (fragment is WallpaperList4SearchFragment) {
                fragment.searchKeyword(keyword)
            }
        }
    }

    /**
     * 保存搜索记录，最新的在最前，最多保留10条
     */
    private fun saveHistory(keyword: String) {
        // Stored history is a JSON list. An earlier entry with the same name is removed so the
        // keyword is never stored twice. Example: stored [a, b, c] and search "b": index 1 is
        // removed, leaving [a, c], then "b" is inserted first, giving [b, a, c].
        val bean = SearchHistoryBean()
        bean.name = keyword
        val string: String =
            SPUtils.getInstance().getString(StringCrypto.decode(""))
        if (!TextUtils.isEmpty(string)) {
            val savedList: List<SearchHistoryBean> = GsonUtils.fromJson(
                string,
                GsonUtils.getListType(SearchHistoryBean::class.java)
            )
            val historyList = savedList.toMutableList()
            var index = -1
            // Stops at the first match; the list never contains duplicates, so that match is the
            // only one.
            for (i in 0 until historyList.size) {
                if (keyword == historyList[i].name) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                historyList.removeAt(index)
            }
            // Newest goes first. With ten entries and a new keyword the list grows to 11, and
            // subList(0, 10) drops the oldest before saving.
            historyList.add(0, bean)
            val json = GsonUtils.toJson(
                if (historyList.size > 10) historyList.subList(0, 10) else historyList
            )
            SPUtils.getInstance().put(StringCrypto.decode(""), json)
            return
        }
        // Nothing stored yet (or the history was cleared): the new list holds only this keyword.
        val historyList: MutableList<SearchHistoryBean> = ArrayList()
        historyList.add(bean)
        val json = GsonUtils.toJson(historyList)
        SPUtils.getInstance().put(StringCrypto.decode(""), json)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initData, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
    /**
     * Delivered on the main thread. Type 0 records the result of page 0 and type 1 the result of
     * page 1; other types change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchResultEvent){

        if (event.type == 0) {
            if (event.isSuccess) {
                tabState.first = 1
                Tag.logTag(StringCrypto.decode(""))
            } else {
                tabState.first = 0
                Tag.logTag(StringCrypto.decode(""))
            }
        }
        if (event.type == 1) {
            if (event.isSuccess) {
                tabState.second = 1
                Tag.logTag(StringCrypto.decode(""))
            } else {
                tabState.second = 0
                Tag.logTag(StringCrypto.decode(""))
            }
        }
        // Waits until both pages have reported. Page 1 is chosen only when page 0 failed and page
        // 1 succeeded. Example: first=0, second=1 shows page 1; first=1, second=1 and first=0,
        // second=0 both show page 0. The progress dialog is closed in either case.
        if (tabState.first == -1 || tabState.second == -1) {
        } else {
            if (tabState.first == 0 && tabState.second == 1) {
                findViewById<ViewPager2>(R.id.vpSearch).setCurrentItem(1, false)
                Tag.logTag(StringCrypto.decode(""))
            } else {
                findViewById<ViewPager2>(R.id.vpSearch).setCurrentItem(0, false)
                Tag.logTag(StringCrypto.decode(""))
            }
            UserSettings.dismissProgress(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the screen goes to the background.
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.edtSearch))
    }

    private fun loadHistory() {
        val string: String =
            SPUtils.getInstance().getString(StringCrypto.decode(""))
        // The history group is made visible only when a non-empty value is stored. Otherwise its
        // visibility stays as the layout or the delete button left it.
        if (!TextUtils.isEmpty(string)) {
            findViewById<Group>(R.id.groupHistory).visibility = View.VISIBLE
            var historyBean: List<SearchHistoryBean> = GsonUtils.fromJson(
                string,
                GsonUtils.getListType(SearchHistoryBean::class.java)
            )
            historyAdapter.setList(historyBean.toMutableList())
        }
    }

    private fun resetState(){
    }

    override fun initListeners() {
        super.initListeners()
        // Depends on initData having already created the presenter. It loads suggestions, which
        // come back through showGuessData, and then the saved history and the ad.
        presenter.loadData()
        loadHistory()
        resetState()
        loadAd()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    private fun loadAd() {
        // Builds an ad controller for AdTag.AD_55002 and shows the ad inside the flAd container.
        val adController = AdController.AdLoaderBuilder(AdTag.AD_55002).build()
        val adContainer = AdContainer()
        adContainer.container = findViewById<SuperFrameLayout>(R.id.flAd)
        adController.showInAdView(this@SearchActivity, adContainer)
    }

    override fun initData() {
        super.initData()
        // 功能模块统计
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.copy(
                code = StringCrypto.decode(""),
                key = StringCrypto.decode(""),
                value = StringCrypto.decode("")
            )
        )
        // Registers here and unregisters in onDestroy; onMessageEvent receives the pages'
        // SearchResultEvent.
        EventBus.getDefault().register(this)
        presenter = SearchPresenter()
        presenter.attachView(this)

        // The order of these two lines decides page order: channel 0 becomes page 0, tracked as
        // tabState.first, and channel 1 becomes page 1, tracked as tabState.second.
        fragments.add(WallpaperList4SearchFragment().withChannelId(0))
        fragments.add(WallpaperList4SearchFragment().withChannelId(1))
        pagerAdapter.setFragments(fragments)
    }

    /**
     * Assigned and attached in initViews.
     */
    lateinit var tabMediator: TabLayoutMediator
    /**
     * One title per page, looked up by tab position in the mediator callback.
     */
    private val tabTitles = arrayOf(
        StringCrypto.decode(""),
        StringCrypto.decode("")
    )
    /**
     * The same list is handed to pagerAdapter and looped over by performSearch to send keywords.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
}
