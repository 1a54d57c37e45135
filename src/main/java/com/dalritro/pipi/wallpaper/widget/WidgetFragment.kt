/*
 * Lists the widget styles and opens WidgetDetailActivity for the tapped one. Each row's click
 * passes a fixed type from 1 to 9 to openDetail. openDetail adds that type and a matching title as
 * extras, logs a click event with the title, then starts the detail screen. A separate row opens
 * the tutorial screen directly, and all listeners are attached once in loadDataOnce.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.Intent
import android.widget.LinearLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment

import unnamed.EventTracker
import unnamed.StringCrypto

class WidgetFragment : BaseFragment() {

    private fun openDetail(type: Int) {
        val intent = Intent(requireContext(), WidgetDetailActivity::class.java)
        // This key has to equal WidgetDetailActivity.EXTRA_WIDGET_TYPE; otherwise the detail
        // screen reads the default 0 and shows no preview image.
        intent.putExtra(StringCrypto.decode(""), type)
        // Types 1 and 2 share one title and types 3 and 4 share another, while 5 to 9 each get
        // their own. Any other value gets a fallback title.
        val title = when (type) {
            1, 2 -> StringCrypto.decode("")
            3, 4 -> StringCrypto.decode("")
            5 -> StringCrypto.decode("")
            6 -> StringCrypto.decode("")
            7 -> StringCrypto.decode("")
            8 -> StringCrypto.decode("")
            9 -> StringCrypto.decode("")
            else -> StringCrypto.decode("")
        }
        // The same title goes both into the extras and into the tracking event below, so the
        // detail screen and the log agree.
        intent.putExtra(StringCrypto.decode(""), title)

        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                title
            )
        )
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget
    }

    override fun loadDataOnce() {
        super.loadDataOnce()

        // Row n opens type n, which lines up with the provider and image mapping in
        // WidgetDetailActivity; for example, ll7 leads to AppWidget7 and its clock preview.
        requireView().findViewById<LinearLayout>(R.id.ll1).setOnClickListener { openDetail(1) }
        requireView().findViewById<LinearLayout>(R.id.ll2).setOnClickListener { openDetail(2) }
        requireView().findViewById<LinearLayout>(R.id.ll3).setOnClickListener { openDetail(3) }
        requireView().findViewById<LinearLayout>(R.id.ll4).setOnClickListener { openDetail(4) }
        requireView().findViewById<LinearLayout>(R.id.ll5).setOnClickListener { openDetail(5) }
        requireView().findViewById<LinearLayout>(R.id.ll6).setOnClickListener { openDetail(6) }
        requireView().findViewById<LinearLayout>(R.id.ll7).setOnClickListener { openDetail(7) }
        requireView().findViewById<LinearLayout>(R.id.ll8).setOnClickListener { openDetail(8) }
        requireView().findViewById<LinearLayout>(R.id.ll9).setOnClickListener { openDetail(9) }
        requireView().findViewById<LinearLayout>(R.id.llCourse).setOnClickListener {
            startActivity(Intent(requireContext(), WidgetCourseAct::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
