/*
 * Stand-in, not the real thing: a small HTTPS server on 127.0.0.1 that stands in for the ID
 * provider's sign-in server, which the sign-in SDK (RpCookieAuthenticationActivity, RpCookieManager)
 * talks to at the URIs of app_config's dAccountAuth.
 *
 * - GET  auth/authentication: the sign-in page of an RP cookie request (redirect_uri, state,
 *   authlevel_uri and the app's publickey are required): a form asking for the account id.
 * - POST auth/authentication: the form. A seeded account (the dAccountId of a member in
 *   server/seed.json) is redirected back to redirect_uri with the request's state, a refresh
 *   token ("token") and a one-time code ("rpotp"); any other id with error=access_denied.
 * - POST auth/rpcookie-value: {"rpotp", "domainList"} gives, for a code it issued and not used yet,
 *   result code 1000 and per domain the RP cookie to set (g_smt_pasrp, its value 87 characters,
 *   tied to the account);
 *   an unknown or used code gives 403.
 * - memberOf(value): the member number of an RP cookie value it gave, as the app server asks the
 *   ID provider when a page brings one.
 *
 * Its certificate (sign-in-standin.p12 beside this file, password "standin"; a test key, not a
 * secret) is for 127.0.0.1, issued by the stand-in's own CA (alias "ca" in the same file), and
 * names no OCSP responder. caCertificate() gives that CA, for the CA store of the device the app
 * runs on. Run: SignInServerStub.start(port) and stop() (default port 18443, the one app_config
 * names).
 */
package signin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SignInServerStub {

    public static final int DEFAULT_PORT = 18443;
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static SignInServerStub running;

    private final HttpsServer server;
    private final SecureRandom random = new SecureRandom();
    /** The seeded accounts: dAccountId to member number. */
    private final Map<String, String> accounts = new HashMap<>();
    /** Issued one-time codes not used yet: code to account. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The RP cookie values it gave: value to member number. */
    private final Map<String, String> rpCookies = new ConcurrentHashMap<>();

    public static synchronized int start(int port) throws Exception {
        stop();
        running = new SignInServerStub(port);
        return running.server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The member number of an RP cookie value this stand-in gave; null for any other. */
    public static synchronized String memberOf(String rpCookieValue) {
        return running == null || rpCookieValue == null ? null : running.rpCookies.get(rpCookieValue);
    }

    /** The CA that issued the stand-in's certificate. */
    public static X509Certificate caCertificate() throws Exception {
        return (X509Certificate) keyStore().getCertificate("ca");
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = SignInServerStub.class.getResourceAsStream("sign-in-standin.p12")) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    @SuppressWarnings("unchecked")
    private SignInServerStub(int port) throws Exception {
        try (InputStream in = SignInServerStub.class.getResourceAsStream("/server/seed.json")) {
            Map<String, Object> seed = (Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Object m : (List<Object>) seed.get("members")) {
                Map<String, Object> member = (Map<String, Object>) m;
                accounts.put((String) member.get("dAccountId"), (String) member.get("no"));
            }
        }
        KeyStore keyStore = keyStore();
        keyStore.deleteEntry("ca");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/auth/authentication", this::authentication);
        server.createContext("/auth/rpcookie-value", this::rpCookieValue);
        // started from a daemon thread, so that the server's own thread is a daemon too
        Thread starter = new Thread(server::start, "sign-in-standin-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            values.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private void authentication(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod())) {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            for (String name : new String[]{"redirect_uri", "state", "authlevel_uri", "publickey"}) {
                if (q.getOrDefault(name, "").isEmpty()) {
                    send(ex, 400, "text/plain", name + " is required");
                    return;
                }
            }
            String hidden = "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + q.get("redirect_uri").replace("\"", "&quot;") + "\">"
                    + "<input type=\"hidden\" name=\"state\" value=\"" + q.get("state").replace("\"", "&quot;") + "\">";
            send(ex, 200, "text/html", "<html><body><form method=\"post\" action=\"/auth/authentication\">" + hidden
                    + "<input name=\"id\"><button type=\"submit\">ログイン</button></form></body></html>");
            return;
        }
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String redirect = f.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) {
            send(ex, 400, "text/plain", "redirect_uri is required");
            return;
        }
        String state = f.getOrDefault("state", "");
        String account = f.get("id");
        String location;
        if (account != null && accounts.containsKey(account)) {
            String code = token(24);
            codes.put(code, account);
            location = redirect + (redirect.contains("?") ? "&" : "?") + "state=" + enc(state)
                    + "&token=" + enc(token(32)) + "&rpotp=" + enc(code);
        } else {
            location = redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied"
                    + "&error_description=" + enc("unknown account") + "&state=" + enc(state);
        }
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    private void rpCookieValue(HttpExchange ex) throws IOException {
        Object body;
        try {
            body = JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            body = null;
        }
        if (!"POST".equals(ex.getRequestMethod()) || !(body instanceof Map<?, ?> request)
                || !(request.get("domainList") instanceof List<?> domains) || domains.isEmpty()) {
            send(ex, 400, "application/json", JSON.toJson(Map.of("result", Map.of("code", "4000"))));
            return;
        }
        String account = request.get("rpotp") instanceof String code ? codes.remove(code) : null;
        if (account == null) {
            send(ex, 403, "application/json", JSON.toJson(Map.of("result", Map.of("code", "4030"))));
            return;
        }
        List<Object> values = new java.util.ArrayList<>();
        for (Object domain : domains) {
            // the cookie as the app sets it on the domain: its value 87 characters, the account's
            // member number, a dot and random url-safe text
            String value = (accounts.get(account) + "." + token(66)).substring(0, 87);
            rpCookies.put(value, accounts.get(account));
            // (not marked secure: the app server's stand-in, whose login page takes it, is plain HTTP)
            values.add(Map.of("domain", String.valueOf(domain), "value", "g_smt_pasrp=" + value + "; path=/"));
        }
        send(ex, 200, "application/json", JSON.toJson(Map.of("result", Map.of("code", "1000"), "rpcookieValueList", values)));
    }
}
