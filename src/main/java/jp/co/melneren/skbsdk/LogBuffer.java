/*
 * Appends timestamped lines to a shared in-memory list capped at 3000 entries, dropping the oldest
 * line once the cap is reached.
 */
package jp.co.melneren.skbsdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class LogBuffer {

    public static final List<String> LOG_LINES = Collections.synchronizedList(new ArrayList());

    public static void log(String string) {
        
        // Timestamp in device time zone, millisecond precision, US locale.
        String message = "[" + (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US)).format(new Date()) + "] " + string;
        List list = LOG_LINES;

        if (3000 <= list.size()) { list.remove(0); }

        list.add(message);

    }

}
