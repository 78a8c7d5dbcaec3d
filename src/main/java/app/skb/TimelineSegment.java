/*
 * Immutable value for one piece of a drawn timeline: a start minute, an end minute and a
 * SlotStatus. Equality, hashing and text are built from all three fields.
 */
package app.skb;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineSegment {
    public final int endMinute;
    public final SlotStatus status;
    public final int startMinute;

    public TimelineSegment(int startMinute, int endMinute, SlotStatus slotStatus) {
        // status must be non-null; the minutes are stored without any range or order check.
        Intrinsics.checkNotNullParameter(slotStatus, "status");
        this.startMinute = startMinute;
        this.endMinute = endMinute;
        this.status = slotStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineSegment)) {
            return false;
        }
        TimelineSegment timelineSegment = (TimelineSegment) obj;
        return this.startMinute == timelineSegment.startMinute && this.endMinute == timelineSegment.endMinute && this.status == timelineSegment.status;
    }

    @Override
    public final int hashCode() {
        // Combines start, end and then status with multiplier 31, over the same fields that equals
        // compares.
        return this.status.hashCode() + (Integer.hashCode(this.startMinute) * 31 + Integer.hashCode(this.endMinute)) * 31;
    }

    @Override
    public final String toString() {
        // The text names TimelineDataForDraw rather than this class, so logs must be searched for
        // that label.
        return "TimelineDataForDraw(startMinute=" + this.startMinute + ", endMinute=" + this.endMinute + ", status=" + this.status + ")";
    }
}
