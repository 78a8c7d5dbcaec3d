/*
 * Loads a bitmap for a relative path. The path is joined to the configured base URL and fetched
 * synchronously through Glide. If that load fails with an ExecutionException, the result is a 1x1
 * white bitmap instead. create copies the captured path and loader into a fresh instance for a
 * given continuation, and invoke runs it straight away through invokeSuspend. Nothing here ever
 * returns COROUTINE_SUSPENDED, so the caller receives the bitmap directly.
 */
package app.quanorex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import timber.log.Timber;

import java.util.concurrent.ExecutionException;

public final class BitmapRenderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ String $relativePath;
    public final /* synthetic */ MapBitmapLoader this$0;

    public BitmapRenderJob(String str, MapBitmapLoader mapBitmapLoader, Continuation continuation) {
        super(2, continuation);
        this.$relativePath = str;
        this.this$0 = mapBitmapLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapRenderJob(this.$relativePath, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapRenderJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Bitmap bitmap;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            String url = this.$relativePath;
            // An empty path stays empty and never becomes the bare base URL. trimEnd strips every
            // trailing slash and adds none back. For example, "root//" plus "/a.png" gives
            // "root/a.png", while "root/" plus "a.png" gives "roota.png".
            if (!url.isEmpty()) {
                url = StringsKt.trimEnd(this.this$0.getConfig().getBaseUrl(), new char[]{'/'}) + url;
            }
            try {
                Context context = this.this$0.context;
                RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
                RequestBuilder requestBuilder = requestManager.asBitmap().load(url);
                // get() on the FutureTarget blocks the current thread until Glide completes. Glide
                // refuses to block this way on the main thread.
                FutureTarget futureTarget = requestBuilder.submit();
                bitmap = (Bitmap) futureTarget.get();
            } catch (ExecutionException unused) {
                Timber.e(unused);
                // Fall back to a single white pixel when loading fails.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                Paint paint = new Paint();
                // -1 is the colour int with every bit set, which is white. RGB_565 stores no
                // alpha, so only the colour part is kept.
                paint.setColor(-1);
                canvas.drawRect(0.0f, 0.0f, 1.0f, 1.0f, paint);
                bitmap = bitmapCreateBitmap;
            }
            return bitmap;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked ones included, so callers see the
            // real exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure this cast targets Throwable and is never checked. The method always throws
        // and never returns.
        throw (T) thrown;
    }
}
