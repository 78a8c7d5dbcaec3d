/*
 * Null-tolerant helpers for server fields; neither throws on null input.
 */
package app.util

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * Reads the date-time and text fields of the server's answers.
 */
object ResultUtil {

    /** The server's ISO local date-time (2024-05-01T10:00:00), or null when it is absent or unreadable. */
    @JvmStatic
    fun parseDate(text: String?): LocalDateTime? =
        try {
            // Only DateTimeParseException is caught; text with an offset or zone suffix such as
            // "Z" fails LocalDateTime.parse and gives null.
            text?.let { LocalDateTime.parse(it) }
        } catch (e: DateTimeParseException) {
            null
        }

    /** True for a null or empty text. */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
