/*
 * Shows a bottom popup listing audio items whose rows reflect playback and download state pushed
 * through EventBus. setAudioList wraps each DesktopAudioBean in a HotAudioItem and hands the list
 * to the inner adapter. The two subscriber methods find a row by voiceId, change its flags and
 * redraw. The dialog is subscribed only between onShow and onDismiss, so events sent while it is
 * hidden are not received. Tapping a row's apply button blocks every row's apply button until
 * resetAdapter or resetAndDismiss unlocks them.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.DesktopAudioPlayView
import kotlinx.android.synthetic.main.dialog_widget_desktop_hot_audio.view.*
import kotlinx.android.synthetic.main.item_widget_desktop_hot_audio.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.HotAudioItem
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.VoiceProgressEvent
import unnamed.VoiceState

@SuppressLint("ViewConstructor")
class DesktopHotAudioDialog(context: Context, private val playCallback: DesktopAudioPlayView.AudioActionListener) : BaseBottomPopupView(context) {
    /**
     * Holds the row data; both event handlers read adapter.data, and setAudioList replaces it.
     */
    private val adapter: HotAudioAdapter = HotAudioAdapter()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VoiceState){
        // Only the first row whose voiceId matches is updated; an event for a voice not in the
        // list is ignored.
        val hotAudioItem = adapter.data.firstOrNull { it.bean.voiceId == event.voiceId }
        hotAudioItem?.apply {
            // 3 marks the voice as playing, 4 as no longer playing; other states leave it as is
            when (event.playbackState) {
                3 -> {
                    playing = true
                }
                4 -> {
                    playing = false
                }
            }
            // Redraws every row, since the position of the changed row is not tracked.
            adapter.notifyDataSetChanged()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceProgressEvent(event: VoiceProgressEvent){
        val hotAudioItem = adapter.data.firstOrNull { it.bean.voiceId == event.voiceId }
        hotAudioItem?.apply {
            // A loaded event only clears the loading flag. Otherwise loading stays true below 100,
            // so progress 40 gives loading true and progress 100 gives false.
            if (event.loaded){
                loading = false
            }else{
                loading = event.progress < 100
                progress = event.progress
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_desktop_hot_audio
    }

    override fun onCreate() {
        super.onCreate()
        // The adapter is attached here, after the popup layout is inflated and rvList exists.
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
    }

    inner class HotAudioAdapter : BaseQuickAdapter<HotAudioItem, BaseViewHolder>(R.layout.item_widget_desktop_hot_audio) {
        /**
         * There is one flag for the whole adapter, so a tap on one row's apply button blocks the
         * apply buttons of all rows.
         */
        private var clickLocked: Boolean = false
        override fun convert(holder: BaseViewHolder, item: HotAudioItem) {
            holder.itemView.tvTitle.text = item.bean.voiceName ?: ""
            holder.itemView.tvSubTitle.text = item.bean.voiceDesc ?: ""
            Glide.with(context).load(item.bean.iconUrl ?: "").into(holder.itemView.ivCover)
            // Every row's play view reports to the same listener the dialog was constructed with.
            holder.itemView.desktopAudioPlayView.callback = this@DesktopHotAudioDialog.playCallback
            holder.itemView.tvApply.setOnClickListener {
                // Taps after the first are dropped until the owner calls resetAdapter or
                // resetAndDismiss.
                if (clickLocked) return@setOnClickListener
                lockClick()
                this@DesktopHotAudioDialog.playCallback.onStop(item.bean)
            }
            // This runs on every rebind, so each notifyDataSetChanged pushes the item's current
            // playing, loading and progress values into the play view.
            holder.itemView.desktopAudioPlayView.setData(item)
        }

        fun lockClick() {
            clickLocked = true
        }

        fun unlockClick() {
            clickLocked = false
        }
    }



    override fun onShow() {
        super.onShow()
        EventTracker.report(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                page = StringCrypto.decode(""),
                module = StringCrypto.decode(""),
                position = StringCrypto.decode(""),
                source = StringCrypto.decode(""),
                widgetName = WidgetDetailAct.launcher.state?.activityRef?.get()?.let { it.getWidgetName() } ?: "",
                widgetCode = WidgetDetailAct.launcher.state?.widgetCode ?: ""
            )
        )
        // Registration happens on each show and is undone in onDismiss; EventBus throws if the
        // same object is registered twice, so show and dismiss must alternate.
        EventBus.getDefault().register(this)
    }

    fun resetAndDismiss() {
        adapter.unlockClick()
        dismiss()
    }
    fun resetAdapter(){
        adapter.unlockClick()
    }

    /**
     * Replaces the whole list with new HotAudioItem wrappers, so earlier wrappers and the flags
     * they held are discarded.
     */
    fun setAudioList(list: ArrayList<DesktopAudioBean>) {
        adapter.setList(
            mutableListOf<HotAudioItem>().apply {
                addAll(
                    list.map {
                        HotAudioItem(it)
                    }
                )
            }
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }
}
