/*
 * Asks the OCSP helper whether a URL's certificate is revoked and reports true only when the
 * helper returns 0. checkUrl first points the OCSP cache at the app's cache directory if no cache
 * is ready. It then converts the URL's host to ASCII and maps the helper's numeric result, or its
 * exception, to an ErrorReporter value. Only ErrorReporter.OK gives true.
 */
package app.skb;

import android.content.Context;

import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URL;

import app.ocsp.OcspCache;
import app.ocsp.OcspUtil;
import kotlin.jvm.internal.Intrinsics;
import app.ocsp.exceptions.OcspException;
import app.ocsp.exceptions.OcspRequestException;
import app.ocsp.exceptions.OcspSetupException;

import timber.log.Timber;

public final class UrlValidator {
    public final Context context;

    public UrlValidator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static String normalizeUrl(String urlString) {
        // A string that does not parse as a URL is returned and logged unchanged.
        try {
            URL url = new URL(urlString);
            // The URL is rebuilt with its host passed through IDN.toASCII, so a non-ASCII host
            // becomes its xn-- form while protocol, port, path and query stay.
            URL url2 = new URL(url.getProtocol(), IDN.toASCII(url.getHost()), url.getPort(), url.getFile());
            urlString = url2.toString();
        } catch (MalformedURLException unused) {
        }
        Intrinsics.checkNotNull(urlString);
        StringBuilder sb2 = new StringBuilder("convertedUrlString: ");
        sb2.append(urlString);
        Object[] objArr = new Object[0];
        Timber.d(sb2.toString(), objArr);
        return urlString;
    }

    public final boolean checkUrl(String url) {
        ErrorReporter errorReporter;
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            Context applicationContext = this.context.getApplicationContext();
            // The cache directory is set only when the helper reports no cache ready; a null
            // application context becomes ERROR_EXCEPTION_PARAM.
            if (!OcspUtil.isCacheAvailable()) {
                if (applicationContext == null) {
                    throw new OcspSetupException("Failed to initialize library.");
                }
                OcspCache.cacheDir = applicationContext.getCacheDir();
            }
            int checkRevocation = OcspUtil.checkRevocation(normalizeUrl(url));
            // Result 0 is OK, 1 is ERROR_REVOKED, and 2 or any other value is ERROR_UNKNOWN.
            if (checkRevocation != 0) {
                errorReporter = checkRevocation != 1 ? checkRevocation != 2 ? ErrorReporter.ERROR_UNKNOWN : ErrorReporter.ERROR_UNKNOWN : ErrorReporter.ERROR_REVOKED;
            } else {
                errorReporter = ErrorReporter.OK;
            }
        } catch (OcspSetupException unused) {
            Timber.e(unused);
            errorReporter = ErrorReporter.ERROR_EXCEPTION_PARAM;
        } catch (OcspRequestException unused2) {
            Timber.e(unused2);
            errorReporter = ErrorReporter.ERROR_EXCEPTION_REQUEST;
        } catch (OcspException unused3) {
            Timber.e(unused3);
            errorReporter = ErrorReporter.ERROR_EXCEPTION_RESPONSE;
        }
        errorReporter.toString();
        Object[] objArr = new Object[0];
        Timber.d("", objArr);
        return errorReporter == ErrorReporter.OK;
    }
}
