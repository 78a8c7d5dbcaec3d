/*
 * Runs one of many small jobs picked by the integer type, always against the same target object,
 * which each branch casts to the one type it expects; a target of another type fails with
 * ClassCastException. Short jobs run inline in run. Key writing, emoji font loading, delegated
 * work start, stream closing and update publishing live in private helpers that read target
 * themselves. The delegated work path registers follow-up runnables, a TaskRunnable of type 25 and
 * an AuthRunnable of type 26, so one job can lead to others. Several branches lock the target or
 * one of its fields, and their guarantees hold only against code that takes the same lock.
 */
package app.task;

import navigation.DateTimePickerWithSwitchFragmentArgs;

import sync.SessionMonitor;
import sync.SyncCallback;
import sync.SyncController;

import app.session.IntentBindRequest;
import app.session.Reflection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.J_2;
import androidx.lifecycle.K_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.work.DelegateWorker;
import app.work.FailureResult;
import app.work.RetryResult;
import app.work.WorkLogger;
import app.work.WorkerCreator;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import runtime.ResultUtil;
import runtime.WorkManagerHelper;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import storage.ConstraintTrackers;
import storage.MetadataReader;
import storage.SessionHolder;
import storage.WorkSpec;
import storage.WorkSpecStore;

import coroutines.CancellableJob;
import coroutines.TaskDispatcher;

import emoji.FontMetadataLoader;

import res.PendingAction;
import res.StringResources;

import support.TaskRunnable;

import keys.KeyValueStore;
import persist.KeyMap;
import persist.MetadataWriter;
import common.SessionBinding;

import fonts.FontEntry;
import tracing.TraceSupport;
import typeface.TypefaceFactory;
import mapping.FileMapper;

import futures.CancellationMarker;
import futures.PendingResult;
import futures.SettableResult;

import constraints.WorkerTags;
import tracking.ConstraintChecker;
import listen.ConstraintWatch;
import exec.InlineExecutor;
import strings.TextUtil;
import events.UpdateListener;
import drag.DragHelper;
import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;
import state.ToggleState;
import prefs.PrefsQueue;
import tasks.IndexedRunnable;
import activity.PendingDispatch;
import activity.RunnableSlot;
import stream.StreamCloser;

/**
 * Library code the minifier had merged into AuthRunnable (the runnables of Material, WorkManager,
 * emoji2, Firebase, lifecycle, fragment and other libraries), in its first-commit text; target and
 * type are AuthRunnable's fields. The libraries themselves are on the class path; kept here, not
 * compiled.
 */
final class AuthRunnableMergedLibraryCode
{
    /**
     * Writes the key map to the session store only when it is marked as changed; an unmarked map
     * writes nothing.
     */
    private final void writeKeysIfMarked()
    {
        // target must be a KeyValueStore whose current field holds an AtomicMarkableReference to a
        // KeyMap and whose pendingWrite field holds an AtomicReference, or the casts below throw.
        KeyValueStore store = (KeyValueStore) target;
        AtomicReference pendingWrite = (AtomicReference) store.pendingWrite;
        Map map = null;
        // Reset before the mark is checked and outside the store lock, so this happens on every
        // call, including calls that write nothing.
        pendingWrite.set(null);
        synchronized (store) {
            // The mark test, the snapshot and the clearing of the mark all happen under the store
            // lock, so code that sets the mark while holding that same lock cannot slip in between
            // them.
            if (((AtomicMarkableReference) store.current).isMarked()) {
                KeyMap reference;
                KeyMap keyMap = reference = (KeyMap) ((AtomicMarkableReference) store.current).getReference();
                // The copy is taken under the map's own lock and wrapped unmodifiable, so the
                // write below works on a fixed snapshot while the live map can keep changing.
                synchronized (reference) {
                    map = Collections.unmodifiableMap(new HashMap<>(keyMap.values));
                }
                AtomicMarkableReference current = (AtomicMarkableReference) store.current;
                // Clears the mark but keeps the same KeyMap reference, so the next change only has
                // to set the mark again.
                current.set((KeyMap) current.getReference(), false);
            }
        }
        // The write happens outside both locks; map is non-null only when a snapshot was taken.
        if (map != null) {
            // If writeKeys throws, the exception leaves run after the mark was already cleared, so
            // this snapshot is not written again unless the map is marked anew.
            SessionBinding writer = (SessionBinding) store.writer;
            ((MetadataWriter) writer.store).writeKeys((String) writer.sessionId, map, store.isInternal);
        }
    }

