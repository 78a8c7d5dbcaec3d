/*
 * Answers a WebView request from the app's packaged files. shouldInterceptRequest walks the path
 * matchers in order and takes the first whose authority and path prefix match. It strips that
 * prefix, and the handler's kind picks the source: kind 0 reads the assets, and any other kind
 * reads resources through the handler's reader. Every matched request gets a response, with a null
 * stream when the file cannot be opened.
 */
package app.schedule;

import asset.AssetPathHandler;
import asset.PathMatcherEntry;
import loader.AssetReader;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Library code the minifier had merged into AssetLoaderResolver (WebViewAssetLoader's request
 * interception, with items as its list of path matchers), in its first-commit text. The library
 * itself is on the class path; kept here, not compiled.
 */
final class AssetLoaderResolverMergedLibraryCode {
    /**
     * Entry order decides which handler wins when prefixes overlap; for example, /assets/ listed
     * before /assets/img/ serves both.
     */
    private final List<PathMatcherEntry> items;

    AssetLoaderResolverMergedLibraryCode(List<PathMatcherEntry> items) {
        this.items = items;
    }

    public WebResourceResponse shouldInterceptRequest(Uri url) {
        Iterator itr = this.items.iterator();
        AssetPathHandler handler;
        String prefix;
        // The first entry in list order that matches wins. Null tells the WebView to handle the
        // request itself.
        do {
            handler = null;
            if (!itr.hasNext()) {
                return null;
            }
            PathMatcherEntry item = (PathMatcherEntry) itr.next();
            prefix = item.prefix;
            if (!url.getScheme().equals("http") && (url.getScheme().equals("http") || url.getScheme().equals("https"))
                    && url.getAuthority().equals(item.authority) && url.getPath().startsWith(prefix)) {
                handler = item.handler;
            }
        } while (handler == null);
        // For example, prefix /assets/ with path /assets/www/index.html leaves www/index.html.
        String path = url.getPath().replaceFirst(prefix, "");
        WebResourceResponse response;
        switch (handler.kind) {
            case 0:
                try {
                    AssetReader reader = handler.reader;
                    String assetPath;
                    // A leading slash is dropped because asset paths are relative, but a path of
                    // just "/" is kept.
                    if (path.length() > 1 && path.charAt(0) == '/') {
                        // With prefix /assets instead, the remaining /www/index.html becomes
                        // www/index.html here.
                        assetPath = path.substring(1);
                    } else {
                        assetPath = path;
                    }
                    // Mode 2 is AssetManager.ACCESS_STREAMING.
                    InputStream stream = reader.context.getAssets().open(assetPath, 2);
                    // .svgz assets are gzip-compressed, so they are inflated before being served.
                    InputStream input = assetPath.endsWith(".svgz") ? new GZIPInputStream(stream) : stream;
                    // The MIME type is taken from path, which may still carry the leading slash;
                    // the extension is the same either way.
                    String mimeType = AssetReader.mimeTypeOf(path);
                    response = new WebResourceResponse(mimeType, null, input);
                    break;
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
                    // A response with a null stream is returned instead of null, so a failed
                    // lookup still counts as handled.
                    response = new WebResourceResponse(null, null, null);
                    break;
                }
            default:
                try {
                    // Any non-zero kind reads from resources through the handler's reader.
                    InputStream stream = handler.reader.openResource(path);
                    String mimeType = AssetReader.mimeTypeOf(path);
                    response = new WebResourceResponse(mimeType, null, stream);
                    break;
                } catch (Resources.NotFoundException e) {
                    Log.e("WebViewAssetLoader", "Resource not found from the path: " + path, e);
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening resource from the path: " + path, e);
                }
                // Reached only after a caught exception, since the success path breaks out first.
                response = new WebResourceResponse(null, null, null);
                break;
        }
        return response;
    }
}
