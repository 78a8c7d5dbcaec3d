/*
 * Part of the stand-in for the map SDK's native engine (see MapEngineStandIn): the place that
 * JniBridge.getCA names, from which MapInitializer downloads the engine's certificate bundle
 * (gzipped, over HTTPS) before it calls initialize. Not the map provider's server: a small HTTPS
 * server on 127.0.0.1 that serves the stand-in's own self-signed certificate
 * (map-engine-standin.p12 beside this file, for 127.0.0.1 only, password "standin"; a test key,
 * not a secret). So that the SDK's plain HttpsURLConnection accepts it, the JVM's default HTTPS
 * trust is extended by that one certificate; every certificate trusted before stays trusted. The
 * TLS contexts come from the first security provider that has them (under Robolectric that is
 * Conscrypt, which the JDK's own TLS classes do not work beside).
 */
package com.bratetor.android.zms.maps;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class MapEngineCaServerStandIn {
    private MapEngineCaServerStandIn() {
    }

    private static final char[] PASSWORD = "standin".toCharArray();
    private static String url;

    /** Starts the server once (on a free port) and returns the URL of the certificate bundle. */
    static synchronized String start() {
        if (url != null) {
            return url;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = MapEngineCaServerStandIn.class.getResourceAsStream("map-engine-standin.p12")) {
                keyStore.load(in, PASSWORD);
            }
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate("standin");
            String pem = "-----BEGIN CERTIFICATE-----\n"
                    + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(certificate.getEncoded())
                    + "\n-----END CERTIFICATE-----\n";
            ByteArrayOutputStream gz = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
                out.write(pem.getBytes(StandardCharsets.US_ASCII));
            }
            byte[] body = gz.toByteArray();

            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            server.createContext("/cacert.pem.gz", exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "application/gzip");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            // started from a daemon thread, so that the server's own thread is a daemon too and
            // does not keep the JVM alive
            Thread starter = new Thread(server::start, "map-engine-ca-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            trust(certificate);
            url = "https://127.0.0.1:" + server.getAddress().getPort() + "/cacert.pem.gz";
            return url;
        } catch (Exception e) {
            throw new IllegalStateException("map engine stand-in: cannot serve its certificate", e);
        }
    }

    /** Extends the default HTTPS trust of HttpsURLConnection by the stand-in's certificate. */
    private static void trust(X509Certificate certificate) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager defaults = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                defaults = (X509TrustManager) manager;
            }
        }
        final X509TrustManager fallback = defaults;
        X509TrustManager combined = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                fallback.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain.length == 1 && chain[0].equals(certificate)) {
                    return;
                }
                fallback.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                X509Certificate[] issuers = fallback.getAcceptedIssuers();
                X509Certificate[] all = java.util.Arrays.copyOf(issuers, issuers.length + 1);
                all[issuers.length] = certificate;
                return all;
            }
        };
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, new TrustManager[]{combined}, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }
}
