/*
 * Manages log files kept in the app's private "skblog" directory. Writing, uploading and deleting
 * each run through withContext on the IO dispatcher. Every suspend entry point returns
 * COROUTINE_SUSPENDED when that call suspends and Unit otherwise. The two static helpers either
 * rewrite a log file in place or read one into its text and a list of lines, and both feed the
 * file contents through LineHandler.
 */
package app.skb;

import android.content.Context;

import app.quanorex.SkbRequestService;
import app.core.Logger;
import app.text.LineHandler;

import com.ixvano.android.dcarshare.common.SkbLogFormat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class LogFileManager {
    public final SkbRequestService config;
    public final SimpleDateFormat dateFormat;
    public final Context context;
    public final AppPreferences settings;
    public final Mutex logProcessor = MutexKt.Mutex(false);

    public LogFileManager(SkbRequestService skbRequestService, AppPreferences appPreferences, Context context) {
        this.config = skbRequestService;
        this.settings = appPreferences;
        this.context = context;
        // The pattern gives millisecond precision with a 24-hour clock and Japanese locale rules.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.JAPAN);
    }

    public final File getLogFile(String str) {
        // Mode 0 asks for a private directory, and the name is appended after a slash, so "a.log"
        // maps to <skblog dir>/a.log and a null name becomes a file literally named null.
        return new File(this.context.getDir("skblog", 0).getAbsolutePath() + "/" + str);
    }

    public final Object clearLogs(Continuation<? super Unit> continuation) {
        LogUploader uploader = new LogUploader(this);
        Function2<CoroutineScope, Continuation<? super Unit>, Object> upload = (scope, cont) -> uploader.upload(cont);
        Object B3 = BuildersKt.withContext(Dispatchers.getIO(), upload, continuation);
        // Passes the suspension marker back so the caller suspends too; any other result means the
        // upload finished, and Unit is returned.
        return B3 == CoroutineSingletons.COROUTINE_SUSPENDED ? B3 : Unit.INSTANCE;
    }

    public final Object deleteLogs(Continuation<? super Unit> continuation) {
        Object B3 = BuildersKt.withContext(Dispatchers.getIO(), new LogFileDeleteJob(this, null), continuation);
        return B3 == CoroutineSingletons.COROUTINE_SUSPENDED ? B3 : Unit.INSTANCE;
    }

    public final Object writeLog(SkbLogFormat skbLogFormat, Object[] objArr, Continuation<? super Unit> continuation) {
        LogWriter writer = new LogWriter(this, skbLogFormat, objArr);
        Function2<CoroutineScope, Continuation<? super Unit>, Object> write = (scope, cont) -> writer.write(cont);
        Object B3 = BuildersKt.withContext(Dispatchers.getIO(), write, continuation);
        return B3 == CoroutineSingletons.COROUTINE_SUSPENDED ? B3 : Unit.INSTANCE;
    }

    public static final void appendLogFile(LogFileManager logFileManager, String str, List<String> list) {
        try {
            File logFile = logFileManager.getLogFile(str);
            if (!logFile.exists()) {
                Logger.logError(new Object[0]);
                return;
            }
            StringBuilder sb = new StringBuilder();
            // The whole file is read into sb before the delete below, because the new content is
            // written back to the same path.
            TextStreamsKt.forEachLine(new BufferedReader(new FileReader(logFile)), new LineHandler(list, 4, sb));
            if (!logFile.delete()) {
                Logger.logError(new Object[0]);
            }
            try {
                // An empty result leaves the file deleted and only logs; otherwise the file is
                // recreated and sb is appended to it.
                if (sb.length() > 0) {
                    if (!logFile.exists() && !logFile.createNewFile()) {
                        Logger.logError(new Object[0]);
                    }
                    new BufferedWriter(new FileWriter(logFile, true)).append((CharSequence) sb).close();
                    return;
                }
                Logger.logInfo(new Object[0]);
            } catch (IOException e3) {
                Logger.logError(new Object[0]);
            }
        } catch (Throwable th) {
            // Written as throw so the compiler treats this branch as ending; sneakyThrow never
            // returns normally, so the original throwable, such as a FileNotFoundException,
            // escapes unwrapped.
            throw sneakyThrow(th);
        }
    }

    public static final Pair<String, List<String>> readLogFile(LogFileManager logFileManager, File file) throws IOException {
        // Acts as a null check on the manager, throwing NullPointerException when it is null.
        logFileManager.getClass();
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
        ArrayList<String> arrayList = new ArrayList<>();
        TextStreamsKt.forEachLine(bufferedReader, new LineHandler(arrayList, 5, sb));
        bufferedReader.close();
        String sb2 = sb.toString();
        // The first value holds the text LineHandler collected into sb and the second the list it
        // filled; an IOException while reading propagates to the caller.
        return new Pair<>(sb2, arrayList);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
