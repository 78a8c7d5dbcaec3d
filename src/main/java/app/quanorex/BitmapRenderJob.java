package app.quanorex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import O7.SuspendLambda;
import V7.Function2;
import M7.Continuation;
import N7.CoroutineSingletons;
import I7.Unit;
import d1.ResultUtil;
import X2.Logger;
import k9.StringsKt;
import p6.DataClassHelper;

import java.util.concurrent.ExecutionException;

/**
 * Loads a bitmap through Glide and blocks until it arrives, so it must run off the main thread.
 */
public final class BitmapRenderJob extends SuspendLambda implements Function2 {
    public final /* synthetic */ String $relativePath;
    public final /* synthetic */ MapBitmapLoader this$0;

    public BitmapRenderJob(String str, MapBitmapLoader mapBitmapLoader, Continuation continuation) {
        super(2, continuation);
        this.$relativePath = str;
        this.this$0 = mapBitmapLoader;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new BitmapRenderJob(this.$relativePath, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapRenderJob) n((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        String url = this.$relativePath;
        // Only a non-empty path is joined to the base URL, with the trailing slash stripped first
        // so the result has one separator; an empty path is passed to Glide as it is.
        if (!ResultUtil.isEmpty(url)) {
            url = DataClassHelper.join(StringsKt.C0(this.this$0.config.getBaseUrl(), '/'), url);
        }
        try {
            Context context = this.this$0.context;
            RequestManager requestManager = Glide.a(context).f.c(context);
            RequestBuilder requestBuilder = new RequestBuilder(requestManager.a, requestManager, Bitmap.class, requestManager.b).a(RequestManager.k).C(url);
            Y1.e_2 futureTarget = new Y1.e_2();
            requestBuilder.A(futureTarget, futureTarget, requestBuilder, c2.f_2.b);
            // Waits for the load to finish; a failed load surfaces here as ExecutionException.
            bitmap = (Bitmap) futureTarget.get();
        } catch (ExecutionException unused) {
            Logger.flush();
            // Fall back to a single white pixel when loading fails.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            Paint paint = new Paint();
            // -1 is opaque white in ARGB, so callers always get a bitmap back instead of null.
            paint.setColor(-1);
            canvas.drawRect(0.0f, 0.0f, 1.0f, 1.0f, paint);
            bitmap = bitmapCreateBitmap;
        }
        return bitmap;
    }
}
