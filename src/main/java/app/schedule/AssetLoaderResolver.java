package app.schedule;

import asset.AssetPathHandler;
import asset.PathMatcherEntry;
import loader.AssetReader;
import app.skb.ScheduleEntry;
import app.skb.TimelineSegment;
import app.skb.TimeSlotGrid;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public final class AssetLoaderResolver {
    public final ArrayList items;

    public AssetLoaderResolver(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    // Kind 1 holds one grid per hour of the day.
    public AssetLoaderResolver(int kind, boolean variant) {
        // markAvailability expects kind 1, with grid i at index i for hours 0 to 23.
        switch (kind) {
            case 1: {
                ArrayList grids = new ArrayList(24);
                for (int hour = 0; hour < 24; hour++) {
                    grids.add(new TimeSlotGrid(hour));
                }
                this.items = grids;
                return;
            }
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

    public void addAll(Object elements) {
        // A null input adds nothing. Types other than arrays, collections, iterables and iterators
        // throw.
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
     * Merges runs of identical entries, compared by reference, into segments measured in minutes,
     * at 5 minutes per slot. The grid must hold at least one slot. For example, four slots of A
     * then eight of B give (0,20,A) and (20,60,B).
     */
    public ArrayList buildSegments(int dayIndex) {
        ArrayList slots = ((TimeSlotGrid) items.get(dayIndex)).slots;
        Object prev = slots.get(0);
        int i = 0;
        int start = 0, end = 0;
        ArrayList segments = new ArrayList();
        for (Object obj : slots) {
            ScheduleEntry curr = (ScheduleEntry) obj;

            if (curr != prev) {
                end = i;
                segments.add(new TimelineSegment((start*5), (end*5), (ScheduleEntry) prev));
                start = end;
                prev = curr;
            }
            // The last run always closes at minute 60. If the entry changes on the last slot, two
            // segments are added in that pass.
            if (i == (CollectionsKt.getLastIndex(slots))) {
                segments.add(new TimelineSegment((start*5), (5*12), (ScheduleEntry) prev));
            }
            i++;
        }
        return segments;
    }

    public void markAvailability(LocalDateTime begin, LocalDateTime end, List<Pair<LocalDateTime, LocalDateTime>> unavailable, boolean allowOverlap) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime todayStart = LocalDateTime.of(now.getYear(), now.getMonth(), now.getDayOfMonth(), 0, 0);
        LocalDateTime todayEnd = now.plusMinutes(5);
        int i = 0;
        // Every one of the 24 grids is stamped with begin's date and gets the same ranges.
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
                if (currentHour == beginHour) {
                    localRange = new Pair(beginMin, 60);
                } else if (currentHour > beginHour) {
                    localRange = new Pair(0, 60);
                }
            }

            if (localRange != null) {
                startMin = localRange.getFirst();
                endExclusiveMin = localRange.getSecond();

                // Minutes are floored to 5-minute slots, with the end slot exclusive. For example,
                // minutes 7 to 23 set slots 1 to 3.
                int iStart = startMin/5;
                int iEndExcl = endExclusiveMin/5;
                int j = iStart;
                while (j < iEndExcl) {
                    grid.setSlot(j, true);
                    ++j;
                }
            }
            // These ranges and the cutoff below are applied after this hour's slots are set.
            for (Pair<LocalDateTime, LocalDateTime> unavail : unavailable) {
                grid.markRange(unavail.getFirst(), unavail.getSecond());
            }

            // Today from midnight until five minutes from now
            grid.markRange(todayStart, todayEnd);
            ++i;
        }
    }

    public WebResourceResponse shouldInterceptRequest(Uri url) {
        Iterator itr = this.items.iterator();
        AssetPathHandler handler;
        String prefix;
        // The first entry in list order that matches wins. Null tells the WebView to handle the
        // request itself.
        do {
            handler = null;
            if (!itr.hasNext()) {
                return null;
            }
            PathMatcherEntry item = (PathMatcherEntry) itr.next();
            prefix = item.prefix;
            if (!url.getScheme().equals("http") && (url.getScheme().equals("http") || url.getScheme().equals("https"))
                    && url.getAuthority().equals(item.authority) && url.getPath().startsWith(prefix)) {
                handler = item.handler;
            }
        } while (handler == null);
        String path = url.getPath().replaceFirst(prefix, "");
        WebResourceResponse response;
        switch (handler.kind) {
            case 0:
                try {
                    AssetReader reader = handler.reader;
                    String assetPath;
                    // A leading slash is dropped because asset paths are relative, but a path of
                    // just "/" is kept.
                    if (path.length() > 1 && path.charAt(0) == '/') {
                        assetPath = path.substring(1);
                    } else {
                        assetPath = path;
                    }
                    // Mode 2 is AssetManager.ACCESS_STREAMING.
                    InputStream stream = reader.context.getAssets().open(assetPath, 2);
                    // .svgz assets are gzip-compressed, so they are inflated before being served.
                    InputStream input = assetPath.endsWith(".svgz") ? new GZIPInputStream(stream) : stream;
                    String mimeType = AssetReader.mimeTypeOf(path);
                    response = new WebResourceResponse(mimeType, null, input);
                    break;
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
                    // A response with a null stream is returned instead of null, so a failed
                    // lookup still counts as handled.
                    response = new WebResourceResponse(null, null, null);
                    break;
                }
            default:
                try {
                    InputStream stream = handler.reader.openResource(path);
                    String mimeType = AssetReader.mimeTypeOf(path);
                    response = new WebResourceResponse(mimeType, null, stream);
                    break;
                } catch (Resources.NotFoundException e) {
                    Log.e("WebViewAssetLoader", "Resource not found from the path: " + path, e);
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening resource from the path: " + path, e);
                }
                response = new WebResourceResponse(null, null, null);
                break;
        }
        return response;
    }
}
