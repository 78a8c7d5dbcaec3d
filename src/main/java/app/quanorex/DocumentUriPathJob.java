/*
 * Maps a document URI to a file path. The part of its document ID after the last colon is used as
 * a MediaStore image _id, and the _data column of that row is read. The cursor is closed on both
 * success and failure, and every throwable is rethrown unchanged. create builds a fresh instance
 * per continuation, and invoke runs it straight through with no suspension.
 */
package app.quanorex;

import app.core.Logger;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DocumentUriPathJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Uri $uri;
    public final /* synthetic */ FileManager this$0;

    public DocumentUriPathJob(Uri uri, FileManager fileManager, Continuation continuation) {
        super(2, continuation);
        this.$uri = uri;
        this.this$0 = fileManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocumentUriPathJob(this.$uri, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocumentUriPathJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
                Uri uri = this.$uri;
                // getDocumentId throws IllegalArgumentException when the URI is not a document
                // URI.
                String documentId = DocumentsContract.getDocumentId(uri);
                // Kotlin split with limit 0 keeps every piece, including a trailing empty one.
                // "image:42" gives ["image", "42"] and id "42", "image:" gives id "", and an ID
                // with no colon is used whole.
                String[] strArr = (String[]) ((Collection) StringsKt.split(documentId, new String[]{":"}, false, 0)).toArray(new String[0]);
                String str = strArr[strArr.length - 1];
                // The query always targets external images. A document from another collection
                // only matches if some image row has the same _id.
                cursorQuery = this.this$0.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_id=?", new String[]{str}, null);
                // A null cursor and an empty result both become IOException, so the caller never
                // gets a silent null from a missing row.
                if (cursorQuery == null) {
                    throw new IOException("cursor is null");
                }
                if (!cursorQuery.moveToFirst()) {
                    throw new IOException("cursor is not move to first");
                }
                // Column 0 is _data, the only projected column. getString returns null if that row
                // stores no path.
                string = cursorQuery.getString(0);
            } catch (Throwable th) {
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
                throw th;
            }
            // Success path close. The catch above handles failures, so each path closes the cursor
            // exactly once.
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
