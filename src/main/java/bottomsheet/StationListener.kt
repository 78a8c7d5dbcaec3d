package bottomsheet

/**
 * The owner of a station sheet; the sheet reaches its home screen through it.
 */
interface StationListener
