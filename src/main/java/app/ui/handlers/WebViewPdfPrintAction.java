/*
 * WebView callback with two jobs, chosen by which constructor built it. Given a path, it renders
 * the whole page into a one-page PDF and hands that to the shared view model's print coroutine.
 * Given Unit, it stops loading and swaps the web view for the header layout. Both branches use the
 * same binding and fragment. The constructor's argument order alone fixes kind, so the two
 * constructors are not interchangeable.
 */
package app.ui.handlers;

import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.webkit.WebView;

import app.quanorex.viewmodel.PdfPrintCoroutineKt;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.databinding.ScreenReloadWebBinding;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class WebViewPdfPrintAction extends Lambda implements Function1 {
    public final int kind;
    public final ScreenReloadWebBinding $this_init$inlined;
    public final WebViewFragment this$0;

    /**
     * The binding-first order sets kind 1, the stop-and-hide branch. The fragment-first
     * constructor below sets kind 0, the PDF branch.
     */
    public WebViewPdfPrintAction(ScreenReloadWebBinding screenReloadWebBinding, WebViewFragment webViewFragment) {
        super(1);
        this.kind = 1;
        this.$this_init$inlined = screenReloadWebBinding;
        this.this$0 = webViewFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String pdfPath = (String) obj;
                WebView webView = this.$this_init$inlined.webView;
                Intrinsics.checkNotNullExpressionValue(webView, "webView");
                WebViewFragment webViewFragment = this.this$0;
                webViewFragment.getClass();
                // The current size is saved so the view can be laid back out after the off-screen
                // draw.
                int width = webView.getWidth();
                int height = webView.getHeight();
                // Size 0 with mode 0 (MeasureSpec.UNSPECIFIED) lets the web view measure to the
                // size it wants, unconstrained by its parent.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                webView.measure(makeMeasureSpec, makeMeasureSpec);
                webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
                PdfDocument pdfDocument = new PdfDocument();
                // The page takes the measured size and is numbered 1. Content is drawn onto its
                // canvas, and the page is finished before the document is handed on.
                PdfDocument.Page startPage2 = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(webView.getMeasuredWidth(), webView.getMeasuredHeight(), 1).create());
                webView.draw(startPage2.getCanvas());
                pdfDocument.finishPage(startPage2);
                // Restores the saved bounds so the on-screen layout returns to its earlier size.
                webView.layout(0, 0, width, height);
                UrlRouterViewModel sharedViewModel = webViewFragment.getSharedViewModel();
                sharedViewModel.getClass();
                // viewModelScope ties the printing coroutine to the shared view model, so it is
                // cancelled if that view model is cleared. The finished document and the given
                // path go to pdfPrintCoroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(sharedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> PdfPrintCoroutineKt.pdfPrintCoroutine((CoroutineScope) scope, sharedViewModel, pdfDocument, pdfPath, (Continuation) continuation));
                return unit;
            default:
                Unit it = (Unit) obj;
                WebView webView2 = this.$this_init$inlined.webView;
                // Stops any load in progress first, then passes event 8 to the fragment.
                webView2.stopLoading();
                WebViewFragment webViewFragment2 = this.this$0;
                webViewFragment2.handleNavigationEvent(8);
                ScreenReloadWebBinding screenReloadWebBinding = webViewFragment2.binding;
                // A null binding skips the view swap, though the stop and the event still happen.
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the web view is hidden and
                // the header shown.
                if (screenReloadWebBinding != null) {
                    screenReloadWebBinding.webView.setVisibility(8);
                    screenReloadWebBinding.headerLayout.getRoot().setVisibility(0);
                }
                return unit;
        }
    }

    public WebViewPdfPrintAction(WebViewFragment webViewFragment, ScreenReloadWebBinding screenReloadWebBinding) {
        super(1);
        this.kind = 0;
        this.this$0 = webViewFragment;
        this.$this_init$inlined = screenReloadWebBinding;
    }
}
