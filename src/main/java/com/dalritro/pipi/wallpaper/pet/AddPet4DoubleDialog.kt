/*
 * A centred popup that offers to swap a new pet, petBean, in place of one of the first two pets
 * held by PetManager. onCreate first loads the two previews, which also fills pet1 and pet2, and
 * then binds the buttons. Each replace button passes the chosen old pet and the new one to
 * PetManager.replacePet, calls callBack with 1 and dismisses the popup. Showing the popup and each
 * button tap report analytics events.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.Callback2
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PetManager
import unnamed.StringCrypto

/**
 * callBack is optional and is only invoked by the two replace buttons, always with the value 1.
 */
class AddPet4DoubleDialog(context: Context, petBean: PetBean, var callBack: Callback2<Int>? = null) : BaseCenterPopupView(context) {

    var mContext: Context = context
    /**
     * pet1 and pet2 stay null unless PetManager returns at least two pets. In that case the
     * replace buttons skip the replacement but still call back and dismiss.
     */
    var pet1: PetBean? = null
    var pet2: PetBean? = null
    var petBean: PetBean = petBean


    override fun getMaxWidth(): Int {
        // This leaves a 64dp total margin, for example 1080px minus 192px gives 888px on a screen
        // with density 3.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_pet_for_double
    }


    override fun onCreate() {
        super.onCreate()
        loadPetPreviews()
        bindClickListeners()
    }

    private fun loadPetPreviews() {
        val pets = PetManager.getPets()
        // With fewer than two pets nothing is loaded and both image views keep their layout
        // defaults.
        if (pets.size >= 2) {
            pet1 = pets[0].petBean
            Glide.with(mContext)
                .load(pet1?.previewImage)
                .into(findViewById<ImageView>(R.id.imgPet1))
            pet2 = pets[1].petBean
            Glide.with(mContext)
                .load(pet2?.previewImage)
                .into(findViewById<ImageView>(R.id.imgPet2))
        }
    }

    private fun bindClickListeners() {
        // Closing reports an event and dismisses without calling callBack.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.reportClickAction(
                StringCrypto.decode(""),
                EventTracker.computeShowEventParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            dismiss()
        }
        // The event value is pet1's wallpaperName, with a fallback when pet1 is null.
        findViewById<TextView>(R.id.tvReplacePet1).setOnClickListener {
            EventTracker.reportClickAction(
                StringCrypto.decode(""),
                EventTracker.computeShowEventParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    pet1?.wallpaperName ?: ""
                )
            )
            // The replacement is requested before callBack runs and before the popup is dismissed.
            pet1?.let { PetManager.replacePet(it,petBean) }
            callBack?.call(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tvReplacePet2).setOnClickListener {
            EventTracker.reportClickAction(
                StringCrypto.decode(""),
                EventTracker.computeShowEventParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    pet2?.wallpaperName ?: ""
                )
            )
            // This mirrors the first replace button but uses the second pet.
            pet2?.let { PetManager.replacePet(it,petBean) }
            callBack?.call(1)
            dismiss()
        }
    }

    /**
     * This runs on every show and, unlike the click events, passes no event value.
     */
    override fun onDialogShow() {
        super.onDialogShow()
        EventTracker.reportClickAction(
            StringCrypto.decode(""),
            EventTracker.computeShowEventParams(
                source = StringCrypto.decode(""),
                pageId = StringCrypto.decode(""),
                eventType = StringCrypto.decode("")
            )
        )
    }
}