    /**
     * Fetches the emoji font, builds a typeface and metadata from it, and reports onLoaded or
     * onFailed to the callback, calling cleanUp after either.
     */
    private final void loadFontMetadata()
    {
        FontMetadataLoader loader = (FontMetadataLoader) target;
        Object lock;
        lock = loader.lock;
        // Only the null test runs under the lock; the fetch and build below run without it, so the
        // callback can change while they run.
        synchronized (lock) {
            // A null callback means there is no one to report to, so the fetch is skipped
            // entirely.
            if (loader.callback == null) {
                return;
            }
        }
        // Everything up to cleanUp sits in this try, so a Throwable from onLoaded or from that
        // first cleanUp also goes to onFailed and then to a second cleanUp.
        try {
            FontEntry font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                Object retryLock;
                retryLock = loader.lock;
                synchronized (retryLock) {}
            }
            // Any non-zero code becomes an exception, for example 3 gives "fetchFonts result is
            // not OK. (3)", and reaches onFailed through the outer catch.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            Reflection metadata;
            try {
                int traceMarker = TraceSupport.marker;
                // Sections nest: buildTypeface encloses MetadataRepo.create. Each catch ends its
                // own section and rethrows, so every beginSection is matched by one endSection on
                // both the normal and the failing path.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                // The typeface is built with the context kept on the loader, the same context used
                // to map the font's uri below.
                Context context = loader.context;
                FontEntry[] fonts = {font};
                Typeface typeface = TypefaceFactory.IMPL.createFromFontEntries(context, fonts, 0);
                MappedByteBuffer buffer = FileMapper.mmap(loader.context, font.uri);
                // A file that cannot be mapped and a typeface that cannot be built both end as
                // onFailed with "Unable to open file."
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // metadata is assigned only here, and every throw before it leaves through
                    // onFailed, so onLoaded is never reached with an unassigned value.
                    metadata = new Reflection(typeface, MetadataReader.read(buffer));
                } catch (Throwable e) {
                    int innerMarker = TraceSupport.marker;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                int traceMarker = TraceSupport.marker;
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // The callback is read again under the lock because it may have been cleared while the
            // font loaded; a null callback drops the result.
            synchronized (loader.lock) {
                ResultUtil callback = loader.callback;
                if (callback != null) {
                    // onLoaded runs while loader.lock is held, so another thread that needs that
                    // lock waits until onLoaded returns.
                    callback.onLoaded(metadata);
                }
            }
            // cleanUp runs after the lock is released, and also when the callback was null and
            // nothing was reported.
            loader.cleanUp();
        } catch (Throwable e) {
            // Taken under the same lock as onLoaded, so a report of either kind never runs
            // alongside another block that holds loader.lock.
            synchronized (loader.lock) {
                ResultUtil callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * Delegates to the worker class named in the input data once its constraints hold. Every
     * branch except a successful start settles the future with a failure or retry result.
     */
    private final void startDelegateWork()
    {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        // Does nothing when the future already holds a CancellationMarker.
        if (!(worker.h.value instanceof CancellationMarker)) {
            String className = worker.b.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            WorkLogger logger = WorkLogger.get();
            // A missing or empty class name, a class that cannot be created and an unknown
            // WorkSpec id all end in FailureResult.
            if (className != null && className.length() != 0) {
                Context context = worker.a_3;
                WorkerParameters parameters = worker.e;
                // The assignment happens before the null test, so worker.i ends up null when no
                // worker can be created.
                if ((worker.i = WorkerCreator.createWorker(context, className, parameters)) == null) {
                    logger.debug(WorkerTags.TAG, "No worker to delegate to.");
                    SettableResult future = worker.h;
                    future.set(new FailureResult());
                } else {
                    // The WorkSpec store and the constraint trackers both come from this one
                    // WorkManagerHelper instance, so the spec is checked against trackers of the
                    // same instance.
                    WorkManagerHelper workManager = WorkManagerHelper.getInstance(worker.a_3);
                    WorkSpecStore workSpecs = workManager.database.workSpecStore();
                    String id = worker.b.a.toString();
                    WorkSpec workSpec = workSpecs.getWorkSpec(id);
                    // An id with no stored WorkSpec fails before any constraint watch is created,
                    // so nothing needs cancelling on that path.
                    if (workSpec == null) {
                        SettableResult future = worker.h;
                        String tag = WorkerTags.TAG;
                        future.set(new FailureResult());
                    } else {
                        ConstraintTrackers trackers = workManager.trackers;
                        // A new ConstraintChecker is built on every call over the shared trackers;
                        // the same checker serves both the watch and the one-time check below.
                        ConstraintChecker checker = new ConstraintChecker(trackers);
                        TaskDispatcher dispatcher = (TaskDispatcher) workManager.taskExecutor.dispatcher;
                        CancellableJob job = ConstraintWatch.listen(checker, workSpec, dispatcher, worker);
                        // Registered before the constraint check so that every outcome below,
                        // retry and failure included, cancels the constraint watch job once the
                        // future completes; type 26 performs the cancel.
                        worker.h.addListener(new AuthRunnable(26, job), new InlineExecutor(5));
                        // This single check, made right after the watch starts, is the only thing
                        // here that decides whether startWork runs.
                        if (checker.allMet(workSpec)) {
                            logger.debug(WorkerTags.TAG, "Constraints met for delegate ".concat(className));
                            try {
                                DelegateWorker delegate = worker.i;
                                // startWork is called on the current thread; only a Throwable
                                // thrown by the call itself reaches the catch below, while a
                                // result completed later goes through the listener.
                                PendingResult pending = delegate.startWork();
                                // TaskRunnable type 25 carries the delegate's outcome back to this
                                // worker, on the executor taken from worker.b.c.
                                pending.addListener(new TaskRunnable(worker, 25, pending), worker.b.c);
                            } catch (Throwable e) {
                                String tag = WorkerTags.TAG;
                                String message = TextUtil.concat("Delegated worker ", className, " threw exception in startWork.");
                                // 3 is Log.DEBUG, so the stack trace is logged only when the
                                // logger level allows debug output.
                                if (logger.level <= 3) {
                                    // Log.d is called directly rather than through logger, so the
                                    // throwable reaches logcat together with the message.
                                    Log.d(tag, message, e);
                                }
                                // worker.g is read under worker.f, so the choice between retry and
                                // failure uses one consistent value.
                                synchronized (worker.f) {
                                    // A true worker.g turns the exception into RetryResult and a
                                    // false one into FailureResult, so the same startWork
                                    // exception can end either way.
                                    if (worker.g) {
                                        logger.debug(tag, "Constraints were unmet, Retrying.");
                                        SettableResult future = worker.h;
                                        future.set(new RetryResult());
                                    } else {
                                        SettableResult future = worker.h;
                                        future.set(new FailureResult());
                                    }
                                }
                            }
                        } else {
                            // Unmet constraints request a retry instead of failing the work.
                            logger.debug(WorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                            SettableResult future = worker.h;
                            future.set(new RetryResult());
                        }
                    }
                }
            } else {
                // An absent or empty name is logged as an error, while a class that cannot be
                // created is logged only at debug level; both settle as FailureResult.
                logger.error(WorkerTags.TAG, "No worker to delegate to.");
                SettableResult future = worker.h;
                future.set(new FailureResult());
            }
        }
    }

    /**
     * Serves type 27; the stream is handed to StreamCloser.closeQuietly rather than closed
     * directly.
     */
    private final void closeStream()
    {
        StreamCloser.closeQuietly((ByteArrayInputStream) target);
    }

    /**
     * Passes the source's current value to the listener one update at a time under the semaphore;
     * a null listener means nothing is reported.
     */
    private final void publishUpdate()
    {
        StringResources resources = (StringResources) target;
        Semaphore semaphore = resources.lock;
        // Read once into a local, so the null test and the onUpdate call use the same listener
        // even if resources.listener is replaced meanwhile.
        UpdateListener listener = resources.listener;
        if (listener != null) {
            try {
                // An interrupt while waiting lands in the empty catch, so that update is dropped
                // without onUpdate being called.
                semaphore.acquire();
                // current() is read only after the permit is held, so each call reports the value
                // as it stands at that moment.
                listener.onUpdate(resources.source.current());
            } catch (InterruptedException e) {} finally {
                semaphore.release();
            }
        }
    }

    /**
     * Dispatches on type; each case casts target to its own type and returns.
     */
    @Override
    public final void run()
    {
        // fallback stays false; case 8 uses it as the disabled outcome.
        boolean fallback = false;
        // Types 1 to 4, 11, 14 and 15 have no case of their own, so they also reach default and
        // need a PendingAction target.
        switch (type) {
            case 0:
                {
                    SettlingTracker tracker = (SettlingTracker) target;
                    // Cleared first, so it is false on every path out of this case.
                    tracker.settlingPosted = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                    // behavior.i may be null; then settling is not continued and only the
                    // behavior.h test decides.
                    DragHelper dragHelper = behavior.i;
                    // While the drag helper is still settling, settling continues toward the same
                    // target state; otherwise the state is applied only when behavior.h is 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.continueSettling(tracker.targetState);
                    } else if (behavior.h == 2) {
                        behavior.w(tracker.targetState);
                    }
                    // Every path out of case 0 returns here, so at most one of continueSettling
                    // and behavior.w runs per call.
                    return;
                }
            case 5:
                ((ClearIconDelegate) target).animateIcon(true);
                return;
            case 6:
                {
                    // popupShowing is stored after the end icon is updated, from the same single
                    // read of isPopupShowing.
                    DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                    boolean popupShowing = delegate.autoComplete.isPopupShowing();
                    delegate.setEndIconChecked(popupShowing);
                    delegate.popupShowing = popupShowing;
                    return;
                }
            case 7:
                ((TextInputLayout) target).d.requestLayout();
                return;
            case 8:
                {
                    ToggleState state = (ToggleState) target;
                    boolean enabled = state.enabled;
                    // Evaluates to enabled && !locked: stays true only if it was enabled and not
                    // locked, otherwise becomes false.
                    state.enabled = (!enabled || !state.locked) && enabled ? true : fallback;
                    return;
                }
            case 9:
                {
                    SessionMonitor monitor = (SessionMonitor) target;
                    SessionHolder holder = monitor.holder;
                    if (holder != null) {
                        DateTimePickerWithSwitchFragmentArgs holderState = (DateTimePickerWithSwitchFragmentArgs) holder.state;
                        // The holder is released only while neither closed nor cancelled; pending
                        // is cleared either way, including when there is no holder.
                        if (!holderState.closed && !holderState.cancelled) {
                            holder.release();
                        }
                    }
                    monitor.pending = null;
                    return;
                }
            case 10:
                {
                    SyncController controller = ((SyncCallback) target).controller;
                    // Posted rather than run inline, so the controller's work runs on its own
                    // executor.
                    controller.executor.post(new IndexedRunnable(23, controller));
                    return;
                }
            case 12:
                {
                    PrefsQueue queue = (PrefsQueue) target;
                    // Holding the deque's monitor keeps the entries fixed during iteration against
                    // code that also locks it, and covers the commit.
                    synchronized ((ArrayDeque) queue.entries) {
                        // queue.key names one preference that the joined deque replaces in full on
                        // each run, so earlier text under that key is overwritten, not extended.
                        SharedPreferences.Editor editor = ((SharedPreferences) queue.preferences).edit();
                        String key = (String) queue.key;
                        StringBuilder builder = new StringBuilder();
                        // Every entry is followed by the separator, so entries "a" and "b" with
                        // "," give "a,b,"; an empty queue writes "".
                        for (String entry : (ArrayDeque<String>) queue.entries) {
                            builder.append(entry);
                            builder.append((String) queue.separator);
                        }
                        // commit writes synchronously on this thread, unlike apply.
                        editor.putString(key, builder.toString()).commit();
                    }
                    return;
                }
            case 13:
                {
                    IntentBindRequest request = (IntentBindRequest) target;
                    // A null action prints as "null" through string concatenation, so the warning
                    // is still logged for an intent without an action.
                    Log.w("FirebaseMessaging",
                            "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                    // Completes with null after the timeout warning so anyone waiting on the
                    // request is released.
                    request.completion.complete(null);
                    return;
                }
            case 16:
                {
                    K_2 owner = (K_2) target;
                    // With owner.b and owner.a both 0, one run sets owner.c, fires ON_PAUSE, then
                    // ON_STOP, and sets owner.d; with owner.b nonzero and owner.c false, nothing
                    // fires.
                    int counter = owner.b;
                    androidx.lifecycle.x_2 registry = owner.f;
                    // c is set before the second check, so both events can fire in one run,
                    // ON_PAUSE always ahead of ON_STOP.
                    if (counter == 0) {
                        owner.c = true;
                        registry.f(androidx.lifecycle.m_2.ON_PAUSE);
                    }
                    if (owner.a == 0 && owner.c) {
                        registry.f(androidx.lifecycle.m_2.ON_STOP);
                        owner.d = true;
                    }
                    return;
                }
            case 17:
                {
                    CoroutineWorker worker = (CoroutineWorker) target;
                    // The job is cancelled only when the future holds a CancellationMarker; other
                    // completions leave it running.
                    if (worker.f.value instanceof CancellationMarker) {
                        worker.e.cancel(null);
                    }
                    return;
                }
            case 18:
                ((com.google.android.material.timepicker.e_2) target).m();
                return;
            case 19:
                ((J_2) target).invalidateOptionsMenu();
                return;
            case 20:
                {
                    RunnableSlot slot = (RunnableSlot) target;
                    // If pending.run throws, the clearing is skipped and the slot still holds that
                    // runnable.
                    Runnable pending = slot.pending;
                    // The slot is cleared only after the runnable returns.
                    if (pending != null) {
                        pending.run();
                        slot.pending = null;
                    }
                    return;
                }
            case 21:
                PendingDispatch.dispatch((PendingDispatch) target);
                return;
            // Types 22 and 24 to 28 go to the private helpers above, each of which casts target to
            // its own type.
            case 22:
                writeKeysIfMarked();
                return;
            case 23:
                ((CarouselLayoutManager) target).n0();
                return;
            case 24:
                loadFontMetadata();
                return;
            case 25:
                startDelegateWork();
                return;
            // The runnable that startDelegateWork registers on its future arrives here, with the
            // constraint watch job as target.
            case 26:
                ((CancellableJob) target).cancel(null);
                return;
            case 27:
                closeStream();
                return;
            case 28:
                publishUpdate();
                return;
            // Every type without its own case, including negatives and values above 28, lands
            // here.
            default:
                ((PendingAction) target).execute();
                // A target that is not a PendingAction fails here with ClassCastException instead
                // of being skipped.
                return;
        }
    }
}
