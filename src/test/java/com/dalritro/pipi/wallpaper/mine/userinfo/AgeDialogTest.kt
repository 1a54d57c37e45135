/*
 * Robolectric tests of AgeDialog. pickSecondAge shows the dialog with two ages, picks "25-30",
 * confirms the pick and waits for the listener. The two tests differ only in whether the stub
 * server accepts the age request or answers it with 500.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AgeListener
import unnamed.DialogBuilder

/**
 * User info: the age picked in the age dialog is sent to the backend; the page hears the age once the
 * backend took it, and hears nothing (null) when the backend refuses it.
 */
@RunWith(RobolectricTestRunner::class)
class AgeDialogTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    /**
     * Returns every value the listener heard. The tests compare the whole list, so an extra
     * callback would also fail them.
     */
    private fun pickSecondAge(): List<String?> {
        val heard = mutableListOf<String?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AgeDialog(activity, arrayListOf("18-24", "25-30"), object : AgeListener {
            override fun onSelected(selectedText: String?) { heard += selectedText }
        })
        DialogBuilder.PopupBuilder(activity).setDialog(dialog).show()
        // Runs the pending show work so the dialog's views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.ageRecyclerView)!!
        // Measures and lays out the list by hand so a view holder exists for position 1. Without
        // this layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<TextView>(R.id.confirm)!!.performClick()
        // Idles for up to 10 seconds because the listener only hears after the server answers. On
        // timeout the list stays empty and the caller's assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return heard
    }

    @Test
    fun pickedAgeIsSentAndShown() {
        server.route("age")
        assertEquals(listOf("25-30"), pickSecondAge())
        assertEquals(1, server.received("age").size)
    }

    @Test
    fun refusedAgeIsNotShown() {
        // Every request gets a 500, so the listener is expected to hear null.
        server.route("down", { true }, 500)
        assertEquals(listOf<String?>(null), pickSecondAge())
    }
}
