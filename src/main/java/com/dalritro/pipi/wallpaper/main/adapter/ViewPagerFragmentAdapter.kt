/*
 * Supplies `ViewPager2` with fragment instances held in an in-memory list. `setFragments` replaces
 * the list and `addFragment` appends to it; both return the adapter so calls can be chained.
 * Neither method notifies the adapter of changes.
 */
package com.dalritro.pipi.wallpaper.main.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

@Suppress("unused")
class ViewPagerFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private val fragments = mutableListOf<Fragment>()

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)
    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance itself rather than a new one. A position outside the list
        // throws `IndexOutOfBoundsException`.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(fragments: List<Fragment>): ViewPagerFragmentAdapter {
        // Clearing first makes this a full replacement, so calling it twice with the same list
        // does not create duplicates.
        this.fragments.clear()
        this.fragments.addAll(fragments)
        return this
    }

    fun addFragment(fragment: Fragment): ViewPagerFragmentAdapter {
        this.fragments.add(fragment)
        return this
    }
}
