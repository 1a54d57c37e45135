/*
 * Centered popup that, for one given pet, offers a close button, an add button and a replace
 * button, and each click reports a tracking event first. On creation it reads PetManager's current
 * pets and keeps the only one in pet1 when exactly one exists, then binds the click handlers,
 * which read pet1 only when tapped. The add and replace buttons both send 1 to the optional
 * callback before dismissing, so the caller learns that an action ran but not which one.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.PetManager
import unnamed.StringCrypto

class AddPet4SingleDialog(
    context: Context,
    var petBean: PetBean,
    var callBack: Callback2<Int>? = null
) : BaseCenterPopupView(context) {

    var mContext: Context = context
    var pet1: PetBean? = null

    init {

        mContext = context
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_pet_for_single
    }

    /**
     * Caps the width at the screen width minus 64dp converted to pixels; on a 1080 px wide screen
     * at density 3 that is 1080 - 192 = 888 px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f + 32f)
    }

    override fun onCreate() {
        super.onCreate()
        loadPet1()
        bindListeners()
    }

    // Remembers the only floating pet so that it can be replaced
    private fun loadPet1() {
        val pets = PetManager.getPets()

        // With no pets, or with two or more, pet1 stays null, so the replace button later skips
        // the swap but still calls back and dismisses.
        if (pets.size == 1) {
            pet1 = pets[0].petBean
        }
    }

    private fun bindListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clAddPet).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            PetManager.removePet(petBean)
            callBack?.call(1)
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clReplacePet).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // Swaps the remembered pet for petBean, which happens only when loadPet1 found exactly
            // one pet.
            pet1?.let {
                PetManager.replacePet(it, petBean)
            }
            callBack?.call(1)
            dismiss()
        }
    }

    /**
     * Reports a display event every time the popup appears, apart from the click events.
     */
    override fun onShown() {
        super.onShown()
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }
}
