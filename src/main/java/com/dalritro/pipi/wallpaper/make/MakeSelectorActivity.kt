/*
 * Presents a menu of six wallpaper-making modes and sends the user's media choice to the matching
 * editor screen. bindItems styles each tile and bindClicks wires them up. Every tile click first
 * asks for storage permission, then opens a picture or video selector through ActivityLauncher2
 * and passes along the target editor class. SelectionCallback hands the finished selection to
 * onResult, which wraps each chosen item in MakeWallpaperParameters and starts the editor with it.
 * Views are looked up through a per-activity cache, and showing or closing the screen is reported
 * to EventTracker.
 */
package com.dalritro.pipi.wallpaper.make

import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.util.MediaPickMakeActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import unnamed.ActivityLauncher2
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 制作选择页面
 */
class MakeSelectorActivity : MediaPickMakeActivity<Any>() {

    // 控件缓存
    val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId() = R.layout.activity_make_selector

    /**
     * All six tiles use the same inner ids, makeIcon and makeName, so each tile view is fetched
     * first and its children are found inside it. Each tile gets its own background drawable, icon
     * and decoded label.
     */
    override fun bindItems() {
        // If a tile id is absent from the layout, getView returns null and the safe calls skip
        // every step for that tile.
        getView(R.id.makeVideo)?.background = applicationContext.getDrawable(R.drawable.bg_fffcea04_c12)
        getView(R.id.makeVideo)?.findViewById<ImageView>(R.id.makeIcon)?.setBackgroundResource(R.mipmap.make_video_logo)
        getView(R.id.makeVideo)?.findViewById<TextView>(R.id.makeName)?.text = StringCrypto.decode("")

        getView(R.id.makeLanding)?.background = applicationContext.getDrawable(R.drawable.bg_fffdf2ee_c12)
        getView(R.id.makeLanding)?.findViewById<ImageView>(R.id.makeIcon)?.setBackgroundResource(R.mipmap.make_landing_logo)
        getView(R.id.makeLanding)?.findViewById<TextView>(R.id.makeName)?.text = StringCrypto.decode("")

        getView(R.id.makeMagic)?.background = applicationContext.getDrawable(R.drawable.bg_fff9edfa_c12)
        getView(R.id.makeMagic)?.findViewById<ImageView>(R.id.makeIcon)?.setBackgroundResource(R.mipmap.make_magic_logo)
        getView(R.id.makeMagic)?.findViewById<TextView>(R.id.makeName)?.text = StringCrypto.decode("")

        getView(R.id.makeWeChat)?.background = applicationContext.getDrawable(R.drawable.bg_ffe7ffe5_c12)
        getView(R.id.makeWeChat)?.findViewById<ImageView>(R.id.makeIcon)?.setBackgroundResource(R.mipmap.make_wechat_logo)
        getView(R.id.makeWeChat)?.findViewById<TextView>(R.id.makeName)?.text = StringCrypto.decode("")

        getView(R.id.makeCharge)?.background = applicationContext.getDrawable(R.drawable.bg_ffe7f1fe_c12)
        getView(R.id.makeCharge)?.findViewById<ImageView>(R.id.makeIcon)?.setBackgroundResource(R.mipmap.make_charge_logo)
        getView(R.id.makeCharge)?.findViewById<TextView>(R.id.makeName)?.text = StringCrypto.decode("")

        getView(R.id.makePicture)?.background =
            applicationContext.getDrawable(R.drawable.bg_fff7f1e6_c12)
        getView(R.id.makePicture)?.findViewById<ImageView>(R.id.makeIcon)
            ?.setBackgroundResource(R.mipmap.make_picture_logo)
        getView(R.id.makePicture)?.findViewById<TextView>(R.id.makeName)?.text = StringCrypto.decode("")
    }

    /**
     * The handlers for the picture, magic and landing tiles use the picture selector, and those
     * for the video, WeChat and charge tiles use the video selector. Apart from that, they differ
     * only in the editor class passed on.
     */
    override fun bindClicks() {
        getView(R.id.makeVideo)?.setOnClickListener { onVideoClick(this, it) }
        getView(R.id.makePicture)?.setOnClickListener { onPictureClick(this, it) }
        getView(R.id.makeCharge)?.setOnClickListener {
            onChargeClick(
                this,
                it
            )
        }
        getView(R.id.makeWeChat)?.setOnClickListener {
            onWeChatClick(
                this,
                it
            )
        }
        getView(R.id.makeMagic)?.setOnClickListener { onMagicClick(this, it) }
        getView(R.id.makeLanding)?.setOnClickListener { onLandingClick(this, it) }
        (getView(R.id.makeClose) as ImageView?)?.setOnClickListener { onCloseClick(this, it) }
    }

    /**
     * 获取权限后进入魔法制作页
     */
    private fun onMagicClick(activity: MakeSelectorActivity, view: View?) {
        // The selector opens only from onGranted. The target class is not started here; it travels
        // inside the selection event back to onResult.
        PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                ActivityLauncher2.launchPictureSelector(
                    StringCrypto.decode(""),
                    activity,
                    MakeMagicActivity::class.java,
                    SelectionCallback(),
                )
            }

