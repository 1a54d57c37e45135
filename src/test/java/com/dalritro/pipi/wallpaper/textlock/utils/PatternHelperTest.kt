package com.dalritro.pipi.wallpaper.textlock.utils

import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatternHelperTest {

    private val states = mutableListOf<LockViewState>()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun patternIsSavedOnlyWhenDrawnTwiceTheSame() {
        val setting = PatternHelper()
        setting.verifyDrawLine(listOf(0, 1, 2, 5)) { states.add(it) }
        setting.verifyDrawLine(listOf(0, 1, 2)) { states.add(it) }
        assertEquals(listOf(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, LockViewState.ERROR_DRAW_LINE_FOR_SECOND), states)

        // 第二次画错后仍以第一次的图案为准
        setting.verifyDrawLine(listOf(0, 1, 2, 5)) { states.add(it) }
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_SECOND, states.last())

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
        setting.reset()
        setting.verifyDrawLine(listOf(6, 7)) { states.add(it) }
        assertEquals(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, states.last())

        PatternHelper().verifyUnlock(listOf(4, 8)) { states.add(it) }
        assertEquals(LockViewState.FINISH_UNLOCK, states.last())
    }

    @Test
    fun emptyTouchDoesNotCount() {
        val helper = PatternHelper()
        helper.verifyDrawLine(emptyList()) { states.add(it) }
        helper.verifyUnlock(emptyList()) { states.add(it) }
        assertTrue(states.isEmpty())
    }
}
