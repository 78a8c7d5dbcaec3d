package com.ixvano.android.dcarshare.model.data

import app.skb.AppPreferences
import java.io.Serializable
import org.koin.core.context.GlobalContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

data class DateTimePickerWithSwitchArgs(
    val startMinimumDateTime: LocalDateTime,
    val startMaximumDateTime: LocalDateTime,
    val returnMinimumDateTime: LocalDateTime,
    val returnMaximumDateTime: LocalDateTime,
    val startDateTime: LocalDateTime,
    val returnDateTime: LocalDateTime,
    val minuteInterval: String,
    val displayStart: Boolean = true
) : Serializable {
    companion object {
        /**
         * Create DateTimePickerWithSwitchArgs based on the current date and time.
         * - startMinimumDateTime
         *   - 15 minutes after the next quarter hour following 'now'
         * - startMaximumDateTime
         *   - 23:00 of the day 120 days later
         * - returnMinimumDateTime
         *   - 15 minutes after the next quarter hour following 'now'
         * - returnMaximumDateTime
         *   - 23:30 of the day 120 days later
         * - startDateTime / returnDateTime
         *   - Moved to the minimum start and the default interval after it when start is earlier
         * - Minute Interval
         */
        fun create(
            start: LocalDateTime,
            end: LocalDateTime,
            displayStart: Boolean = true
        ): DateTimePickerWithSwitchArgs {
            var startDate: LocalDateTime = start
            var endDate: LocalDateTime = end

            val now = LocalDateTime.now()
            val startOfHour = now.truncatedTo(ChronoUnit.HOURS)
            // Rounds up to the next quarter hour, dropping seconds; a time already on a quarter
            // moves a full 15 minutes, so 10:07 gives 10:15 and 10:30 gives 10:45.
            val minuteAfter15 = if (now.minute % 15L == 0L) {
                startOfHour.plusMinutes(now.minute.toLong() + 15)
            } else {
                val remainder = now.minute / 15L
                startOfHour.plusMinutes(15 * remainder + (startOfHour.minute + 15))
            }

            // One more quarter hour, so 10:07 gives a minimum start of 10:30.
            val startMinimumDateTime: LocalDateTime = minuteAfter15.plusMinutes(15)

            // 23:00 of the day 120 days later
            val startMaximumDateTime: LocalDateTime =
                minuteAfter15.plusDays(120).withHour(23).truncatedTo(ChronoUnit.HOURS)

            val returnMinimumDateTime: LocalDateTime = minuteAfter15.plusMinutes(15)

            // 23:30 of the day 120 days later
            val returnMaximumDateTime: LocalDateTime =
                minuteAfter15.plusDays(120).withHour(23).withMinute(30).truncatedTo(ChronoUnit.MINUTES)

            val fifteenMinutesLater = minuteAfter15.plusMinutes(15)
            // The caller's start is compared, but the replacement end ignores the caller's end.
            if (start.isBefore(fifteenMinutesLater)) {
                startDate = fifteenMinutesLater
                // AppPreferences must be registered in Koin before this runs, or the lookup
                // throws.
                val appPreferences = GlobalContext.get().get<AppPreferences>()
                endDate = fifteenMinutesLater.plusMinutes(appPreferences.defaultIntervalMinutes.toLong())
            }

            return DateTimePickerWithSwitchArgs(
                startMinimumDateTime = startMinimumDateTime,
                startMaximumDateTime = startMaximumDateTime,
                returnMinimumDateTime = returnMinimumDateTime,
                returnMaximumDateTime = returnMaximumDateTime,
                startDateTime = startDate,
                returnDateTime = endDate,
                minuteInterval = "15",
                displayStart = displayStart
            )
        }
    }
}
