/*
 * Queries the _data column for a content URI through the ContentResolver and returns the first
 * row's value as a path. A null URI, a null cursor or an empty result each raise IOException.
 * Exceptions are logged with Timber before being rethrown, while other throwables pass through
 * unlogged. The cursor is closed on every path.
 */
package app.quanorex;

import app.core.Logger;

import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class ReadUriPathJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Uri $uri;
    public final /* synthetic */ FileManager this$0;

    public ReadUriPathJob(Uri uri, FileManager fileManager, Continuation continuation) {
        super(2, continuation);
        this.$uri = uri;
        this.this$0 = fileManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadUriPathJob(this.$uri, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadUriPathJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Objects.toString(this.$uri);
            Logger.log(new Object[0]);
            Cursor cursorQuery = null;
            String string;
            try {
                String[] strArr = {"_data"};
                Uri uri = this.$uri;
                // The null check short-circuits before any query, so a null URI fails with the
                // same "cursor is null" IOException as a query that returns null.
                if (uri == null || (cursorQuery = this.this$0.context.getContentResolver().query(uri, strArr, null, null, null)) == null) {
                    throw new IOException("cursor is null");
                }
                if (!cursorQuery.moveToFirst()) {
                    throw new IOException("cursor is not move to first");
                }
                string = cursorQuery.getString(0);
            } catch (Exception e) {
                Timber.e(e);
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
                // Rethrows the same exception after logging, so the caller still sees the
                // IOException or provider failure.
                throw e;
            } catch (Throwable th) {
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
                throw th;
            }
            // Success path close. Each failure path above closes the cursor itself, so it is
            // closed exactly once.
            cursorQuery.close();
            return string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
