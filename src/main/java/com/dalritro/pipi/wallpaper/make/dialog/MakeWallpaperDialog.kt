/*
 * Shows a bottom popup with a grid of wallpaper-making options and routes a tapped option to an
 * editor screen. A tap first asks for storage permission; once it is granted, openItem matches the
 * option's name and hands ActivityLauncher2 a target activity plus a SelectionCallback. When the
 * launcher reports a selection, the callback turns each picked LocalMedia into
 * MakeWallpaperParameters and starts the target activity once per item. The host activity is
 * shared by the permission request, the launcher and every startActivity call.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import unnamed.ActivityLauncher2
import unnamed.Callback2
import unnamed.StringCrypto

/**
 * The given activity is the context for permission prompts, launcher calls and every started
 * editor.
 */
class MakeWallpaperDialog(var activity: Activity) : BaseBottomPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_make_wallpaper
    /**
     * Holds six options, each a display label and an icon. List order sets the grid position, and
     * the label is also the key that openItem matches, so a label must equal one of its branch
     * values to do anything.
     */
    var dataList: MutableList<Adapter.ItemOption> = mutableListOf(
        Adapter.ItemOption(
            StringCrypto.decode(""),
            R.mipmap.ic_make_dongtai
        ),
        Adapter.ItemOption(
            StringCrypto.decode(""), R.mipmap.ic_make_qq
        ),
        Adapter.ItemOption(
            StringCrypto.decode(""),
            R.mipmap.ic_make_jingtai
        ),
        Adapter.ItemOption(
            StringCrypto.decode(""),
            R.mipmap.ic_make_gravity
        ),
        Adapter.ItemOption(
            StringCrypto.decode(""),
            R.mipmap.ic_make_finger
        ),
        Adapter.ItemOption(
            StringCrypto.decode(""),
            R.mipmap.ic_make_battery
        ),
    )
    /**
     * Built on first access, which happens in onCreate, and filled with dataList at that moment.
     */
    val adapter: Adapter by lazy { Adapter().apply { setList(dataList) } }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose)!!.setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rcvList).apply {
            // With three columns, the six options fill two rows.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@MakeWallpaperDialog.adapter
        }.run {
            // The tapped position indexes the adapter's own data. Any exception from opening is
            // caught and dropped, so the user gets no message.
            this@MakeWallpaperDialog.adapter.setOnItemClickListener { adapter, view, position ->
                try {
                    openWithPermission(this@MakeWallpaperDialog.adapter.data[position])
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 权限判定，返回执行
     */
    private fun openWithPermission(item: Adapter.ItemOption) {
        // Only onGranted leads on to openItem; on denial nothing runs and the dialog stays open.
        PermissionHelper.requestStoragePermission(activity,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() = openItem(item)
                override fun onDenied() = Unit
            })
    }

    private fun openItem(item: Adapter.ItemOption) {
        // The first branch whose value equals the option name wins, and a name with no match does
        // nothing. Some branches use launchForResult and others launchDirect, but each passes a
        // fresh SelectionCallback bound to this dialog.
        when (item.name) {
            StringCrypto.decode("") -> ActivityLauncher2.instance.launchForResult(
                StringCrypto.decode(""),
                activity,
                MakeVideoActivity::class.java,
                SelectionCallback()
            )

            StringCrypto.decode("") -> ActivityLauncher2.instance.launchDirect(
                StringCrypto.decode(""),
                activity,
                MakePictureActivity::class.java,
                SelectionCallback()
            )

            StringCrypto.decode("") -> ActivityLauncher2.instance.launchForResult(
                StringCrypto.decode(""),
                activity,
                MakeWeChatActivity::class.java,
                SelectionCallback()
            )

            StringCrypto.decode("") -> ActivityLauncher2.instance.launchForResult(
                StringCrypto.decode(""),
                activity,
                MakeChargeoActivity::class.java,
                SelectionCallback()
            )

            StringCrypto.decode("") -> ActivityLauncher2.instance.launchDirect(
                StringCrypto.decode(""),
                activity,
                MakeLandingActivity::class.java,
                SelectionCallback()
            )

            StringCrypto.decode("") -> ActivityLauncher2.instance.launchDirect(
                StringCrypto.decode(""),
                activity,
                MakeMagicActivity::class.java,
                SelectionCallback()
            )
        }
    }

    /**
     * Starts one target activity for each media item, but only when the type is video or image;
     * any other type starts nothing. For example, two picked images give two startActivity calls,
     * each with its own parameters. onDismiss runs at the end in every case.
     */
    private fun startEditorForMedia(
        mediaType: Int,
        target: Class<*>,
        list: ArrayList<LocalMedia>
    ) {
        if (mediaType == SelectMimeType.ofVideo()) {
            for (it in list) {
                val item = MakeWallpaperParameters()
                // The numeric media id is stored as a string.
                item.id = it.id.toString()
                item.path = it.path
                item.name =
                    buildFileName(it.id, it.mimeType)
                item.size = it.size
                item.mimeType = it.mimeType
                activity.startActivity(Intent(activity, target).apply {
                    putExtra(StringCrypto.decode(""), item)
                })
            }
        } else if (mediaType == SelectMimeType.ofImage()) {
            for (it in list) {
                val item = MakeWallpaperParameters()
                item.id = it.id.toString()
                item.path = it.path
                item.name =
                    buildFileName(it.id, it.mimeType)
                item.size = it.size
                item.mimeType = it.mimeType
                activity.startActivity(Intent(activity, target).apply {
                    putExtra(StringCrypto.decode(""), item)
                })
            }
        }
        onDismiss()
    }

    /**
     * Joins the id, "_", the device id, a separator, the current time in milliseconds, another
     * separator and the file extension. For id 42 with "image/jpeg", the name starts with "42_"
     * and ends with "jpg". An unknown MIME type yields a null extension, which StringBuffer
     * appends as "null".
     */
    private fun buildFileName(id: Long, mimeType: String): String {
        return StringBuffer().append(
                id.toString() + "_"
        ).append(
            DeviceInformation.getDeviceId()
        ).append(StringCrypto.decode("")).append(
                System.currentTimeMillis()
        ).append(StringCrypto.decode("")).append(
                MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        ).toString()
    }

    /**
     * Binds each option's icon resource and label into one grid cell.
     */
    class Adapter : BaseQuickAdapter<Adapter.ItemOption, BaseViewHolder>(R.layout.item_make_wallpaper_dialog_list, null) {
        override fun convert(helper: BaseViewHolder, item: ItemOption) {
            helper.itemView.findViewById<ImageView>(R.id.imgIcon).setImageResource(item.resId)
            helper.itemView.findViewById<TextView>(R.id.tvDes).text = item.name
        }

        /**
         * As a data class, two options with the same name and icon compare equal.
         */
        data class ItemOption(var name: String, var resId: Int)
    }

    /**
     * It is an inner class so it can reach this dialog's activity and startEditorForMedia. It
     * passes the event's media type, target class and list through unchanged.
     */
    inner class SelectionCallback : Callback2<ActivityLauncher2.SelectionEvent> {
        override fun call(event: ActivityLauncher2.SelectionEvent) {
            startEditorForMedia(
                event.mediaType,
                event.targetClass,
                event.mediaList
            )
        }
    }
}
