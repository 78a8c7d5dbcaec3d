/*
 * A single WebViewClient that serves two screens, chosen by mode. Mode 0 targets an
 * AuthWebViewActivity: handleUrlLoad may claim navigations, and any SSL error logs and closes the
 * activity. Mode 1 targets a fragment: page start and page finish notify the parent activity and
 * restart or cancel a coroutine job, and a failed main-frame load navigates elsewhere. Callbacks a
 * mode does not handle fall through to the WebViewClient defaults.
 */
package app.analytics;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;

import java.util.Objects;

import app.core.Logger;
import app.navigation.FragmentNavigator;
import app.ui.handlers.BaseQuanoRexFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

// mode 0: AuthWebViewActivity, mode 1: TermsOfUseFragment
// (no file holds TermsOfUseFragment; only its BaseQuanoRexFragment members are used)
public final class SwitchableWebViewClient extends WebViewClient {
    public final int mode;
    /**
     * The target is cast according to the mode inside each callback, so an object that does not
     * match its mode throws ClassCastException when that callback runs.
     */
    public final Object target;

    public SwitchableWebViewClient(final int mode, final Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        switch (this.mode) {
            case 0: {
                // This reacts as AuthWebViewClient does: it logs and finishes, whatever the error.
                Logger.error();
                ((AuthWebViewActivity)this.target).finish();
                return;
            }
            default: {
                // Mode 1 leaves SSL errors to the default WebViewClient handling.
                super.onReceivedSslError(view, handler, error);
                return;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        switch (this.mode) {
            case 0: {
                final String urlString = request.getUrl().toString();
                // Returning true keeps the WebView from loading a URL that the activity has
                // handled.
                if (AuthWebViewActivity.handleUrlLoad((AuthWebViewActivity)this.target, urlString)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
            default: {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        switch (this.mode) {
            case 1: {
                // Kotlin parameter checks: a null view or url throws before any work is done.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageStarted(view, url, favicon);
                final BaseQuanoRexFragment termsOfUseFragment = (BaseQuanoRexFragment)this.target;
                // For each new page the parent activity is reset and the coroutine restarted.
                // onPageFinished later cancels whatever job getRestartJob returns.
                termsOfUseFragment.resetParentActivity();
                termsOfUseFragment.restartCoroutine();
                return;
            }
            default: {
                super.onPageStarted(view, url, favicon);
                return;
            }
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        switch (this.mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                final BaseQuanoRexFragment termsOfUseFragment = (BaseQuanoRexFragment)this.target;
                termsOfUseFragment.notifyParentActivity();
                // The job is cancelled before the field is cleared. A null job is skipped, so a
                // finish with no earlier start does not throw.
                final Job restartJob = termsOfUseFragment.getRestartJob();
                if (restartJob != null) {
                    restartJob.cancel(null);
                }
                termsOfUseFragment.setRestartJob(null);
                return;
            }
            default: {
                super.onPageFinished(view, url);
                return;
            }
        }
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest req, final WebResourceError rerr) {
        // In mode 1 any resource error logs; only a main-frame failure navigates away from the
        // terms screen.
        switch (this.mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(req, "req");
                Intrinsics.checkNotNullParameter(rerr, "rerr");
                rerr.getErrorCode();
                Objects.toString(req.getUrl());
                final Object[] args = new Object[0];
                Logger.debug(args);
                if (req.isForMainFrame()) {
                    FragmentNavigator.navigate((BaseQuanoRexFragment)this.target, R.id.baseFuncNoticeHistoryFragment);
                }
                return;
            }
            // Mode 0 keeps the default error handling.
            default: {
                super.onReceivedError(view, req, rerr);
                return;
            }
        }
    }
}
