/*
 * Prepares a camera capture. It names a file after the current epoch milliseconds with a .jpg
 * suffix in the app's external Pictures directory and turns it into a FileProvider content URI. It
 * then returns a Triple of the IMAGE_CAPTURE intent, that URI and the file's path. The file is
 * only named here and nothing is written to it.
 */
package app.quanorex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CaptureImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ FileManager this$0;

    public CaptureImageJob(FileManager fileManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fileManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CaptureImageJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptureImageJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(".jpg");
        // If getExternalFilesDir returns null, File(null, name) behaves like File(name) and gives
        // a relative path.
        File file = new File(this.this$0.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), sb.toString());
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException unless a matching provider covers this directory.
        String str = this.this$0.context.getPackageName() + ".provider";
        Context context = this.this$0.context;
        Uri uri = FileProvider.getUriForFile(context, str, file);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // "output" is the MediaStore EXTRA_OUTPUT key, which asks the camera app to write the full
        // image to this URI.
        intent.putExtra("output", uri);
        return new Triple(intent, uri, file.getPath());
    }
}
