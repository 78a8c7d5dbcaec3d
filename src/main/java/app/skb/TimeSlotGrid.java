/*
 * Models one hour of one day as twelve five-minute slots, all starting as NONE, and marks which of
 * them a booked range covers. A caller sets date and then calls markRange once per range.
 * markRange clips the range to this date and hour, turns the remaining minutes into slot indexes
 * and marks each one unavailable through setSlot. setSlot derives a slot's next status from its
 * current one, so marking order matters: with allowOverlap false, a slot that was AVAILABLE
 * becomes OVERLAP when a range covers it.
 */
package app.skb;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotGrid {
    /**
     * Stays null until set from outside; while it is null, markRange does nothing.
     */
    public LocalDate date;
    /**
     * Hour of day, 0 to 23 as LocalDateTime reports it, that this grid stands for.
     */
    public final int hour;
    /**
     * Twelve entries, with index n covering minutes 5n to 5n+4; the list is final, but its entries
     * change.
     */
    public final ArrayList slots;
    public boolean allowOverlap;

    public TimeSlotGrid(int hour) {
        this.hour = hour;
        ArrayList arrayList = new ArrayList(12);
        for (int i = 0; i < 12; i++) {
            arrayList.add(SlotStatus.NONE);
        }
        this.slots = arrayList;
    }

    /**
     * Splits a date-time into date, hour and minute; seconds and smaller units are dropped.
     */
    public static Triple<LocalDate, Integer, Integer> toDateHourMinute(LocalDateTime localDateTime) {
        return new Triple<>(localDateTime.toLocalDate(), Integer.valueOf(localDateTime.getHour()), Integer.valueOf(localDateTime.getMinute()));
    }

    // Marks the five-minute slots of this hour that fall inside the given range as taken.
    public final void markRange(LocalDateTime beginDateTime, LocalDateTime endDateTime) {
        Pair<Integer, Integer> range;
        Intrinsics.checkNotNullParameter(beginDateTime, "beginDateTime");
        Intrinsics.checkNotNullParameter(endDateTime, "endDateTime");
        if (this.date == null) {
            return;
        }
        Triple<LocalDate, Integer, Integer> dateHourMinute = toDateHourMinute(beginDateTime);
        LocalDate beginDate = dateHourMinute.getFirst();
        int beginHour = ((Number) dateHourMinute.getSecond()).intValue();
        int beginMinute = ((Number) dateHourMinute.getThird()).intValue();
        Triple<LocalDate, Integer, Integer> dateHourMinute2 = toDateHourMinute(endDateTime);
        LocalDate endDate = dateHourMinute2.getFirst();
        int endHour = ((Number) dateHourMinute2.getSecond()).intValue();
        int endMinute = ((Number) dateHourMinute2.getThird()).intValue();
        LocalDate localDate3 = this.date;
        if (localDate3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        } else if (beginDate.isAfter(localDate3)) {
            return;
        } else {
            LocalDate localDate4 = this.date;
            if (localDate4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("date");
                throw null;
            } else if (endDate.isBefore(localDate4)) {
                return;
            } else {
                // A same-day range here must lie on this date. Example with hour 10: 10:15 to
                // 10:40 gives minutes 15 to 40; 09:30 to 10:40 gives 0 to 40; 09:30 to 12:00 gives
                // 0 to 60; 11:00 to 12:00 gives no range.
                if (beginDate.equals(endDate)) {
                    int gridHour = this.hour;
                    if (gridHour == beginHour && gridHour == endHour) {
                        range = new Pair<>(Integer.valueOf(beginMinute), Integer.valueOf(endMinute));
                    } else if (gridHour == beginHour) {
                        range = new Pair<>(Integer.valueOf(beginMinute), 60);
                    } else if (gridHour == endHour) {
                        range = new Pair<>(0, Integer.valueOf(endMinute));
                    } else {
                        int nextHour = beginHour + 1;
                        range = (nextHour <= gridHour && gridHour < endHour) ? new Pair<>(0, 60) : null;
                    }
                } else {
                    LocalDate localDate5 = this.date;
                    if (localDate5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("date");
                        throw null;
                    } else if (beginDate.isBefore(localDate5)) {
                        LocalDate localDate6 = this.date;
                        if (localDate6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("date");
                            throw null;
                        } else if (endDate.isAfter(localDate6)) {
                            range = new Pair<>(0, 60);
                        } else {
                            LocalDate localDate7 = this.date;
                            if (localDate7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("date");
                                throw null;
                            }
                            int gridHour = this.hour;
                            if (gridHour == endHour) {
                                range = new Pair<>(0, Integer.valueOf(endMinute));
                            } else if (gridHour < endHour) {
                                range = new Pair<>(0, 60);
                            } else {
                                range = null;
                            }
                        }
                    } else {
                        LocalDate localDate8 = this.date;
                        if (localDate8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("date");
                            throw null;
                        } else if (endDate.isAfter(localDate8)) {
                            // The range begins on this date and runs past it: the start hour is
                            // covered from beginMinute, and later hours are whole.
                            int gridHour = this.hour;
                            if (gridHour == beginHour) {
                                range = new Pair<>(Integer.valueOf(beginMinute), 60);
                            } else if (gridHour > beginHour) {
                                range = new Pair<>(0, 60);
                            } else {
                                range = null;
                            }
                        } else {
                            range = null;
                        }
                    }
                }
                if (range != null) {
                    // Minutes become slot indexes by dividing by 5, with the start inclusive and
                    // the end exclusive. Example: 10:13 to 10:42 gives slots 2 through 7, so 10:10
                    // is marked and 10:40 is not; a full hour gives slots 0 through 11.
                    int slot = ((Number) range.getFirst()).intValue() / 5;
                    int endSlot = ((Number) range.getSecond()).intValue() / 5;
                    while (slot < endSlot) {
                        setSlot(slot, false);
                        slot++;
                    }
                }
            }
        }
    }

    public final void setSlot(int index, boolean available) {
        // Indexes of 12 or more are ignored; a negative index makes the list throw.
        if (index >= this.slots.size()) {
            return;
        }
        SlotStatus current = (SlotStatus) this.slots.get(index);
        SlotStatus next;
        if (available) {
            next = SlotStatus.AVAILABLE;
        } else {
            // Marking a NONE or UNAVAILABLE slot makes it UNAVAILABLE, while an AVAILABLE or
            // OVERLAP slot stays AVAILABLE when allowOverlap is true.
            next = SlotStatus.AVAILABLE;
            if (current != next && current != SlotStatus.OVERLAP) {
                next = SlotStatus.UNAVAILABLE;
            } else if (!this.allowOverlap) {
                // The slot was already available or overlapping, so it now overlaps
                next = SlotStatus.OVERLAP;
            }
        }
        this.slots.set(index, next);
    }
}
