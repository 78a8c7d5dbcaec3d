/*
 * Serves many unrelated callback roles from one class: each constructor stores a single target
 * object and a kind code, and every method casts target to the type its role needs, so an instance
 * works only for the methods matching how it was built. Only r, v and h branch on kind. The roles
 * include an ASN.1-style byte encoder over a ByteArrayOutputStream, a one-shot latch, call-result
 * forwarding, crash handling and cached settings reading, session tracking over a shared tracker,
 * WebView boundary proxies, menu presenter callbacks, swipe dismissal, a lock wrapper and a
 * builder that returns itself.
 */
package app.core;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONObject;

import X2.A1_2;
import X2.P_2;
import X2.Y_2;
import X2.e1_2;
import X2.j0_2;
import X2.r1_2;

public class DelegatingHandler implements A1_2, Z5.e_2, Y8.n_2, X.r_2, Y6.c_2, b1.s, k8.s, c3.e_2, c3.d_2, c3.b_2, e4.a_2, ia.g_2, p.e0_2, k3.a_2, o.v_2, p.n_2 {

    /**
     * Its runtime type depends on the constructor; calling a method from another role throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    /**
     * Kind 11 gets a latch with count 1 that c, n0 and d release; every other kind gets a W.u_2
     * built with 12.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11 -> this.target = new CountDownLatch(1);
            default -> this.target = new W.u_2(12);
        }
    }

    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DelegatingHandler(WorkDatabase workDatabase) {
        this.kind = 24;
        W7.j_2.e(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Kind 26: the target is the settings file read by readCachedSettings, inside the directory
     * held in settingsDirectory.d.
     */
    public DelegatingHandler(m4.c_2 settingsDirectory) {
        this.kind = 26;
        this.target = new File((File) settingsDirectory.d, "com.crashlytics.settings.json");
    }

    public DelegatingHandler(Lock lock) {
        this.kind = 4;
        W7.j_2.e(lock, "lock");
        this.target = lock;
    }

    public DelegatingHandler(TextView view) {
        this.kind = 29;
        this.target = new p0.g_2(view);
    }

    /**
     * For kind 19, response.a.e() picks between complete with the body response.b and
     * completeExceptionally with an ia.n_2 built from the whole response; other kinds pass the
     * response unchanged to the target's g.
     */
    @Override
    public void r(ia.d_2 call, ia.P_2 response) {
        switch (kind) {
            case 19 -> {
                if (response.a.e()) {
                    ((ia.h_2) target).complete(response.b);
                } else {
                    ((ia.h_2) target).completeExceptionally(new ia.n_2(response));
                }
            }
            default -> {
                W7.j_2.e(call, "call");
                ((m9.k) target).g(response);
            }
        }
    }

    /**
     * Failure counterpart of r: kind 19 fails the target with the throwable itself, while other
     * kinds convert it through d1.s.t and pass it to the same g, so g receives both outcomes.
     */
    @Override
    public void v(ia.d_2 call, Throwable throwable) {
        switch (kind) {
            case 19 -> ((ia.h_2) target).completeExceptionally(throwable);
            default -> {
                W7.j_2.e(call, "call");
                I7.i_2 failure = d1.s.t(throwable);
                ((m9.k) target).g(failure);
            }
        }
    }

    public void writeByte(int i) throws IOException {
        ((ByteArrayOutputStream) target).write(i);
    }

    /**
     * Writes one element as tag, length, then content, in ASN.1 definite-length form; readers rely
     * on the length to find where the content ends.
     */
    public void writeEncoded(int i, byte[] bytes) throws IOException {
        writeByte(i);
        writeLength(bytes.length);
        ((ByteArrayOutputStream) target).write(bytes);
    }

    /**
     * The encoder shares this handler's buffer, so what value.p writes follows the bytes already
     * written; c is set before p runs.
     */
    public void encodeObject(f6.q_2 value) throws IOException {
        f6.o_2 encoder = new f6.o_2(16, (ByteArrayOutputStream) target);
        encoder.c = true;

        value.p(encoder);
    }

    /**
     * Lengths up to 127 take one byte; longer ones take a prefix of 0x80 plus the count of length
     * bytes, then those bytes most significant first. For 300 (0x012C) the loop counts 2 bytes,
     * giving 0x82, 0x01, 0x2C.
     */
    public void writeLength(int length) throws IOException {
        if (length > 127) {
            int loops = 1;
            int bits = length;
            while ((bits >>>= 8) != 0) {
                loops++;
            }
            writeByte((byte) (loops | 0x80));

            int shift = (loops - 1) * 8;
            while (shift >= 0) {
                writeByte((byte) (length >> shift));
                shift -= 8;
            }
        } else {
            writeByte((byte) length);
        }
    }

