/*
 * Shows one category's wallpapers as a paged grid for a single tab type, with pull-to-refresh,
 * load-more, a scroll-to-top button and an optional header that opens a media picker for making a
 * wallpaper. withCategory and withTabType set the filter. initViewsOnce creates the adapter and
 * the HomePresenter, and the later setup methods and callbacks use both, so it must run before
 * them. loadTabData asks the presenter for page pageNum, and the answer comes back through
 * onWallPapersLoaded or onLoadFailed, which move pageNum forward or leave it. Like and collect
 * events from EventBus update counters in the adapter's items, and views are looked up through a
 * cache that onDestroyView clears.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.DeviceInformation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.talratra.guang.pack.view.RoundImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeWallPaperCallback
import unnamed.EventTracker
import unnamed.ListExposureHelper
import unnamed.StringCrypto
import unnamed.ActivityLauncher2
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.WallPaperStatusEvent
import com.luck.picture.lib.config.SelectMimeType
import unnamed.AppConfig
import unnamed.Callback2
import java.util.ArrayList

class NatureHomeItemFragment : BaseFragment(), HomeWallPaperCallback {

    /**
     * When null, loadTabData sends no request; addHeaderView also reads its name.
     */
    var category: CategoryBean? = null
    lateinit var adapter: BaseQuickAdapter<WallPaperBean, BaseViewHolder>
    /**
     * Picks the video or picture selector in requestMakePermission, and is passed to the presenter
     * as a filter and to the detail screen as fromType.
     */
    var tabType: Int = 0 // 0-视频  1-图片

    /**
     * Adds up vertical scroll since the last scroll-to-top tap and is compared with twice
     * rootViewHeight to show or hide the top button.
     */
    var scrollOffset :Int = 0
    var totalScroll :Int = 0
    /**
     * Stays 0 until the posted measurement runs, so until then any positive offset shows the top
     * button.
     */
    var rootViewHeight :Int = 0

    /**
     * The 1-based page asked for next; it goes up only after a full page arrives and goes back to
     * 1 on refresh.
     */
    var pageNum: Int = 1
    /**
     * Also used as the load-more preload distance, and a page shorter than this ends loading more.
     */
    var pageSize: Int = 26

    var listHelper = ListDataHelper()

    /**
     * Only the first list handed to the adapter; later code reads items through adapter.data.
     */
    private var wallPapers = ArrayList<WallPaperBean>()
    lateinit var presenter: HomePresenter

    /**
     * Returns 2 columns when the network type name equals either decoded value, otherwise 3;
     * initData calls it once, so a later network change does not alter the grid.
     */
    private fun getSpanCount(): Int {
        val networkType = DeviceInformation.getNetworkTypeName()
        if (networkType == StringCrypto.decode("") ||
            networkType == StringCrypto.decode("") ){
            return 2
        }else{
            return 3
        }
    }

    /**
     * Starts one targetClass activity for each selected item, each carrying its own parameters;
     * source types other than video or image start nothing.
     */
    private fun openMakeActivity(sourceType: Int, targetClass: Class<*>, media: ArrayList<LocalMedia>) {
        val context = getActivity()
        if (sourceType == SelectMimeType.ofVideo()){
            for (item in media){
                val makeData = MakeWallpaperParameters()
                makeData.id = item.id.toString()
                makeData.path = item.getPath()
                // The generated name includes the current time, so two items picked in the same
                // call can still differ by their id prefix.
                makeData.name = buildFileName(item.id, item.getMimeType())
                makeData.size = item.getSize()
                makeData.mimeType = item.getMimeType()
                val intent = Intent(context, targetClass)
                intent.putExtra(StringCrypto.decode(""), makeData)
                startActivity(intent)
            }
        }else if (sourceType == SelectMimeType.ofImage()){
            for (item in media){
                val makeData = MakeWallpaperParameters()
                makeData.id = item.id.toString()
                makeData.path = item.getPath()
                makeData.name = buildFileName(item.id, item.getMimeType())
                makeData.size = item.getSize()
                makeData.mimeType = item.getMimeType()
                val intent = Intent(context, targetClass)
                intent.putExtra(StringCrypto.decode(""), makeData)
                startActivity(intent)
            }
        }
    }

    /**
     * Only after storage permission is granted does it open the selector for tab 0 (video) or tab
     * 1 (picture); any other tabType, or a denial, does nothing. The selection comes back through
     * the callback into openMakeActivity.
     */
    private fun requestMakePermission() {
        PermissionHelper.requestStoragePermission(requireActivity(), object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                val callback = object : Callback2<ActivityLauncher2.SelectionEvent> {
                    override fun call(event: ActivityLauncher2.SelectionEvent) {
                        openMakeActivity(event.mediaType, event.targetClass, event.mediaList)
                    }
                }
                if (tabType == 0){
                    ActivityLauncher2.launchVideoSelector(StringCrypto.decode(""), requireActivity(), MakeVideoActivity::class.java, callback)
                }else if (tabType == 1){
                    ActivityLauncher2.launchPictureSelector(StringCrypto.decode(""), requireActivity(), MakePictureActivity::class.java, callback)
                }
            }

            override fun onDenied() {

            }
        })
    }

    /**
     * Joins the id, an underscore, the device id, a decoded separator, the current milliseconds,
     * another decoded separator and the extension. For an unknown MIME type the extension lookup
     * returns null, and StringBuffer then appends the text "null".
     */
    private fun buildFileName(id: Long, mimeType: String): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val fileName = StringBuffer().append("${id.toString()}_").append(DeviceInformation.getDeviceId()).append(StringCrypto.decode("")).append(
            System.currentTimeMillis()
        ).append(StringCrypto.decode("")).append(extension).toString()
        return fileName
    }

    /**
     * Sends the current pageNum along with the category id, page size, tab type and name; the
     * results arrive in onWallPapersLoaded or onLoadFailed.
     */
    private fun loadTabData() {
        category?.let {
            presenter.requestWallPapersWithFilter(it.id, pageNum, pageSize, tabType, category?.name)
        }

    }

    /**
     * True only for a non-null category marked defaultShow while on tab 0.
     */
    private fun isDefaultTab(): Boolean = category != null && category!!.defaultShow && tabType == 0

    // Keeps only the wallpaper items and finds where the clicked item sits among them
    private fun buildPageList(list: ArrayList<WallPaperBean>, pos: Int): DetailParams {
        val res2 = list[pos]
        val res = ArrayList<WallPaperBean>()
        list.forEach {
            if (it.type == 0 || it.type == 1 || it.type == 2){
                res.add(it)
            }
        }
        // The clicked item is found again by id in the filtered list, and a later duplicate id
        // overwrites an earlier match. Example: [wallpaper A, tag item type 6, wallpaper B] with
        // pos 2 gives res [A, B] and index 1. If nothing matches, the index stays 0.
        var currentIndex = 0
        res.forEachIndexed { index, item ->
            if (item.id == res2.id){
                currentIndex = index
            }
        }
        return DetailParams(res, currentIndex)

    }

    /**
     * After the view is gone the lookup returns null and the cast throws; the catch lets a late
     * presenter callback return without crashing.
     */
    private fun finishRefreshSafe() {
        try {
            (findCachedView(R.id.srlHomeTab) as SmartRefreshLayout).finishRefresh()
        } catch (e: Exception) {

        }
    }

    /**
     * Resetting to page 1 makes onWallPapersLoaded replace the list rather than append to it.
     */
    private fun refreshData(){
        pageNum = 1
        loadTabData()
    }

    /**
     * Adds the header only when the app language and the category name both match their decoded
     * values; tapping it starts the permission and selector flow. Each call adds another header,
     * and initData makes the call.
     */
    private fun addHeaderView() {
        if (!(AppConfig.instance.getLanguage() == StringCrypto.decode(""))){
            return
        }
        val dayThemeName = category?.name
        if (dayThemeName != StringCrypto.decode("")){
            return
        }
        val adHeader = LayoutInflater.from(requireContext()).inflate(R.layout.nature_header_home_list, null)
        val imgHeader = adHeader.findViewById<RoundImageView>(R.id.imgHeader)
        imgHeader.setOnClickListener {
            requestMakePermission()
        }
        adapter.addHeaderView(adHeader)

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignores a second tap on the same view within 1000 ms.
        if (!DebouncingUtils.isValid(view, 1000L)) return
        val wallPapers = adapter.data as ArrayList<WallPaperBean>
        val item = wallPapers[position]
        when (item.type) {
            // Wallpaper types open the detail screen with only the wallpaper items and the clicked
            // one's position among them, then log a tracking event and a stat for this id.
            0, 1, 2 -> {
                val pageData = buildPageList(wallPapers, position)
                val baseTab = category?.name ?: ""
                EventTracker.instance.track(
                    StringCrypto.decode(""),
                    EventTracker.instance.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(if (tabType != 0) "" else ""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        baseTab
                    )
                )
                DetailPresenter.openDetail(
                    requireContext(),
                    detailParams = pageData,
                    pageTag = PageTag.MAIN,
                    category = category, fromType = tabType)
                WallPaperModuleHelper.reportWallpaperStat(4, wallPapers[position].id)
            }
            // Type 6 is a tag entry: it opens the tag list screen with the item's id and tag name
            // as extras.
            6 -> {
                val tagName = item.tagName.toString()
                var tabText = ""
                // A tabType other than 0 or 1 sends an empty tab value in the tracking event.
                tabText = when (tabType) {
                    0 -> StringCrypto.decode("")
                    1 -> StringCrypto.decode("")
                    else -> ""
                }
                EventTracker.instance.track(
                    StringCrypto.decode(""),
                    EventTracker.instance.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        tagName,
                        tab = tabText
                    )
                )
                val intent = Intent(requireContext(), WallPaperListByTagActivity::class.java)
                intent.putExtra(StringCrypto.decode(""), item.id)
                intent.putExtra(StringCrypto.decode(""), item.tagName)
                startActivity(intent)
            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts from onCreate to onDestroy, across view recreation, and not only
        // while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread and changes only the first item whose id matches the event. The
     * checks are exclusive and run in this order: collect, like, cancel collect, cancel like. Each
     * one moves the counter by one and sets the status flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        (adapter.data as ArrayList<WallPaperBean>).let { list ->
            for (index in 0 until list.size){
                val data = list[index]
                if (data.id != event.id){
                    continue
                }
                if (event.isCollect()){
                    data.collectNum = data.collectNum + 1
                    data.collectStatus = true
                }else if(event.isLike()){
                    data.likeNum = data.likeNum + 1
                    data.likeStatus = true
                }else if(event.isCancelCollect()){
                    data.collectNum = data.collectNum - 1
                    data.collectStatus = false
                }else if(event.isCancelLike()){
                    data.likeNum = data.likeNum - 1
                    data.likeStatus = false
                }
                Tag.instance.logInfo(StringCrypto.decode("") + data)
                break
            }
        }
    }

    /**
     * Page 1 resets listHelper and replaces the adapter data; later pages are appended. In both
     * cases listHelper.processList with bindItem transforms the list first. The paging decision
     * uses the raw list size: with pageSize 26, a page of 26 completes load-more and moves pageNum
     * from 1 to 2, while a page of 10 ends load-more.
     */
    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        if (pageNum == 1){
            finishRefreshSafe()
            listHelper.reset()
            adapter.setNewInstance(listHelper.processList(list){
                wallPaper, adType -> listHelper.bindItem(wallPaper, adType)
            })
            // Only an empty first page sets the empty view; an empty later page just ends
            // load-more.
            if (list.size == 0 ) {
                try{
                    val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).setText(StringCrypto.decode(""))
                    adapter.setEmptyView(emptyView)
                }catch (e:Exception){

                }
            }
        }else{
            adapter.addData(listHelper.processList(list){
                wallPaper, adType -> listHelper.bindItem(wallPaper, adType)
            })
        }
        if(list.size >= pageSize){
            adapter.loadMoreModule.loadMoreComplete()
            pageNum++
        }else{
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onDayRecommendLoaded(info: HomeDayRecommendInfo) {

    }

    /**
     * Returns this so it can be chained with withCategory; the value is read when data loads, so
     * set it before the fragment loads.
     */
    fun withTabType(tabType: Int):NatureHomeItemFragment {
        this.tabType = tabType
        return this
    }

    fun withCategory(category: CategoryBean?):NatureHomeItemFragment {
        this.category = category
        return this
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        // Sets the lateinit adapter that every later setup step and callback dereferences.
        adapter = NatureWallPaperListC2Adapter(requireActivity(),wallPapers)

        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), null)
        // Load-more fires once the list scrolls within pageSize items of its end.
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter(this)

        // Posting defers the height read until the root view has been laid out; reading it at once
        // could give 0.
        findCachedView(R.id.rootView)?.let {
            it.post {
                initRootHeight()
            }
        }

    }


    private fun initRootHeight() {
        rootViewHeight = findCachedView(R.id.rootView)?.height ?: 0
    }

    /**
     * pageNum is left as it was, so the next load-more or refresh asks for the same page again.
     */
    override fun onLoadFailed(code: Int) {
        try {
            finishRefreshSafe()
            adapter.loadMoreModule.loadMoreFail()
        }catch (e:Exception){

        }
    }

    override fun initData() {
        super.initData()

        (findCachedView(R.id.srlHomeTab) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(getContext()))
        // The span count is chosen from the network type at this moment.
        val layoutManager = GridLayoutManager(getContext(), getSpanCount())
        (findCachedView(R.id.listHomeTab) as RecyclerView).layoutManager = layoutManager
        (findCachedView(R.id.listHomeTab) as RecyclerView).adapter = adapter
        addHeaderView()


    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        val srlHomeTab = findCachedView(R.id.srlHomeTab)
        (srlHomeTab as SmartRefreshLayout).setOnRefreshListener {
            // A pull-to-refresh reloads from page 1.
            refreshData()
        }
        ListExposureHelper.attach(findCachedView(R.id.listHomeTab) as RecyclerView)

        (findCachedView(R.id.listHomeTab) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down, so scrolling back up lowers the offset and
                // can hide the button again.
                scrollOffset = scrollOffset + dy
                totalScroll = totalScroll + dy
                if (scrollOffset > rootViewHeight * 2) {
                    findCachedView(R.id.imgHomeListTop)?.let { (it as ImageView).visibility = View.VISIBLE }
                } else {
                    findCachedView(R.id.imgHomeListTop)?.let { (it as ImageView).visibility = View.GONE }
                }
            }
        })

        (findCachedView(R.id.imgHomeListTop) as ImageView).setOnClickListener {
            // Resets the offset along with the jump to the top, so the button stays hidden until
            // the list is scrolled two root heights again.
            scrollOffset = 0
            (findCachedView(R.id.listHomeTab) as RecyclerView).scrollToPosition(0)
            findCachedView(R.id.imgHomeListTop)?.let { (it as ImageView).visibility = View.GONE }
        }
    }

    override fun initListeners() {
        super.initListeners()
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter,view,position)
        }
        // Loads the page that onWallPapersLoaded already moved pageNum to.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadTabData()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first request, made with pageNum still 1, so its result replaces the list.
        loadTabData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops views of the destroyed hierarchy so later lookups search the new view.
        clearViewCache()
    }

    private val viewCache = mutableMapOf<Int, android.view.View>()
    override fun clearViewCache() { viewCache.clear() }
    /**
     * Caches only non-null lookups, so an id missing now is searched again on later calls. Returns
     * null while the fragment has no view.
     */
    override fun findCachedView(id: Int): android.view.View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


    /**
     * Must contain srlHomeTab, listHomeTab, rootView and imgHomeListTop, because the lookups cast
     * these ids directly to their widget types.
     */
    override fun getLayoutId(): Int = R.layout.layout_fragment_home_tab_nature
}
