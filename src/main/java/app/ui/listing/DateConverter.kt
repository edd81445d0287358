package app.ui.listing

/** Converts Gregorian dates to the Persian (Jalali) calendar. */
object DateConverter {

    /**
     * Months are zero-based on both sides, as in Calendar.MONTH: 2024, 2, 20 (20 March 2024)
     * gives [1403, 0, 1] (1 Farvardin 1403).
     */
    fun toPersian(year: Int, month: Int, day: Int): IntArray {
        val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2 = if (month > 1) year + 1 else year
        var days = 355666 + 365 * year + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                day + daysBefore[month]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        return if (days < 186) {
            intArrayOf(jy, days / 31, 1 + days % 31)
        } else {
            intArrayOf(jy, 6 + (days - 186) / 30, 1 + (days - 186) % 30)
        }
    }
}
