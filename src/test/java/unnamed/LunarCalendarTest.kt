/*
 * Checks LunarCalendar.solarToLunar, which returns an int array of lunar year, month, day and a
 * leap flag (1 for a leap month), and the names built from month and day.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class LunarCalendarTest {

    @Test
    fun springFestivalIsTheFirstDayOfTheFirstMonth() {
        assertArrayEquals(intArrayOf(2024, 1, 1, 0), LunarCalendar.solarToLunar(2024, 2, 10))
        assertArrayEquals(intArrayOf(2023, 12, 30, 0), LunarCalendar.solarToLunar(2024, 2, 9))
    }

    @Test
    fun leapMonthFollowsItsMonth() {
        // 2023 has a leap second month, from 22 March to 19 April
        assertArrayEquals(intArrayOf(2023, 2, 1, 1), LunarCalendar.solarToLunar(2023, 3, 22))
        assertArrayEquals(intArrayOf(2023, 3, 1, 0), LunarCalendar.solarToLunar(2023, 4, 20))
        // Names the same day as the first leap assertion: leap month 2, day 1.
        assertEquals("闰二月初一", LunarCalendar.lunarMonthName(2, true) + LunarCalendar.lunarDayName(1))
    }
}
