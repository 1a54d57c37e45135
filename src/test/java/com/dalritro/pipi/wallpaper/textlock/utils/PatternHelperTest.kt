/*
 * Tests PatternHelper's two-draw setting flow, its unlock check, reset, and empty input, plus the
 * forgotten-password dialog. Each callback appends to the test's states list, and assertions read
 * the whole list or its last entry. A pattern confirmed on one PatternHelper unlocks a new
 * instance, so the saved pattern outlives the object that saved it. The dialog test seeds
 * TextLockManager with a question and answer, then checks that a wrong answer changes nothing.
 */
package com.dalritro.pipi.wallpaper.textlock.utils

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.lock.dialog.PwdForgetDialog
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DialogBuilder

@RunWith(RobolectricTestRunner::class)
class PatternHelperTest {

    /**
     * A new list for each test, since JUnit makes a new test instance per method.
     */
    private val states = mutableListOf<LockViewState>()

    @Before
    fun setUp() {
        // Utils.init is given the Robolectric application before each test runs.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun patternIsSavedOnlyWhenDrawnTwiceTheSame() {
        val setting = PatternHelper()
        // The first draw has four points; the second, with three, does not match, so the expected
        // states are FOR_FIRST then ERROR.
        setting.verifyDrawLine(listOf(0, 1, 2, 5)) { states.add(it) }
        setting.verifyDrawLine(listOf(0, 1, 2)) { states.add(it) }
        assertEquals(listOf(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, LockViewState.ERROR_DRAW_LINE_FOR_SECOND), states)

        // 第二次画错后仍以第一次的图案为准
        setting.verifyDrawLine(listOf(0, 1, 2, 5)) { states.add(it) }
        // The third draw matches the first, so the failed second draw did not replace it.
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_SECOND, states.last())

        // A fresh instance, so unlock can only match against the pattern saved by the setting
        // instance.
        val unlock = PatternHelper()
        unlock.verifyUnlock(listOf(0, 1, 2)) { states.add(it) }
        assertEquals(LockViewState.ERROR_UNLOCK, states.last())
        unlock.verifyUnlock(listOf(0, 1, 2, 5)) { states.add(it) }
        assertEquals(LockViewState.FINISH_UNLOCK, states.last())
    }

    @Test
    fun resetStartsTheSettingOverAndKeepsTheSavedPattern() {
        val setting = PatternHelper()
        setting.verifyDrawLine(listOf(4, 8)) { states.add(it) }
        setting.verifyDrawLine(listOf(4, 8)) { states.add(it) }

        // 重设：先画的 3-4-5 不与旧图案比较，而是作为新的第一次
        setting.reset()
        setting.verifyDrawLine(listOf(3, 4, 5)) { states.add(it) }
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, states.last())
        // After a second reset, 6-7 is again a first draw; neither 3-4-5 nor 6-7 was drawn twice,
        // so 4-8 stays saved.
        setting.reset()
        setting.verifyDrawLine(listOf(6, 7)) { states.add(it) }
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, states.last())

        // 4-8 still unlocks after both resets.
        PatternHelper().verifyUnlock(listOf(4, 8)) { states.add(it) }
        assertEquals(LockViewState.FINISH_UNLOCK, states.last())
    }

    @Test
    fun forgottenPasswordWithAWrongAnswerIsNotReset() {
        // Saves "q" with "cat"; getPageTag later reads back "cat".
        TextLockManager.savePageInfo("q", "cat")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var verified = false
        DialogBuilder.PopupBuilder(activity).asCustom(PwdForgetDialog(activity) { verified = true }).show()
        // The main looper is idled so the popup is shown before getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        val forget = ShadowDialog.getLatestDialog()

        // "dog" differs from the saved "cat".
        forget.findViewById<EditText>(R.id.answer)!!.setText("dog")
        forget.findViewById<View>(R.id.confirm)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(verified)
        // The stored value is still "cat", and the callback never set verified.
        assertEquals("cat", TextLockManager.getPageTag())
    }

    @Test
    fun emptyTouchDoesNotCount() {
        val helper = PatternHelper()
        // With empty lists, neither the setting call nor the unlock call reports a state.
        helper.verifyDrawLine(emptyList()) { states.add(it) }
        helper.verifyUnlock(emptyList()) { states.add(it) }
        assertTrue(states.isEmpty())
    }
}
