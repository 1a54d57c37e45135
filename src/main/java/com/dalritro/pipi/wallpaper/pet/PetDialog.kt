/*
 * Shows a full-screen overlay window over other apps, with buttons, a checkbox and a drag bar, and
 * records an event through EventTracker on each user action. The constructor inflates the layout
 * and binds all listeners once, before anything is shown. showPet adds the view to the
 * WindowManager and then calls syncState, so the controls read current values only after the view
 * is attached. dismiss writes the drag bar value back to DecorateManager and removes the view, so
 * a dialog should be shown before it is dismissed.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AdActivityTracker
import unnamed.DecorateManager
import unnamed.EventTracker
import unnamed.PetManager
import unnamed.StringCrypto

class PetDialog(mContext: Context) {

    /**
     * Inflated with a null parent, so the layout gets its size only from layoutParams when it is
     * added to the window.
     */
    private val rootView: ViewGroup = LayoutInflater.from(mContext).inflate(R.layout.layout_pet_dialog, null) as ViewGroup
    var context = mContext

    /**
     * Resolved lazily on first use in showPet or dismiss; the service name comes from StringCrypto
     * and the result is cast to WindowManager.
     */
    private val windowManager by lazy { context.getSystemService(StringCrypto.decrypt("")) as WindowManager }
    /**
     * From API 26 (O) on the overlay must use TYPE_APPLICATION_OVERLAY; older versions use
     * TYPE_SYSTEM_ALERT.
     */
    private val layoutParams by lazy {
        WindowManager.LayoutParams().apply {
            this.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
            // NOT_FOCUSABLE with NOT_TOUCH_MODAL keeps key input away from the overlay, while
            // SHOW_WHEN_LOCKED and TURN_SCREEN_ON let it appear over the lock screen.
            this.flags = (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            format = PixelFormat.RGBA_8888
            alpha = 1.0f
            // Sized to the whole screen from the top-left corner, so the overlay covers the
            // display.
            width = ScreenUtils.getScreenWidth()
            height = ScreenUtils.getScreenHeight()
            gravity = Gravity.START or Gravity.TOP
            x = 0
            y = 0
        }
    }
    /**
     * Last value reported by the drag bar; dismiss saves it as the alpha level.
     */
    private var progressValue = 50
    /**
     * Alpha level read in syncState, kept to detect whether the user changed it.
     */
    private var savedProgress = 50

    init {
        setupViews()
    }

    private fun bindListeners() {
        rootView.findViewById<ImageView>(R.id.imgPetDialogClose).setOnClickListener { view ->
            EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")))
            // Both this button and the wallpaper button resume pets after closing; the close-pet
            // button does not.
            dismiss()
            PetManager.resumePets()
        }

        rootView.findViewById<ImageView>(R.id.imgPetDialogWallpaper).setOnClickListener { view ->
            EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")))
            dismiss()
            PetManager.resumePets()


            // NEW_TASK is required because context need not be an Activity.
            context.startActivity(Intent(context,MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK )
            })
        }

        rootView.findViewById<ImageView>(R.id.imgPetDialogClosePet).setOnClickListener { view ->
            EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")))
            dismiss()
        }

        rootView.findViewById<CheckBox>(R.id.cbWallpaperVoice).setOnCheckedChangeListener { buttonView, isChecked ->
            EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")))

            // A checked box turns auto-set off and an unchecked box turns it on; the video service
            // is touched only while AdActivityTracker reports waiting for an ad return.
            if (isChecked){
                WallPaperModuleHelper.setAutoSetEnabled(false)
                if (AdActivityTracker.isWaitingForAdReturn()){
                    WallPaperModuleHelper.sendVideoServiceCommand(context)
                }

            }else{
                WallPaperModuleHelper.setAutoSetEnabled(true)
                if (AdActivityTracker.isWaitingForAdReturn()){
                    WallPaperModuleHelper.startVideoService(context)
                }

            }
        }

        // Only stores the value; it is applied when dismiss runs.
        rootView.findViewById<DragProgressBar>(R.id.dragProgress).setProgressCallBack(object : DragProgressBar.ProgressCallBack{
            override fun onProgressChanged(progress: Int) {
                progressValue = progress

            }

        })


    }

    /**
     * Runs after bindListeners, so setting isChecked here fires the checkbox listener when the
     * state actually changes.
     */
    private fun syncState() {
        // 同步声音状态
        rootView.findViewById<CheckBox>(R.id.cbWallpaperVoice).isChecked = !WallPaperModuleHelper.isFirstOpen()
        savedProgress = DecorateManager.alphaLevel
        // Converts the stored level to a fraction for the bar, e.g. alphaLevel 70 gives 0.7f.
        rootView.findViewById<DragProgressBar>(R.id.dragProgress).progress = savedProgress.toFloat()/100
    }

    private fun setupViews() {
        bindListeners()
    }

    /**
     * Returns this so calls can be chained.
     */
    fun showPet(bean: PetBean): PetDialog {
        // 监听当前桌面的对话框显示
        EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
                StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                state = StringCrypto.decrypt(""), detail = bean.wallpaperName ?: ""))
        // If addView throws, the exception is swallowed and syncState is skipped, so the controls
        // keep their defaults.
        try {
            windowManager.addView(rootView, layoutParams)
            syncState()
        } catch (e: Exception) {
        }
        return this
    }

    /**
     * An event is tracked only when the value differs from the one read at show time, e.g. 50
     * versus 70.
     */
    fun dismiss() {
        if (savedProgress!=progressValue){
            EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")))
        }

        // The level is written back on every dismiss, even when it has not changed.
        DecorateManager.setAlphaLevel(progressValue)

        // Called by each button handler after its event is tracked.
        windowManager.removeView(rootView)
    }

}
