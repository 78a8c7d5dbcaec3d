/*
 * Holds no data or logic; the four constants keep their declared order, NONE first.
 */
package app.skb;

/**
 * The state of one five-minute slot of a TimeSlotGrid: not in the asked range, available, taken,
 * or available and taken at once.
 */
public enum SlotStatus {
    NONE,
    AVAILABLE,
    UNAVAILABLE,
    OVERLAP
}