    public void writeObject(f6.d_2 value) throws IOException {
        if (value == null) {
            throw new IOException("null object detected");
        }
        value.e().p(this);
    }

    /**
     * Tag numbers below 31 share one byte with the class bits; larger ones set the five low bits
     * (0x1f) and follow with the number, in one byte below 128, otherwise in 7-bit groups with
     * 0x80 on every group but the last. Tag 200 gives class|0x1f, 0x81, 0x48.
     */
    public void writeTag(int _class, int tagNo) throws IOException {
        if (tagNo < 31) {
            writeByte(_class | tagNo);
        } else {
            int tagBase = _class | 0x1f;
            writeByte(tagBase);
            if (tagNo < 128) {
                writeByte(tagNo);
            } else {
                // Five slots cover the 7-bit groups of any non-negative int; filling from the end
                // puts the group without 0x80 last.
                byte[] stack = new byte[5];
                int pos = stack.length - 1;
                stack[pos--] = (byte) (tagNo & 0x7f);
                do {
                    stack[pos--] = (byte) ((tagNo >>= 7) & 0x7f | 0x80);
                } while (tagNo > 127);
                ((ByteArrayOutputStream) target).write(stack, pos + 1, stack.length - pos - 1);
            }
        }
    }

    /**
     * An empty origin drops the event, logging its name only when eventHost.l is set; otherwise
     * origin, name and bundle are packed into an L6.a_2 and handed to eventHost.E().y1.
     */
    @Override
    public void l(String origin, String name, Bundle bundle) {
        r1_2 eventHost = (r1_2) target;
        if (TextUtils.isEmpty(origin)) {
            j0_2 measurement = eventHost.l;
            if (measurement != null) {
                P_2 log = measurement.i;
                j0_2.f(log);
                log.g.b(name, "AppId not known when logging event");
            }
            return;
        }
        eventHost.E().y1(new L6.a_2(this, origin, name, bundle, 9));
    }

    public void putValue(String key, String value) {
        W7.j_2.e(value, "value");
        g4.r_2 dataCollectionController = ((c4.b_2) target).a;
        dataCollectionController.o.a.a(new W4.g_2(dataCollectionController, key, value, 2));
    }

