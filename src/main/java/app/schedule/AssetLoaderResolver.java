/*
 * Holds a list of items, usually one TimeSlotGrid per hour of a day, and turns a booking range
 * into per-hour slot marks and then into contiguous timeline segments. markAvailability needs the
 * list to start with 24 grids, as the kind-1 constructor builds them, because it reads indices 0
 * to 23. buildSegments then reads one grid's slots and merges runs of equal status into minute
 * ranges. The add and addAll methods append to the same list as the constructors fill.
 */
package app.schedule;

import app.skb.SlotStatus;
import app.skb.TimelineSegment;
import app.skb.TimeSlotGrid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public final class AssetLoaderResolver {
    /**
     * Shared by every method; its contents depend on which constructor built the object.
     */
    public final ArrayList items;

    public AssetLoaderResolver(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    // Kind 1 holds one grid per hour of the day.
    public AssetLoaderResolver(int kind, boolean variant) {
        switch (kind) {
            case 1: {
                ArrayList grids = new ArrayList(24);
                for (int hour = 0; hour < 24; hour++) {
                    grids.add(new TimeSlotGrid(hour));
                }
                this.items = grids;
                return;
            }
            // Kind 3 starts empty with the default capacity, and any other kind gets room for 20
            // items but no grids.
            case 3:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList(20);
                return;
        }
    }

    public AssetLoaderResolver(ArrayList arraylist) {
        this.items = arraylist;
    }

    public void add(Object element) {
        this.items.add(element);
    }

    /**
     * Null is ignored; arrays, collections, iterables and iterators are appended in their own
     * order, and any other type throws.
     */
    public void addAll(Object elements) {
        if (elements == null) return;
        if (elements instanceof Object[]) {
            Object[] arr = (Object[]) elements;
            if (arr.length > 0) {
                items.ensureCapacity(items.size() + arr.length);
                java.util.Collections.addAll(items, arr);
            }
        } else if (elements instanceof java.util.Collection<?>) {
            @SuppressWarnings("unchecked")
            java.util.Collection<Object> c = (java.util.Collection<Object>) elements;
            this.items.addAll(c);
        } else if (elements instanceof Iterable<?>) {
            for (Object o : (Iterable<?>) elements) this.items.add(o);
        } else if (elements instanceof Iterator<?>) {
            Iterator<?> it = (Iterator<?>) elements;
            while (it.hasNext()) this.items.add(it.next());
        } else {
            throw new UnsupportedOperationException(
                    "Don't know how to spread " + String.valueOf(elements.getClass()));
        }
    }

    /**
     * Merges the item at dayIndex's slot statuses into segments, each covering 5 minutes per slot,
     * with the last segment always ending at minute 60.
     */
    public ArrayList buildSegments(int dayIndex) {
        ArrayList slots = ((TimeSlotGrid) items.get(dayIndex)).slots;
        // Seeding prev with the first slot means no segment is emitted at index 0; an empty slot
        // list throws here.
        Object prev = slots.get(0);
        int i = 0;
        int start = 0, end = 0;
        ArrayList segments = new ArrayList();
        for (Object obj : slots) {
            SlotStatus curr = (SlotStatus) obj;

            // For statuses A,A,B,…,B over 12 slots, index 2 emits (0, 10, A) and moves start to 2.
            if (curr != prev) {
                end = i;
                segments.add(new TimelineSegment((start*5), (end*5), (SlotStatus) prev));
                start = end;
                prev = curr;
            }
            // At the last index the open run is closed at 60, so the example above ends with (10,
            // 60, B).
            if (i == (CollectionsKt.getLastIndex(slots))) {
                segments.add(new TimelineSegment((start*5), (5*12), (SlotStatus) prev));
            }
            i++;
        }
        return segments;
    }

    /**
     * For each of the 24 grids, sets the slots that fall inside begin to end, then applies
     * markRange for each unavailable pair and for today up to five minutes from now.
     */
    public void markAvailability(LocalDateTime begin, LocalDateTime end, List<Pair<LocalDateTime, LocalDateTime>> unavailable, boolean allowOverlap) {
        LocalDateTime now = LocalDateTime.now();
        // Computed once, so every grid gets the same cut-off.
        LocalDateTime todayStart = LocalDateTime.of(now.getYear(), now.getMonth(), now.getDayOfMonth(), 0, 0);
        LocalDateTime todayEnd = now.plusMinutes(5);
        int i = 0;
        while (i < 24) {
            TimeSlotGrid grid = (TimeSlotGrid) this.items.get(i);
            LocalDate localDateBegin = begin.toLocalDate();
            grid.date = localDateBegin;
            grid.allowOverlap = allowOverlap;

            // (date, hour, minute) of the range bounds
            Triple<LocalDate, Integer, Integer> triple = TimeSlotGrid.toDateHourMinute(begin);
            LocalDate beginDate = triple.getFirst();
            int beginHour = triple.getSecond();
            int beginMin = triple.getThird();
            triple = TimeSlotGrid.toDateHourMinute(end);
            LocalDate endDate = triple.getFirst();
            int endHour = triple.getSecond();
            int endMin = triple.getThird();
            int startMin, endExclusiveMin;
            int currentHour = grid.hour;

            Pair<Integer, Integer> localRange = null;
            // Same-day example with begin 09:20 and end 11:40: hour 9 gets (20, 60), hour 10 gets
            // (0, 60), hour 11 gets (0, 40), and other hours get nothing.
            if (beginDate.equals(endDate)) { // same day
                if (currentHour == beginHour && currentHour == endHour) {
                    localRange = new Pair(beginMin, endMin);
                } else if (currentHour == beginHour) {
                    localRange = new Pair(beginMin, 60);
                } else if (currentHour == endHour) {
                    localRange = new Pair(0, endMin);
                } else if (currentHour > beginHour && currentHour < endHour) {
                    localRange = new Pair(0, 60);
                }
            } else { // multi-day
                // When the dates differ, only begin is used, so every hour from beginHour to 23 is
                // filled.
                if (currentHour == beginHour) {
                    localRange = new Pair(beginMin, 60);
                } else if (currentHour > beginHour) {
                    localRange = new Pair(0, 60);
                }
            }

            if (localRange != null) {
                startMin = localRange.getFirst();
                endExclusiveMin = localRange.getSecond();

                // Integer division floors both bounds, so begin 09:23 starts at slot 4, and end
                // 11:43 stops before slot 8 like 11:40.
                int iStart = startMin/5;
                int iEndExcl = endExclusiveMin/5;
                int j = iStart;
                while (j < iEndExcl) {
                    grid.setSlot(j, true);
                    ++j;
                }
            }
            // These run after setSlot, so their marks are applied last within this grid.
            for (Pair<LocalDateTime, LocalDateTime> unavail : unavailable) {
                grid.markRange(unavail.getFirst(), unavail.getSecond());
            }

            // Today from midnight until five minutes from now
            grid.markRange(todayStart, todayEnd);
            ++i;
        }
    }
}
