package com.dalritro.pipi.wallpaper.pet

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.SupportAuthorDialog
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import unnamed.AdGate
import unnamed.PetManager

/**
 * The pet page lists the server's pets; a pet's page fetches its walking animation and shows the pet; "open" meets the ad gate (not VIP, ads on). Past
 * the gate, "watch an ad" ends with no ad and the page adds the pet (AdManagerTest takes that way). The pet
 * service keeps what is added: at most two pets float (a third asks which to replace, one already floating is not
 * added twice) and the list is saved. The floating view is not added to the window: the window service is looked up
 * by a hidden name (empty here).
 */
@RunWith(RobolectricTestRunner::class)
class PetDetailActTest {

    companion object {
        const val LOTTIE = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":80,"h":80,"nm":"walk","ddd":0,"assets":[],"layers":[]}"""
    }

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Before
    fun start() {
        server.file("pet/walk.json", LOTTIE.toByteArray())
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun stop() {
        AdGate.release()
    }

    private fun pet(id: Int) = PetBean().apply {
        this.id = id
        wallpaperName = "Pet $id"
        val url = server.url("pet/walk.json")
        upAnimUrl = url; downAnimUrl = url; leftAnimUrl = url; rightAnimUrl = url
    }

    private fun keptIds() = GsonUtils.fromJson<List<PetBean>>(SPUtils.getInstance().getString(PetManager.petListKey),
        GsonUtils.getListType(PetBean::class.java)).map { it.id }

    @Test
    fun petPageListsTheServersPets() {
        server.put("pets", """[{"id":5,"wallpaperName":"Cat"},{"id":6,"wallpaperName":"Dog"}]""").route("pets")
        val page = Robolectric.buildActivity(PetAct::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.petList).adapter as PetListAdapter
        waitFor { list.data.isNotEmpty() }
        assertEquals(listOf(5, 6), list.data.map { it.id })
    }

    @Test
    fun openedPetMeetsTheAdGateAndIsAddedWhenNoAdComes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PetDetailAct.startDetail(host, pet(3))
        val page = Robolectric.buildActivity(PetDetailAct::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { page.findViewById<View>(R.id.petView).visibility == View.VISIBLE }

        page.findViewById<View>(R.id.tvOpenPet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gate = WallPaperModuleHelper.getPopupRef()?.get()
        assertTrue(gate is SupportAuthorDialog)

        gate!!.findViewById<View>(R.id.llPlayAd).performClick()
        waitFor { PetManager.getPets().isNotEmpty() }
        assertEquals(listOf(3), PetManager.getPets().map { it.petBean.id })
    }

    @Test
    fun myPetsListsThePetsThePetServiceKeeps() {
        server.put("pets", "[]").route("pets")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PetManager.addPet(activity, pet(1))
        waitFor { PetManager.getPets().size == 1 }

        val page = Robolectric.buildActivity(PetAct::class.java).setup().get()
        page.findViewById<View>(R.id.imgOpenPet).performClick()
        val mine = Robolectric.buildActivity(MyPetAct::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals(listOf(1), mine.adapter.data.map { it.id })
    }

    @Test
    fun atMostTwoPetsFloat() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PetManager.addPet(activity, pet(1))
        waitFor { PetManager.getPets().size == 1 }
        PetManager.addPet(activity, pet(2))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.clAddPet).performClick()
        waitFor { PetManager.getPets().size == 2 }

        val before = ShadowDialog.getLatestDialog()
        PetManager.addPet(activity, pet(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(before, ShadowDialog.getLatestDialog())

        PetManager.addPet(activity, pet(4))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvReplacePet2))
        assertEquals(2, PetManager.getPets().size)
        assertEquals(listOf(1, 2), keptIds())
    }
}