    /**
     * Runs under the crashlytics object's monitor, so concurrent uncaught exceptions are handled
     * one at a time; the crash task is chained onto the helper's current task and g4.A_2.a is
     * called on it, with every Exception logged and none rethrown.
     */
    public void handleUncaughtException(D6.D_2 settingsProvider, Thread exceptionThread, Throwable exception) {
        g4.n_2 crashlytics = (g4.n_2) target;
        synchronized (crashlytics) {
            String msg = "Handling uncaught exception \"" + exception + "\" from thread " + exceptionThread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", msg, null);
            }

            // Holds milliseconds since the epoch, as System.currentTimeMillis returns.
            long timestampSeconds = System.currentTimeMillis();
            h4.b_2 dataCollectionHelper = crashlytics.e.a;
            g4.l crashTask = new g4.l(crashlytics, timestampSeconds, exception, exceptionThread, settingsProvider);
            c3.o_2 backgroundTask;
            // Reading c, chaining onto it and storing the result must be one step under b, or two
            // threads could chain onto the same predecessor and one new task would drop out of the
            // stored chain.
            synchronized (dataCollectionHelper.b) {
                backgroundTask = dataCollectionHelper.c = dataCollectionHelper.c.g(dataCollectionHelper.a, new A4.r_2(26, crashTask));
            }
            try {
                g4.A_2.a(backgroundTask);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Returns the parsed file only when it exists and parses; a missing file or any exception
     * yields null, since settings is assigned only after parsing succeeds. The finally block runs
     * even when no stream was opened.
     */
    public JSONObject readCachedSettings() {
        JSONObject settings = null;
        loaded:
        {
            FileInputStream fileInputStream = null;

            try {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
                }

                File settingsFile = (File) target;
                if (settingsFile.exists()) {
                    fileInputStream = new FileInputStream(settingsFile);
                    String result = g4.h_2.i(fileInputStream);
                    settings = new JSONObject(result);
                    break loaded;
                }

                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                break loaded;
            } finally {
                g4.h_2.b(fileInputStream, "Error while closing settings cache file.");
            }

            return null;
        }

        return settings;
    }

    /**
     * The result of N9.a_2.d is cast to the boundary interface, as in getWebkitToCompatConverter.
     */
    @Override
    public StaticsBoundaryInterface getStatics() {
        Class boundaryClass = StaticsBoundaryInterface.class;
        InvocationHandler handler = ((WebViewProviderFactoryBoundaryInterface) target).getStatics();
        Object proxy = N9.a_2.d(boundaryClass, handler);
        return (StaticsBoundaryInterface) proxy;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        Class boundaryClass = WebkitToCompatConverterBoundaryInterface.class;
        InvocationHandler handler = ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter();
        Object proxy = N9.a_2.d(boundaryClass, handler);
        return (WebkitToCompatConverterBoundaryInterface) proxy;
    }

    @Override
    public String[] i() {
        String[] features = ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
        return features;
    }

    /**
     * True only when measurement.b is empty and the log's x1(3) is true; a non-empty b returns
     * false without consulting the log.
     */
    public boolean shouldLogDebug() {
        j0_2 measurement = (j0_2) target;
        if (TextUtils.isEmpty(measurement.b)) {
            P_2 log = measurement.i;
            j0_2.f(log);
            if (log.x1(3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only when prefs.u1 accepts the current time is the n flag set and the process checked; a
     * session starts only at IMPORTANCE_FOREGROUND, so a background process keeps the flag set for
     * a later updateSession.
     */
    public void checkForegroundSession() {
        e1_2 tracker = (e1_2) target;
        tracker.p1();
        Y_2 prefs = tracker.n1();
        j0_2 measurement = (j0_2) tracker.b;
        measurement.n.getClass();
        if (prefs.u1(System.currentTimeMillis())) {
            tracker.n1().n.a(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.r().o.c("Detected application was in foreground");
                measurement.n.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * The timestamp is always stored in r; a session starts when the n flag is set, whether this
     * call set it or an earlier one left it set.
     */
    public void updateSession(long timestamp, boolean flag) {
        e1_2 tracker = (e1_2) target;
        tracker.p1();
        tracker.w1();
        if (tracker.n1().u1(timestamp)) {
            tracker.n1().n.a(true);
            ((j0_2) tracker.b).l().y1();
        }
        tracker.n1().r.b(timestamp);
        if (tracker.n1().n.b()) {
            startSession(timestamp);
        }
    }

    /**
     * Does nothing unless measurement.g() is true. Otherwise it stores the timestamp, sets _sid
     * and the s preference to whole seconds, clears the n flag so updateSession will not restart
     * the session, logs _s, and logs _ssr with _ffr only when x.s() is non-empty.
     */
    public void startSession(long timestamp) {
        e1_2 tracker = (e1_2) target;
        tracker.p1();
        j0_2 measurement = (j0_2) tracker.b;
        if (!measurement.g()) return;

        tracker.n1().r.b(timestamp);
        measurement.n.getClass();

        long millisStartOfRealTime = SystemClock.elapsedRealtime();
        tracker.r().o.b(millisStartOfRealTime, "Session started, time");
        // Integer division truncates: 12345678 ms becomes 12345 s.
        long secondsFromEpoch = timestamp / 1000L;

        tracker.q1().x1(timestamp, secondsFromEpoch, "auto", "_sid");
        tracker.n1().s.b(secondsFromEpoch);
        tracker.n1().n.a(false);

        Bundle sessionBundle = new Bundle();
        sessionBundle.putLong("_sid", secondsFromEpoch);
        tracker.q1().w1(timestamp, sessionBundle, "auto", "_s");

        String appInstanceId = tracker.n1().x.s();
        if (!TextUtils.isEmpty(appInstanceId)) {
            Bundle bundle = new Bundle();
            bundle.putString("_ffr", appInstanceId);
            tracker.q1().w1(timestamp, bundle, "auto", "_ssr");
        }

    }

    @Override
    public void x(Bundle bundle) {
        ((X3.d_2) target).f("clx", "_ae", bundle);
    }

    /**
     * Both stream factories wrap the same buffer and differ only in the second argument, 0 here
     * and 1 in createFlaggedStream.
     */
    public f6.V_2 createStream() {
        return new f6.V_2((ByteArrayOutputStream) target, 0);
    }

    public f6.V_2 createFlaggedStream() {
        return new f6.V_2((ByteArrayOutputStream) target, 1);
    }

    /**
     * The presenter's own c returns false; any other k must be an o.C_2, since its A.a is stored
     * in presenter.y before presenter.e, if set, decides the result.
     */
    @Override
    public boolean s(o.k k) {
        p.k presenter = (p.k) this.target;
        if (k == presenter.c) {
            return false;
        } else {
            presenter.y = ((o.C_2) k).A.a;
            o.v_2 callback = presenter.e;
            return callback != null ? callback.s(k) : false;
        }
    }

    /**
     * An o.C_2 first gets c(false) on its z.k(); the close then goes to presenter.e when one is
     * set.
     */
    @Override
    public void e(o.k k, boolean allMenusAreClosing) {
        if (k instanceof o.C_2) {
            ((o.C_2) k).z.k().c(false);
        }

        p.k presenter = (p.k) this.target;
        o.v_2 callback = presenter.e;
        if (callback != null) {
            callback.e(k, allMenusAreClosing);
        }

    }

    /**
     * Kind 5 moves the target's pager to the item before the passed view's current item, only when
     * that pager's r is set, and returns true either way; other kinds shift an accepted view one
     * full width and make it transparent.
     */
    @Override
    public boolean h(View view) {
        switch(this.kind) {
            case 5:
                int curItem = ((ViewPager2)view).getCurrentItem() - 1;
                ViewPager2 vp = (ViewPager2)((W4.v_2)this.target).e;
                if (vp.r) {
                    vp.c(curItem, true);
                }

                return true;
            default:
                SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.target;
                boolean dismissed;
                if (behavior.v(view)) {
                    WeakHashMap viewMap = W.P_2.a;
                    boolean isRtl = view.getLayoutDirection() == 1;
                    int d = behavior.d;
                    byte direction;
                    // Layout direction 1 is right-to-left; with d 0 in LTR and width 200,
                    // direction is 1 and the view moves 200 pixels right.
                    if (d == 0 && isRtl || d == 1 && !isRtl) {
                        direction = -1;
                    } else {
                        direction = 1;
                    }

                    int width = view.getWidth();
                    view.offsetLeftAndRight(direction * width);
                    view.setAlpha(0.0F);
                    dismissed = true;
                } else {
                    dismissed = false;
                }

                return dismissed;
        }
    }

    @Override
    public void lock() {
        ((Lock) target).lock();
    }

    @Override
    public void unlock() {
        ((Lock) target).unlock();
    }

    @Override
    public k8.t_2 a() {
        return (b9.b_2) target;
    }

    /**
     * Sorts the list in place with the target as comparator and returns the same instance.
     */
    @Override
    public Object apply(Object value) {
        List list = (List)value;
        Collections.sort(list, (K4.w_2)this.target);
        return list;
    }

    /**
     * The latch starts at 1, so whichever of c, n0 or d runs first releases waiting threads; later
     * calls leave the count at zero.
     */
    @Override
    public void c(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void n0(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void d() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Every builder method from here on returns this and stores nothing; some first pass their
     * argument and its name to W7.j_2.e or V5.t_2.q.
     */
    @Override
    public k8.s t() {
        return this;
    }

    @Override
    public k8.s b(I8.f_2 name) {
        W7.j_2.e(name, "name");
        return this;
    }

    @Override
    public k8.s o() {
        return this;
    }

    @Override
    public k8.s f(l8.h_2 additionalAnnotations) {
        W7.j_2.e(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public k8.s k(List list) {
        return this;
    }

    @Override
    public k8.s m(Z8.v_2 type) {
        W7.j_2.e(type, "type");
        return this;
    }

    @Override
    public k8.s j(k8.e_2 owner) {
        W7.j_2.e(owner, "owner");
        return this;
    }

    @Override
    public k8.s n(k8.n_2 visibility) {
        W7.j_2.e(visibility, "visibility");
        return this;
    }

    @Override
    public k8.s z() {
        return this;
    }

    @Override
    public k8.s y() {
        return this;
    }

    @Override
    public k8.s p() {
        return this;
    }

    @Override
    public k8.s u(int modality) {
        V5.t_2.q("modality", modality);
        return this;
    }

    @Override
    public k8.s g() {
        return this;
    }

    @Override
    public k8.s w(n8.v_2 value) {
        return this;
    }

    @Override
    public k8.s A() {
        return this;
    }

    @Override
    public k8.s q(int kind) {
        V5.t_2.q("kind", kind);
        return this;
    }
}
