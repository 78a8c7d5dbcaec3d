/*
 * A WebViewClient for the unlock page that links page loading to the fragment and screens
 * main-frame URLs. On each page start it resets the parent activity and restarts the fragment's
 * coroutine. On each page finish it notifies the parent activity, then cancels and clears any
 * restart job. Main-frame requests whose URL fails UrlValidator.checkUrl are stopped, answered
 * with an empty response and reported as IdmUnlockNetWorkError. Main-frame load errors report that
 * same error. Link navigation is only logged and never overridden.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.ui.fragment.IdmUnlockFragment;

import app.skb.UrlValidator;

import diagnostics.LoggerHolder;

import java.io.ByteArrayInputStream;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import app.core.Logger;

import app.task.AuthRunnable;

import app.quanorex.viewmodel.ToastErrorViewModel;

public final class IdmUnlockWebViewClient extends WebViewClient {

    /**
     * The fragment whose parent-activity hooks, restart job, validator and error view model this
     * client drives.
     */
    public final IdmUnlockFragment fragment;

    public IdmUnlockWebViewClient(IdmUnlockFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String urlString) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(urlString, "url");

        super.onPageFinished(view, urlString);

        Logger logger = LoggerHolder.logger;
        "onPageFinished: ".concat(urlString);
        Object[] objArr = new Object[0];

        logger.getClass();
        Logger.log(objArr);

        BaseQuanoRexFragment container = this.fragment;
        container.getClass();

        container.notifyParentActivity();

        // The job is cancelled before the field is cleared; clearing alone would leave a running
        // job with no reference left to stop it.
        Job restartJob = container.getRestartJob();
        if (restartJob != null) {
            restartJob.cancel(null);
        }

        container.setRestartJob(null);
    }

    @Override
    public final void onPageStarted(WebView view, String urlString, Bitmap facicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(urlString, "url");

        super.onPageStarted(view, urlString, facicon);

        Logger logger = LoggerHolder.logger;
        "onPageStarted: ".concat(urlString);
        Object[] objArr = new Object[0];

        logger.getClass();
        Logger.log(objArr);

        BaseQuanoRexFragment container = this.fragment;

        container.getClass();
        // resetParentActivity runs before restartCoroutine on every page start.
        container.resetParentActivity();

        container.restartCoroutine();
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "req");
        Intrinsics.checkNotNullParameter(error, "rerr");

        Logger logger = LoggerHolder.logger;
        Objects.toString(request.getUrl());

        Object[] objArr = new Object[0];

        logger.getClass();

        Logger.log(objArr);

        // Only the page's own load error shows the network error, as in the other web views.
        if (request.isForMainFrame()) {
            // The error view model comes from the fragment's unlockViewModel lazy; failures of
            // sub-resources are only logged.
            ToastErrorViewModel viewModel = (ToastErrorViewModel)((Lazy)this.fragment.unlockViewModel).getValue();
            viewModel.postError(ErrorType.IdmUnlockNetWorkError.INSTANCE);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");

        Logger logger = LoggerHolder.logger;
        Objects.toString(request.getUrl());

        Object[] objArr = new Object[0];

        logger.getClass();
        Logger.log(objArr);

        // Requests with no URL, and any request that is not for the main frame, pass through
        // unchecked.
        if (request.getUrl() != null) {
            IdmUnlockFragment fragment = this.fragment;
            fragment.getClass();

            if (request.isForMainFrame()) {
                String url = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(url, "toString(...)");

                "Check SSL Cert start url = ".concat(url);
                Logger.log();

                // Stop loading and report an error when the main-frame URL fails the check
                if (!((UrlValidator)fragment.webViewLazy.getValue()).checkUrl(url)) {
                    Logger.log();

                    // The AuthRunnable built with 15 and the view is posted to the WebView's
                    // queue, because this callback runs on a background thread and the view must
                    // be handled on the UI thread.
                    Runnable stopRunnable = new AuthRunnable(15, view);
                    view.post(stopRunnable);

                    ToastErrorViewModel viewModel = (ToastErrorViewModel)((Lazy)fragment.unlockViewModel).getValue();

                    viewModel.postError(ErrorType.IdmUnlockNetWorkError.INSTANCE);

                    // An empty text/plain body replaces the rejected page, so none of its content
                    // loads.
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]));
                }
            }
        }

        // Null lets the WebView load the request itself; a rejected main-frame URL gets an empty response.
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");

        Logger logger = LoggerHolder.logger;
        Objects.toString(request.getUrl());

        Object[] objArr = new Object[0];

        logger.getClass();

        Logger.log(objArr);

        // Returning false lets the WebView load every link itself; this method only logs.
        return false;
    }
}
