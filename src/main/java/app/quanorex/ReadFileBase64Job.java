/*
 * Reads the whole file at the given path and returns its bytes as Base64 text. The input stream is
 * closed on success and failure alike, and every throwable is rethrown unchanged. create makes a
 * fresh instance carrying the same path, and invoke runs it to completion without suspending.
 */
package app.quanorex;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReadFileBase64Job extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ String $path;

    public ReadFileBase64Job(String str, Continuation continuation) {
        super(2, continuation);
        this.$path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadFileBase64Job(this.$path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadFileBase64Job) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            FileInputStream fileInputStream = null;
            String encoded;
            try {
                File file = new File(this.$path);
                // A missing or unreadable file makes this constructor throw FileNotFoundException.
                // The stream is still null at that point, so there is nothing to close.
                fileInputStream = new FileInputStream(file);
                // The buffer is sized from file.length(), so an empty file gives a zero-length
                // array and an empty string.
                byte[] bArr = new byte[(int) file.length()];
                fileInputStream.read(bArr);
                // Flag 2 is Base64.NO_WRAP: padded output on a single line with no line breaks.
                // For example, the bytes of "abc" encode to "YWJj".
                encoded = Base64.encodeToString(bArr, 2);
            } catch (Throwable th) {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                throw th;
            }
            fileInputStream.close();
            return encoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