            // A denial launches nothing and leaves the user on this menu.
            override fun onDenied() {
            }
        })

    }

    /**
     * 获取权限后进入落地页制作页
     */
    private fun onLandingClick(activity: MakeSelectorActivity, view: View?) {
        PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                ActivityLauncher2.launchPictureSelector(
                    StringCrypto.decode(""),
                    activity,
                    MakeLandingActivity::class.java,
                    SelectionCallback(),
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 获取权限后进入视频制作页
     */
    private fun onVideoClick(activity: MakeSelectorActivity, view: View?) {
        PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // The video selector is used here, so the selection reaches onResult with whatever
                // media type the event reports.
                ActivityLauncher2.launchVideoSelector(
                    StringCrypto.decode(""),
                    activity,
                    MakeVideoActivity::class.java,
                    SelectionCallback(),
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 获取权限后进入微信制作页
     */
    private fun onWeChatClick(activity: MakeSelectorActivity, view: View?) {
        PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // The WeChat mode also goes through the video selector, not the picture selector.
                ActivityLauncher2.launchVideoSelector(
                    StringCrypto.decode(""),
                    activity,
                    MakeWeChatActivity::class.java,
                    SelectionCallback(),
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 获取权限后进入充电制作页
     */
    private fun onChargeClick(activity: MakeSelectorActivity, view: View?) {
        PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // This is the same video path as onVideoClick, differing only in the editor class.
                ActivityLauncher2.launchVideoSelector(
                    StringCrypto.decode(""),
                    activity,
                    MakeChargeoActivity::class.java,
                    SelectionCallback(),
                )
            }

            override fun onDenied() {
            }
        })

    }

    /**
     * 获取权限后进入图片制作页
     */
    private fun onPictureClick(activity: MakeSelectorActivity, view: View?) {
        PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // This is the same picture path as onMagicClick and onLandingClick, differing only
                // in the editor class.
                ActivityLauncher2.launchPictureSelector(
                    StringCrypto.decode(""),
                    activity,
                    MakePictureActivity::class.java,
                    SelectionCallback(),
                )
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 关闭页面
     */
    private fun onCloseClick(activity: MakeSelectorActivity, view: View?) {
        // finish() only schedules the activity to close, so the tracking call below still runs in
        // this method.
        activity.finish()
        EventTracker.apply {
            trackEvent(StringCrypto.decode(""), buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),))
        }
    }

    /**
     *
     * @param list ArrayList<LocalMedia>
     * @param activityClass Class<*>
     * @param type Int
     */
    override fun onResult(type: Int, activityClass: Class<*>, list: ArrayList<LocalMedia>) {
        // Only the video and image types are handled, and any other media type starts nothing.
        // Both branches build identical parameters and differ only in the type check.
        if (type == SelectMimeType.ofVideo()) {
            // One editor activity is started per selected item, so picking three items opens three
            // editor screens in list order.
            for (images in list) {
                val parameters = MakeWallpaperParameters()
                parameters.id = images.id.toString()
                parameters.path = images.path
                // The name is generated here rather than taken from the media's own file name.
                parameters.name = buildFileName(images.id, images.mimeType)
                parameters.size = images.size
                parameters.mimeType = images.mimeType

                val intent2 = Intent(
                    this@MakeSelectorActivity,
                    activityClass,
                )
                // The parameters travel under a decoded extra key, so the receiving editor has to
                // read them with that same key.
                intent2.putExtra(StringCrypto.decode(""), parameters)
                startActivity(intent2)
            }
        } else if (type == SelectMimeType.ofImage()) {
            // The image branch repeats the video branch step for step, including one editor start
            // per item.
            for (images in list) {
                val parameters = MakeWallpaperParameters()
                parameters.id = images.id.toString()
                parameters.path = images.path
                parameters.name = buildFileName(images.id, images.mimeType)
                parameters.size = images.size
                parameters.mimeType = images.mimeType

                val intent2 = Intent(this@MakeSelectorActivity, activityClass)
                intent2.putExtra(StringCrypto.decode(""), parameters)
                startActivity(intent2)
            }
        }
    }

    /**
     * Cancelling the selector does nothing, so the menu stays open.
     */
    override fun onCancel() {}


    /**
     * @param id Long
     * @param mimeType String
     * @return String
     */
    private fun buildFileName(id: Long, mimeType: String): String {
        // Android's MimeTypeMap turns the MIME type into a file extension, for example video/mp4
        // into mp4.
        val fileType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // The name is built as id, underscore, device id, a decoded separator, the current epoch
        // milliseconds, another decoded separator, then the extension. For id 42 it begins with
        // "42_". The timestamp makes repeated picks of the same item produce different names.
        val fileName = StringBuffer().append("${id}_")
            .append(DeviceInformation.getDeviceId())
            .append(StringCrypto.decode("")).append(System.currentTimeMillis())
            .append(StringCrypto.decode("")).append(fileType)
            .toString()
        return fileName
    }

    // 使用缓存的方式获取控件
    override fun getView(id: Int): View? {
        // When findViewById finds nothing, getView returns null at once without storing anything,
        // so the next call for that id searches the layout again. Found views are cached, and
        // later calls skip the lookup.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * This empties the cache, so getView looks every id up again afterwards.
     */
    override fun clearViewCache() { viewCache.clear() }

    /**
     * onStart runs every time the screen becomes visible, including on return from an editor, so
     * this event is logged once per start rather than once per creation.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.apply {
            trackEvent(StringCrypto.decode(""), buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), action = StringCrypto.decode(""),))
        }
    }

    /**
     * SelectionCallback is an inner class so that call can reach this activity's onResult. Each
     * tile click creates a new instance.
     */
    inner class SelectionCallback : Callback2<ActivityLauncher2.SelectionEvent> {
        override fun call(event: ActivityLauncher2.SelectionEvent) {
            // The event's fields are passed straight through in onResult's parameter order: media
            // type, target class, then the selected items.
            onResult(event.mediaType,event.targetClass,event.mediaList)
        }
    }
}
