/*
 * Worker thread that sends a GET to url through an HTTPS connection instrumented by Firebase
 * Performance. On status 200 it hands the response stream and charset to
 * AssetExtractor.gunzipToFile, whose result becomes succeeded. url and charset must be set before
 * start, and succeeded stays false on any other status or an IOException.
 */
package com.bratetor.android.zms.maps;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class UrlDownloadThread extends Thread {
   public String charset;
   public boolean succeeded = false;
   public String url;

   public UrlDownloadThread() {
   }

   public final void run() {
      HttpsURLConnection connection = null;

      try {
         // The cast requires an https url; other schemes fail with ClassCastException, which the
         // IOException handler does not catch.
         connection = (HttpsURLConnection)FirebasePerfUrlConnection.instrument((new URL(this.url)).openConnection());
         connection.setRequestMethod("GET");
         connection.connect();
         if (connection.getResponseCode() == 200) {
            InputStream input = connection.getInputStream();
            if (input != null) {
               this.succeeded = AssetExtractor.gunzipToFile(input, this.charset);
               // Returning here still runs the finally block, which disconnects the connection.
               return;
            }
         } else {
            connection.getResponseMessage();
         }

      } catch (IOException e) {
         e.getMessage();
         e.printStackTrace();
      } finally {
         if (connection != null) {
            connection.disconnect();
         }

      }

   }
}
