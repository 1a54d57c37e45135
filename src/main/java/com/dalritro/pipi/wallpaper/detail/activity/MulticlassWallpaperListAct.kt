/*
 * Shows one of the user's wallpaper lists in a three-column grid where taps tick or untick
 * wallpapers, and the picked list drives each cell's checkbox. The list type comes from the intent
 * extra under postTypeKey, and its request runs on a new ReportSender2. The answer reaches the
 * grid through a listener chosen by type, which replaces the adapter's data. Pressing add posts a
 * copy of the picks on the default EventBus and closes the page. Back closes it without posting.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import unnamed.AddWallpapersEvent
import unnamed.ApiCallback
import com.bumptech.glide.Glide
import unnamed.ReportSender2
import unnamed.StringCrypto

/**
 * Picks wallpapers for the multiclass (playlist) wallpaper from the user's collected, downloaded or set
 * ones ([PostType]); "add" hands the picked ones to the playlist page, which holds at most 10.
 */
class MulticlassWallpaperListAct : BaseActivity() {

    /** Which of the user's lists is shown; [code] goes in the intent; [request] asks the server for it. */
    enum class PostType(val code: Int, val request: ReportSender2.(ApiCallback.ApiResponseListener) -> Unit) {
        /**
         * Each request is a ReportSender2 extension, so type.request(sender, listener) calls the
         * sender's own list request with the listener as it.
         */
        COL(1, { requestCollectedWallPapers(it) }),
        DOWNLOAD(2, { requestDownloadedWallPapers(it) }),
        HISTORY(3, { requestHistoryWallPapers(it) })
    }

    companion object {
        /** The extra the openers put the list's [PostType.code] under (a hidden key, as the program's extra keys are). */
        val postTypeKey = StringCrypto.decode("")

        /**
         * Maps a code to its entry's lowercase name, so 2 gives "download"; a code with no entry
         * gives an empty string.
         */
        fun getPostTypeName(code: Int): String = PostType.values().firstOrNull { it.code == code }?.name?.lowercase() ?: ""
    }

    /**
     * Picks in tap order; membership is tested with contains, so the bean's equals decides what
     * counts as already picked.
     */
    private val picked = ArrayList<WallPaperBean>()
    private val adapter = object : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_multi_wallpaper_select_list) {
        override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
            // Uses the resized image when it is non-empty, otherwise the full wallpaper image.
            Glide.with(context).load(item.reSizeImg.ifEmpty { item.wallpaperImg }).into(holder.getView<ImageView>(R.id.imgCover))
            // Set on every bind from picked, so a recycled cell never keeps another item's tick.
            holder.getView<CheckBox>(R.id.imgCheckState).isChecked = picked.contains(item)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_multiclass_wallpaper_list

    override fun initViews() {
        super.initViews()
        findViewById<RecyclerView>(R.id.rcvList).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // A picked item is removed. Otherwise canAddMore is asked about the size the list
            // would reach: with 3 picked it is asked about 4. A refusal leaves picked unchanged.
            if (picked.contains(item)) picked.remove(item)
            else if (MulticlassWallpaperAct.canAddMore(picked.size + 1)) picked.add(item)
            adapter.notifyItemChanged(position)
        }
    }

    override fun setupBackButton() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            // Posts a copy of the list, so later changes to picked don't reach the receiver. With
            // nothing picked, no event is sent.
            if (picked.isNotEmpty()) EventBus.getDefault().post(AddWallpapersEvent(ArrayList(picked)))
            finish()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // A missing extra and an unknown code both fall back to COL.
        val type = PostType.values().firstOrNull { it.code == intent.getIntExtra(postTypeKey, PostType.COL.code) } ?: PostType.COL
        val show: (ArrayList<WallPaperBean>) -> Unit = { adapter.setList(it) }
        val listener: ApiCallback.ApiResponseListener =
            if (type == PostType.COL) CollectedWallpaperListListener(show) else UsedWallpaperListListener(show)
        type.request(ReportSender2(), listener)
    }
}
