/*
 * Draws each pet as a grid cell with its name and a Glide-loaded preview. A cell counts as in use
 * when PetManager.getPets() holds a pet with the same id, and it then shows an in-use label and a
 * cancel button. Tapping cancel reports a tracking event, passes the pet to PetManager.updatePet
 * and hides both views in place.
 */
package com.dalritro.pipi.wallpaper.pet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.PetManager
import unnamed.StringCrypto

class MyPetAdapter: BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_my_pet_list) {

    /**
     * Matches by id, not by object, and scans the whole list on each call; convert calls it twice
     * per cell.
     */
    private fun isUsing(bean: PetBean): Boolean {
        val pets = PetManager.getPets()

        return pets.any { it.petBean.id == bean.id }
    }

    override fun convert(helper: BaseViewHolder, bean: PetBean) {

        // A null name shows as an empty label.
        helper.itemView.findViewById<TextView>(R.id.tvName).text = bean.wallpaperName?:""
        Glide.with(context)
            .load(bean.previewImage)
            .into(helper.itemView.findViewById<ImageView>(R.id.imgPreView))

        helper.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).visibility = if (isUsing(bean)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        helper.itemView.findViewById<TextView>(R.id.tvUseIng).visibility = if (!isUsing(bean)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Set again on each bind so a recycled view holder acts on the pet it currently shows.
        helper.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    bean.wallpaperName.toString()
                )
            )
            PetManager.updatePet(bean)
            // Hidden directly without notifying the adapter; the next bind of this cell recomputes
            // both views from PetManager.
            helper.itemView.findViewById<TextView>(R.id.tvUseIng).visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).visibility = View.GONE

        }
    }
}
