/*
 * Shows the list of quick-shortcut slots and turns taps into edits that end at the
 * CustomizeQuickListener. Tapping an empty slot's original icon opens the app-choose dialog with
 * the packages already in use. Tapping the theme icon requests storage permission and then picks
 * one gallery image. Tapping the theme name opens a rename dialog. The clear button reports the
 * slot as cleared. Results come back through onAppSelected, onNameChanged and the picker callback,
 * and each one calls onItemUpdate. setActivity has to be called before any tap, because the
 * dialogs and the picker are built on that activity.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import com.blankj.utilcode.util.ImageUtils
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import unnamed.CustomizeQuickListener
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.GlideImageLoader
import unnamed.StringCrypto

/**
 * Implements both dialog callbacks, so the app-choose and rename dialogs hand their results
 * straight back to this adapter.
 */
class CustomizeQuickIconAdapter(val itemListener: CustomizeQuickListener) : BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_user_customize_quick_icon_list), EditAppNameDialog.AppNameCallback, CustomizeQuickAppChooseDlalog.OnAppSelectedListener {

    /**
     * Null until setActivity runs, and every click path dereferences it with !!, so it must be set
     * before rows can be tapped.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Defaults for the icons and the clear button are applied first because holders are recycled.
     * The checks after them only overwrite a view when the bean has a value.
     */
    override fun convert(holder: BaseViewHolder, item: CustomizeQuickBean) {
        // 元素的预置状态的数据填充
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
        holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setImageResource(R.mipmap.customize_quick_original_app_icon)
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).setVisibility(View.GONE)

        // 元素的选择应用后的数据填充
        if (item.themeAppIcon != null) {
            holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setImageBitmap(item.themeAppIcon)
        }

        // SpanUtils appends themeAppName with an underline, and create() sets the result on the
        // TextView.
        if (!TextUtils.isEmpty(item.themeAppName)) {
            SpanUtils.with(holder.itemView.findViewById<TextView>(R.id.themeAppName)).append(item.themeAppName!!).setUnderline().create()
        }

        if (item.appIcon != null) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setImageDrawable(item.appIcon)
        }

        if (!TextUtils.isEmpty(item.appName)) {
            holder.itemView.findViewById<TextView>(R.id.originalAppName).setText(item.appName)
        }

        // The clear button is visible only once a package has been chosen for the slot.
        if (!TextUtils.isEmpty(item.appPackName)) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppClear).setVisibility(View.VISIBLE)
        }

        // 未选择应用时，点击原应用图标打开应用选择弹窗
        if (TextUtils.isEmpty(item.appPackName)) {
            holder.itemView.findViewById<ImageView>(R.id.originalAppIcon).setOnClickListener { v: View? ->
                val syncDataList = ArrayList<String>()
                // Gathers every package already used by any slot. For example, two filled slots
                // and one empty slot give a two-entry list for the dialog.
                for (bean in data) {
                    if (!TextUtils.isEmpty(bean.appPackName)) {
                        syncDataList.add(bean.appPackName!!)
                    }
                }
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""),
                        StringCrypto.decode(""), StringCrypto.decode("")))
                // holder.layoutPosition is read when the click happens, so the dialog is given the
                // row's current position. The dialog cannot be cancelled or dismissed by touching
                // outside it.
                DialogBuilder.PopupBuilder(activity!!)
                        .dismissOnTouchOutside(false)
                        .setCancelable(false)
                        .asCustom(CustomizeQuickAppChooseDlalog(activity!!, holder.layoutPosition, syncDataList, this))
                        .show()
            }
        }

        // Theme edits need an app first: with no package, the click only shows a toast and
        // returns.
        holder.itemView.findViewById<ImageView>(R.id.themeAppIcon).setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(item.appPackName)) {
                ToastUtils.showShort(StringCrypto.decode(""))
                return@setOnClickListener
            }
            requestPermissionAndPick(holder.layoutPosition)
        }

        // Opens the rename dialog seeded with the current themeAppName. The new name returns
        // through onNameChanged.
        holder.itemView.findViewById<TextView>(R.id.themeAppName).setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(item.appPackName)) {
                ToastUtils.showShort(StringCrypto.decode(""))
                return@setOnClickListener
            }
            DialogBuilder.PopupBuilder(activity!!)
                    .dismissOnTouchOutside(false)
                    .asCustom(EditAppNameDialog(activity!!, holder.layoutPosition, item.themeAppName, this))
                    .show()
        }

        // The adapter changes nothing itself when a slot is cleared; the listener handles it using
        // the current position.
        holder.itemView.findViewById<ImageView>(R.id.originalAppClear).setOnClickListener { v: View? -> itemListener.onItemClear(holder.layoutPosition) }
    }

    /**
     * The gallery opens only after storage permission is granted. A denial or a cancelled pick
     * leaves the slot as it was.
     */
    private fun requestPermissionAndPick(position: Int) {
        PermissionHelper.requestStoragePermission(activity!!, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
                // At most one image can be chosen, and it is loaded through the Glide-based
                // engine.
                PictureSelector.create(activity!!).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
                    .setImageEngine(GlideImageLoader.getInstance()).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // The position is the one captured at click time, so the bean read here is
                        // whichever one sits at that index now.
                        val item = getItem(position)
                        // The image is decoded down-sampled toward 16dp by 16dp, which is 48 px
                        // each way on a density-3 screen.
                        item.themeAppIcon = ImageUtils.getBitmap(result!![0].availablePath, ConvertUtils.dp2px(16f), ConvertUtils.dp2px(16f))
                        itemListener.onItemUpdate(position, item)
                    }

                    override fun onCancel() {
                    }
                })
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * EditAppNameDialog calls this with the position it was opened for. The bean is changed in
     * place and then reported to the listener.
     */
    override fun onNameChanged(position: Int, name: String) {
        val item = getItem(position)
        item.themeAppName = name
        itemListener.onItemUpdate(position, item)
    }

    /**
     * The dialog supplies the bean for the chosen app. It is passed to the listener unchanged,
     * together with the slot position.
     */
    override fun onAppSelected(position: Int, bean: CustomizeQuickBean) {
        itemListener.onItemUpdate(position, bean)
    }
}
