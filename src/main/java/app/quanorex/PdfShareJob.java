/*
 * Writes a PdfDocument to a .pdf file in the app's external Pictures directory. It returns an
 * ACTION_SEND intent that shares the file through a FileProvider content URI with type
 * application/pdf. The file is named after the given send name, or after the current epoch
 * milliseconds when that name is null. The output stream and the PdfDocument are closed whether
 * writing succeeds or fails, so the document cannot be used again after this job runs.
 */
package app.quanorex;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PdfShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ PdfDocument $pdfDocument;
    public final /* synthetic */ String $sendFileName;
    public final /* synthetic */ FileManager this$0;

    public PdfShareJob(String str, FileManager fileManager, PdfDocument pdfDocument, Continuation continuation) {
        super(2, continuation);
        this.$sendFileName = str;
        this.this$0 = fileManager;
        this.$pdfDocument = pdfDocument;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PdfShareJob(this.$sendFileName, this.this$0, this.$pdfDocument, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfShareJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            FileOutputStream fileOutputStream = null;
            Intent intent;
            try {
                String str = this.$sendFileName;
                // A name of "report" gives "report.pdf". A null name falls back to the millisecond
                // clock, so two calls in the same millisecond share one file name.
                if (str == null) {
                    str = String.valueOf(System.currentTimeMillis());
                }
                String strConcat = str.concat(".pdf");
                File file = new File(this.this$0.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), strConcat);
                // FileOutputStream truncates any existing file of the same name, so a repeated
                // name overwrites the earlier PDF.
                fileOutputStream = new FileOutputStream(file);
                PdfDocument pdfDocument = this.$pdfDocument;
                pdfDocument.writeTo(fileOutputStream);
                // The authority must match a FileProvider declared for this package. If it does
                // not cover the Pictures directory, getUriForFile throws IllegalArgumentException.
                String str2 = this.this$0.context.getPackageName() + ".provider";
                Context context = this.this$0.context;
                Uri uri = FileProvider.getUriForFile(context, str2, file);
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("application/pdf");
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                this.$pdfDocument.close();
                throw th;
            }
            // On success the stream is closed before the document. The intent refers only to the
            // file already written, so nothing in it depends on the open document.
            fileOutputStream.close();
            this.$pdfDocument.close();
            return intent;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
