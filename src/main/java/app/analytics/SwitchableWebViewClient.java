package app.analytics;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.ui.fragment.TermsOfUseFragment;
import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;

import java.util.Objects;

import app.debug.DebugLogger;
import app.log.Logger;
import app.logging.LoggerHolder;
import app.navigation.FragmentNavigator;
import app.ui.handlers.BaseQuanoRexFragment;

// mode 0: AuthWebViewActivity, mode 1: TermsOfUseFragment
public final class SwitchableWebViewClient extends WebViewClient {
    public final int mode;
    public final Object target;

    public SwitchableWebViewClient(final int mode, final Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // Mode 0 finishes the auth activity on any certificate error; other modes keep the default
        // WebView handling.
        switch (this.mode) {
            case 0: {
                Logger.e();
                ((AuthWebViewActivity)this.target).finish();
                return;
            }
            default: {
                super.onReceivedSslError(view, handler, error);
                return;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        // Only mode 0 consults the auth activity; it returns true when that handler consumed the
        // URL, so the WebView does not load it.
        switch (this.mode) {
            case 0: {
                final String urlString = request.getUrl().toString();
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
        // Mode 1 resets the parent activity and restarts the fragment's coroutine each time a page
        // begins loading.
        switch (this.mode) {
            case 1: {
                W7.j_2.e(view, "view");
                W7.j_2.e(url, "url");
                super.onPageStarted(view, url, favicon);
                final BaseQuanoRexFragment termsOfUseFragment = (TermsOfUseFragment)this.target;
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
        // Mode 1 notifies the parent, then cancels any pending restart job and clears it, so a
        // finished page leaves no restart running.
        switch (this.mode) {
            case 1: {
                W7.j_2.e(view, "view");
                W7.j_2.e(url, "url");
                super.onPageFinished(view, url);
                final BaseQuanoRexFragment termsOfUseFragment = (TermsOfUseFragment)this.target;
                termsOfUseFragment.notifyParentActivity();
                final m9.p0_2 restartJob = termsOfUseFragment.restartJob;
                // The job is null when no restart was started, so the cancel call is guarded.
                if (restartJob != null) {
                    restartJob.e(null);
                }
                termsOfUseFragment.restartJob = null;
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
        // In mode 1 any resource error logs and then navigates away from the terms screen, even
        // for a sub-resource failure.
        switch (this.mode) {
            case 1: {
                W7.j_2.e(view, "view");
                W7.j_2.e(req, "req");
                W7.j_2.e(rerr, "rerr");
                final DebugLogger logger = LoggerHolder.logger;
                rerr.getErrorCode();
                Objects.toString(req.getUrl());
                final Object[] args = new Object[0];
                logger.getClass();
                DebugLogger.log(args);
                FragmentNavigator.navigate((TermsOfUseFragment)this.target, R.id.baseFuncNoticeHistoryFragment);
                return;
            }
            default: {
                super.onReceivedError(view, req, rerr);
                return;
            }
        }
    }
}
