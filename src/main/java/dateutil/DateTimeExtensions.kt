package dateutil

import org.threeten.bp.LocalDateTime

/**
 * Reads a date and time as the API gives it (ISO, e.g. 2024-05-01T10:00); null stays null and
 * text that is no date throws.
 */
fun String?.toLocalDateTime(): LocalDateTime? = this?.let { LocalDateTime.parse(it) }
