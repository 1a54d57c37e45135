package com.dalritro.pipi.wallpaper.author

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * A detail page's author opens the author page, which stops while it builds its tabs (their colours are
 * hidden strings: Color.parseColor("") throws). Its pictures tab, as the page creates it for the author, asks
 * the server for the author's pictures; it is hosted on a page not yet shown, since its covers take hidden
 * colours too.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorUserInfoActivityTest {

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun authorPageStopsAtItsTabsItsPicturesTabLoadsTheAuthorsPictures() {
        server.put("pictures", """[{"id":21},{"id":22},{"id":23}]""")
            .route("pictures") { it.value() == "1" } // keys are hidden: the last value, the search type 1 (by author)
        val author = AuthorBean().apply { name = "Ann" }
        val detail = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AuthorUserInfoActivity.start(detail, author)
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("Ann", (intent.getSerializableExtra(AuthorUserInfoActivity.EXTRA_AUTHOR) as AuthorBean).name)
        assertThrows(RuntimeException::class.java) {
            Robolectric.buildActivity(AuthorUserInfoActivity::class.java, intent).setup()
        }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        val pictures = AuthorPictureFragment(author.name!!)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, pictures).commitNow()
        val adapter = pictures.requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter as AuthorAdapter
        waitFor { adapter.data.size == 3 }
        assertEquals(listOf(21, 22, 23), adapter.data.map { it.id })
        assertEquals(1, server.received("pictures").size)
    }
}
