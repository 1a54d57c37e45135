/*
 * Checks that StepCounter turns cumulative sensor totals into today's steps; Utils gets the
 * application first.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StepCounterTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun countsTheStepsSinceTheFirstReadingOfTheDayAcrossARestart() {
        // The day's first total is only the baseline: 5000 gives 0, then 5300 gives 300.
        StepCounter.onSensorTotal(5000)
        assertEquals(0, StepCounter.getTodaySteps())
        StepCounter.onSensorTotal(5300)
        assertEquals(300, StepCounter.getTodaySteps())
        // the sensor's total starts again from 0 after the phone restarts
        StepCounter.onSensorTotal(40)
        // A total below the last reading counts from 0 again: 300 + 40 = 340.
        assertEquals(340, StepCounter.getTodaySteps())
    }
}
