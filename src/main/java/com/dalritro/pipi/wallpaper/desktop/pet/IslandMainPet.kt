/*
 * Shows pets in a five-column grid inside a panel view and keeps the selected index in sync
 * between this class and its adapter, reporting each change through `listener`. `updatePets` loads
 * a list, picks the pet whose widget code matches the given code (or the first pet), and notifies
 * with false. A tap on a non-null item selects it and notifies with true. The see-more button
 * hides the mask and itself, then sets the panel to full width with wrapped height.
 */
package com.dalritro.pipi.wallpaper.desktop.pet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

class IslandMainPet(
    val activity: Activity,
    val petView: View,
) {

    val adapter = IslandMainPetAdapter()

    var currentIndex = 0
    /**
     * The Boolean is true only for a user tap and false when `updatePets` sets the selection.
     */
    var listener: (Int, Boolean) -> Unit = { _, _ -> }

    init {
        setupRecycler()
        setupListeners()
    }

    private fun setupRecycler() {
        petView.findViewById<RecyclerView>(R.id.islandMainPetRecycler).layoutManager =
            GridLayoutManager(petView.context, 5)
        petView.findViewById<RecyclerView>(R.id.islandMainPetRecycler).adapter = adapter
    }

    private fun setupListeners() {
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position] != null) {
                currentIndex = position
                adapter.setSelectedPosition(currentIndex)
                listener.invoke(currentIndex, true)
            }
        }
        // Expands the pet panel to show all pets
        petView.findViewById<FrameLayout>(R.id.seeMore).setOnClickListener {
            petView.findViewById<ImageView>(R.id.masks).visibility = View.GONE
            petView.findViewById<FrameLayout>(R.id.seeMore).visibility = View.GONE
            val layoutParams = petView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            petView.layoutParams = layoutParams
        }
    }

    fun reset() {
        currentIndex = 0
        adapter.setList(arrayListOf())
        // Unlike `updatePets`, reset does not call the listener.
        adapter.setSelectedPosition(currentIndex)
    }

    fun getCurrentPet(): IslandPetBean? {
        // After `reset`, index 0 is at least size 0, so this returns null instead of throwing.
        if (currentIndex >= adapter.data.size) {
            return null
        }
        return adapter.data[currentIndex]
    }

    val currentPet: IslandPetBean?
        @JvmName("currentPetOf") get() = getCurrentPet()

    fun updatePets(petList: ArrayList<IslandPetBean>, code: String) {
        // 找到 code 对应的 index
        var index = petList.indexOfFirst {
            it.pet.widgetCode == code
        }
        // 获取不到时，默认选第一个
        if (index < 0) {
            index = 0
        }

        // The list is set before the selection so that the redraw highlights a row of the new
        // data.
        adapter.setList(petList)
        currentIndex = index
        adapter.setSelectedPosition(currentIndex)
        listener.invoke(currentIndex, false)
    }


}
