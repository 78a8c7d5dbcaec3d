/*
 * Declaration order fixes each constant's ordinal and values() order, so inserting a constant
 * shifts the ordinals after it.
 */
package bottomsheet

/**
 * What the station sheet shows: nothing, a station header, the station list to choose from, or a
 * station's car share cars or rental car plans (with the no-plan and error views of the latter).
 */
enum class DisplayingType {
    NONE,
    HEADER,
    STATION_SELECT,
    QUANOREX,
    RENTALCAR,
    RENTALCAR_NO_PLAN,
    RENTALCAR_ERROR,
}
