/*
 * Checks whether an HTTPS server's certificate chain has been revoked by querying OCSP responders,
 * and stores results through OcspCache. checkRevocation drives the flow: it fetches the chain with
 * getServerCertificates, orders it up to a root found in the Android CA store, then checks each
 * certificate against its issuer. For each pair it consults the cache, reads the responder URI
 * from the Authority Information Access extension, and calls createOcspRequest, sendOcspRequest
 * and validateResponse in that order. Status codes are 0 for good, 1 for revoked and 2 for unknown
 * or undetermined. The CA-store index and the session map are static state shared across threads.
 */
package app.ocsp;

import app.ocsp.exceptions.OcspException;
import app.ocsp.exceptions.OcspRequestBuildException;
import app.ocsp.exceptions.OcspRequestException;
import app.ocsp.exceptions.OcspSetupException;

import android.net.TrafficStats;
import android.security.NetworkSecurityPolicy;
import android.util.Base64;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Hex;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateRevokedException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

public abstract class OcspUtil {
    /**
     * Computed once when the class loads, so later changes to the http.agent property have no
     * effect on it.
     */
    public static final String userAgent = getUserAgent();
    public static final int connectTimeoutMs = 5000;
    public static final int readTimeoutMs = 5000;
    /**
     * Maps a normalized CA subject name to its alias in androidCaStore. It is built lazily under
     * cacheLock on the first chain walk. It is set back to null when loading fails, so the next
     * call tries to load it again.
     */
    public static HashMap androidCaAliases = null;
    public static KeyStore androidCaStore = null;

    /**
     * Guards the lazy construction of androidCaAliases and androidCaStore, so that only one thread
     * loads the CA store.
     */
    public static final Object cacheLock = new Object();
    public static final AtomicInteger sessionCounter = new AtomicInteger();
    /**
     * Maps a session id from sessionCounter to its RequestState while fetch threads for that
     * request may still be running. Entries are added and removed while holding the map's own
     * monitor.
     */
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap();

    public static String sessionLabel(int sessionId) {
        return "(sessionId:" + sessionId + ") ";
    }

    // replaces every non-printable code point of the agent with '?'
    private static String getUserAgent() {
        String unsafe_agent = System.getProperty("http.agent", "ocsp client");
        Objects.requireNonNull(unsafe_agent);
        StringBuilder   safe_agent = new StringBuilder();
        int sz = unsafe_agent.length();
        // The index advances by charCount rather than by one. A supplementary character held as a
        // surrogate pair is therefore read as one code point and becomes a single '?', not two.
        for (int i = 0, point; i < sz; i += Character.charCount(point)) {
            point = unsafe_agent.codePointAt(i);
            // Only code points 32 to 126 (printable ASCII) pass through. For example, a tab or an
            // accented letter becomes '?', so the header value never carries control characters.
            if (31 < point && point < 127) {
                safe_agent.appendCodePoint(point);
            } else {
                safe_agent.append('?');
            }
        }
        return(safe_agent.toString());
    }

    public static boolean isCacheAvailable() {
        // checkRevocation calls this before its work and again inside its loop, treating a missing
        // cache directory as an uninitialized setup.
        return((OcspCache.cacheDir != null) && OcspCache.cacheDir.exists());
    }

    public static String buildOcspUrl(String ocspUri, String base64Req) {
        // Inserts exactly one slash between the responder URI and the encoded request. For
        // example, "a/" with "MEQ" gives "a/MEQ", and "a" with "MEQ" also gives "a/MEQ".
        return(ocspUri.endsWith("/") ?
            ocspUri + base64Req :
            ocspUri + "/" + base64Req);
    }

    private static String serialNumberOf(SingleResp singleResp) {
        // Serials are compared as lowercase hexadecimal without leading zeros, the form
        // BigInteger.toString(16) produces. Callers must pass serialNumber in that same form.
        return singleResp.getCertID().getSerialNumber().toString(16);
    }

    /**
     * Returns 0 when the matching single response reports good and 1 when it reports revoked; both
     * results are cached under cacheKey. It returns 2, without caching, for any other status such
     * as unknown. A failed response status, a bad signature, a missing response or a serial
     * mismatch all throw OcspException.
     */
    public static int validateResponse(OCSPResp ocspResponse, PublicKey publicKey, String serialNumber, String cacheKey) throws OcspException {

        // Status 0 is the OCSP "successful" response status. Any other value skips straight to the
        // exception at the end of the method.
        if (ocspResponse.getStatus() == 0) {
            try {
                BasicOCSPResp basicResponse = (BasicOCSPResp)ocspResponse.getResponseObject();
                X509CertificateHolder[] certIds = basicResponse.getCerts();
                // When the responder embeds certificates, the first one whose key verifies the
                // signature is accepted. Otherwise the signature must verify with the issuer's
                // publicKey supplied by the caller.
                if (certIds.length != 0) {
                    // one of the embedded certificates has to verify the signature
                    boolean signatureValid = false;
                    for (final X509CertificateHolder certEntry : certIds) {
                        JcaContentVerifierProviderBuilder matchId = new JcaContentVerifierProviderBuilder();
                        if (basicResponse.isSignatureValid(matchId.build(certEntry))) {
                            signatureValid = true;
                            break;
                        }
                    }
                    if (!signatureValid) {
                        throw new OcspException("OCSP response signature is incorrect.");
                    }
                } else {
                    JcaContentVerifierProviderBuilder matchId = new JcaContentVerifierProviderBuilder();
                    if (!basicResponse.isSignatureValid(matchId.build(publicKey))) {
                        throw new OcspException("OCSP response signature is incorrect.");
                    }
                }

                SingleResp[] ocspResp = basicResponse.getResponses();
                if (ocspResp.length == 0) {
                    throw new OcspException("No OCSP response found.");
                }

                SingleResp singleResp;
                // A lone response must match the requested serial. With several responses, the
                // first whose serial matches is used and the rest are ignored.
                if (ocspResp.length == 1) {
                    singleResp = ocspResp[0];
                    String serialNumInTbsResponse = serialNumberOf(singleResp);
                    if (!serialNumber.equals(serialNumInTbsResponse)) {
                        throw new OcspException("No valid OCSP response found.");
                    }
                } else {
                    singleResp = null;
                    SingleResp[] responses = ocspResp;
                    int responseLength = responses.length;
                    for (int i = 0; i < responseLength; ++i) {
                        SingleResp singleResp2 = responses[i];
                        String serialNumInTbsResponse = serialNumberOf(singleResp2);
                        if (serialNumber.equals(serialNumInTbsResponse)) {
                            singleResp = singleResp2;
                            break;
                        }
                    }
                    if (singleResp == null) {
                        throw new OcspException("No valid OCSP response found.");
                    }
                }
                serialNumberOf(singleResp);
                // The single response's thisUpdate and nextUpdate bound the cache entry.
                Date producedAtDate = singleResp.getThisUpdate();
                producedAtDate.toString();
                Date nextUpdateDate = singleResp.getNextUpdate();
                if (nextUpdateDate != null) {
                    nextUpdateDate.toString();
                }
                // BouncyCastle reports a good status as a null certificate status, so null here
                // means good and is recorded as 0.
                if (singleResp.getCertStatus() == null) {
                    OcspCache.cacheResponse(cacheKey, 0, producedAtDate, nextUpdateDate);
                    return 0;
                } else if (singleResp.getCertStatus() instanceof RevokedStatus) {
                    OcspCache.cacheResponse(cacheKey, 1, producedAtDate, nextUpdateDate);
                    return 1;
                } else {
                    Objects.toString(singleResp.getCertStatus());
                    return 2;
                }
            } catch (CertificateException | OperatorCreationException handle) {
                handle.getMessage();
                throw new OcspException("Failed to validate OCSP response signature.", handle);
            } catch (OCSPException e) {
                e.getMessage();
                throw new OcspException("OCSP response is not valid or signature validation failed.", e);
            }
        }

        ocspResponse.getStatus();
        throw new OcspException("OCSP response exception found. Status : " + ocspResponse.getStatus());
    }

    /**
     * Builds a request holding a single CertificateID for target. That ID is derived from the
     * issuer's encoded certificate and the target's serial number. Any failure is wrapped in
     * OcspRequestException.
     */
    public static OCSPReq createOcspRequest(X509Certificate target, X509Certificate issuer) throws OcspRequestException {

        OCSPReqBuilder ocspRequestBuilder;
        OCSPReq ocspRequestData;

        try {
            ocspRequestBuilder = new OCSPReqBuilder();

            // The CertID hashes the issuer's name and key with SHA-1.
            DigestCalculator digestSink = new JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1);

            byte[] encoded = issuer.getEncoded();

            X509CertificateHolder certId = new X509CertificateHolder(encoded);

            BigInteger serialNumber = target.getSerialNumber();
            CertificateID input = new CertificateID(digestSink, certId, serialNumber);

            ocspRequestBuilder.addRequest(input);
            ocspRequestData = ocspRequestBuilder.build();

        } catch (final Exception e) {
            e.getMessage();
            throw new OcspRequestException("Failed to generate OCSP request. ", e);
        }
        return ocspRequestData;
    }

    /**
     * Returns the parsed response or throws OcspRequestException. When cleartext is disallowed and
     * the URI is not https, the request is delegated to background fetch threads. Otherwise it is
     * sent on the calling thread, by GET when the URL fits and by POST when it does not or when
     * usePost is true.
     */
    public static OCSPResp sendOcspRequest(OCSPReq ocspReq, String ocspUri, boolean usePost) throws OcspRequestException {

        int sessionId;
        RequestState data;
        OcspFetchThread ofthread;
        OcspFetchThread ofthread_inet6;
        InetAddress addr;
        final InetAddress[] addressList;
        HttpURLConnection conn;
        URL ocspServer;
        int statsTag;
        byte[] request;
        String direrctUrl;

        try {
            ocspServer = new URL(ocspUri);
        } catch (MalformedURLException e) {
            e.getMessage();
            throw new OcspRequestException("Failed to send OCSP request.", e);
        }

        // plain http is not allowed here, so the request runs on fetch threads per resolved address
        if ((!NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) && (!"https".equals(ocspServer.getProtocol()))) {

            // IPv4/IPv6の区別なく接続を試す
            sessionId = sessionCounter.incrementAndGet();

            sessionLabel(sessionId);

            // The RequestState is registered in sessions before any thread starts, so a thread
            // that looks up its session id finds it. The finally block removes it on every exit
            // path.
            data = new RequestState();
            synchronized (sessions) {
                sessions.put(sessionId, data);
            }
            try {
                OcspFetchCallback logger = new OcspFetchCallback();
                addressList = InetAddress.getAllByName(ocspServer.getHost());

                ofthread = null;
                ofthread_inet6 = null;
                for (int i = 0, cnt = addressList.length; i < cnt; ++i) {
                    addr = addressList[i];
                    if (!addr.isLinkLocalAddress() &&
                        !addr.isLoopbackAddress() &&
                        !addr.isAnyLocalAddress() &&
                        !addr.isMulticastAddress()) {
                        if ((ofthread == null) && (addr instanceof Inet4Address)) {
                            sessionLabel(sessionId);
                            addr.toString();

                            ofthread = new OcspFetchThread(sessionId, ocspReq, ocspServer, addr, usePost, logger);
                            // threadCount records how many fetch threads were created for this
                            // session, either one or two.
                            ++data.threadCount;
                        } else if ((ofthread_inet6 == null) && (addr instanceof Inet6Address)) {
                            sessionLabel(sessionId);
                            addr.toString();

                            ofthread_inet6 = new OcspFetchThread(sessionId, ocspReq, ocspServer, addr, usePost, logger);
                            ++data.threadCount;
                        }
                    }
                }
                // When every resolved address was filtered out, no thread exists and the request
                // fails as an unknown host.
                if ((ofthread == null) && (ofthread_inet6 == null)) {
                    sessionLabel(sessionId);
                    throw new OcspRequestException("Failed to send OCSP request. unknown host");
                }
                // The threads are started while this thread holds data.lock, so a thread that
                // synchronizes on data.lock cannot notify it before the wait below begins.
                synchronized (data.lock) {
                    if (ofthread != null) {
                        ofthread.start();
                    }
                    if (ofthread_inet6 != null) {
                        ofthread_inet6.start();
                    }
                    sessionLabel(sessionId);
                    // wait releases data.lock while waiting and returns after a notify on it, or
                    // after 10 seconds at most. An interrupt of this thread lands in the
                    // InterruptedException handler below.
                    data.lock.wait(10000);

                    // Both threads are interrupted whatever the outcome, so a slower or stalled
                    // attempt does not keep running after a result has been taken or the time
                    // limit has passed.
                    if (ofthread != null) {
                        ofthread.interrupt();
                    }
                    if (ofthread_inet6 != null) {
                        ofthread_inet6.interrupt();
                    }
                }

                sessionLabel(sessionId);

                // A stored response takes priority over a stored error. When neither was set
                // before the wait ended, a generic failure is thrown.
                OCSPResp response = data.response;
                if (response != null) {
                    return response;
                } else if (data.error != null) {
                    sessionLabel(sessionId);
                    Objects.toString(data.error);
                    throw data.error;
                }
                sessionLabel(sessionId);
                throw new OcspRequestException("Failed to send OCSP request.");

            } catch (UnknownHostException | InterruptedException e) {
                sessionLabel(sessionId);
                e.getMessage();
                throw new OcspRequestException("Failed to send OCSP request. " + e.getMessage());
            } finally {
                synchronized (sessions) {
                    sessions.remove(sessionId);
                    sessionLabel(sessionId);
                }
            }
        }

        statsTag = 0;
        conn = null;
        try {
            // -1 means the thread has no stats tag. In that case tag 0 is applied and statsTag
            // becomes 1, a flag telling the finally block to clear the tag. A tag the caller
            // already set is left in place.
            if (TrafficStats.getThreadStatsTag() == -1) {
                TrafficStats.setThreadStatsTag(statsTag);
                statsTag = 1;
            }
            try {
                // Flag 2 is Base64.NO_WRAP, which keeps the encoding on one line. URL-encoding
                // then escapes characters such as '+', '/' and '=' so the request can sit in the
                // URL path.
                request = Base64.encode(ocspReq.getEncoded(), 2);
                direrctUrl = URLEncoder.encode(new String(request, Charset.forName("UTF-8")), "UTF-8");
                ocspServer = new URL(OcspUtil.buildOcspUrl(ocspUri, direrctUrl));
            } catch (IOException | IndexOutOfBoundsException e) {
                e.getMessage();
                throw new OcspRequestException("Failed to send OCSP request.", e);
            }
            int readTimeout = readTimeoutMs;
            int connectTimeout = connectTimeoutMs;
            if (!usePost) {
                String url_str = ocspServer.toString();
                if (url_str == null || url_str.length() == 0) {
                    throw new IOException("Failed to encode OCSP request.");
                }
                byte[] url_bytes = url_str.getBytes(Charset.forName("UTF-8"));
                // For GET, the complete URL must be at most 255 bytes in UTF-8. A longer URL
                // leaves conn null, and the request then falls through to POST.
                if (url_bytes.length <= 255) {
                    conn = (HttpURLConnection) ocspServer.openConnection();
                    conn.setDoOutput(false);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Content-Type", "application/ocsp-request");
                    conn.setRequestProperty("Accept", "application/ocsp-response");

                    conn.setConnectTimeout(connectTimeout);
                    conn.getConnectTimeout();
                    conn.setReadTimeout(readTimeout);
                    conn.getReadTimeout();
                    conn.connect();
                }
            }
            // POST when it was asked for or when the GET URL would be longer than 255 bytes
            if (conn == null) {
                // The POST goes to the original ocspUri, not the GET URL with the encoded request
                // appended. The DER request bytes form the body.
                conn = (HttpURLConnection) new URL(ocspUri).openConnection();
                conn.setRequestProperty("Content-Type", "application/ocsp-request");
                conn.setRequestProperty("Accept", "application/ocsp-response");
                conn.setDoOutput(true);
                conn.setConnectTimeout(connectTimeout);
                conn.getConnectTimeout();
                conn.setReadTimeout(readTimeout);
                conn.getReadTimeout();

                DataOutputStream out =  new DataOutputStream(new BufferedOutputStream(conn.getOutputStream()));
                out.write(ocspReq.getEncoded());
                out.flush();
                out.close();
            }
            conn.getResponseCode();
            conn.getContentLength();
            conn.getContentType();
            // Any status other than 200 is a failure, even though the body might contain data.
            if (conn.getResponseCode() != 200) {
                conn.getResponseCode();
                throw new OcspRequestException("Failed to send OCSP request. response code : "
                        + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the body in chunks of 8192 bytes until end of stream, so the response size is
            // not limited by the Content-Length header. OCSPResp then parses the DER bytes.
            while (true) {
                byte[] buffer = new byte[8192];
                int read = in.read(buffer);
                if (read < 0) {
                    break;
                }
                body.write(buffer, 0, read);
            }
            in.close();
            OCSPResp response = new OCSPResp(body.toByteArray());
            response.getStatus();
            return response;
        } catch (IOException | IndexOutOfBoundsException e2) {
            e2.getMessage();
            throw new OcspRequestException("Failed to send OCSP request.", e2);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (statsTag != 0) {
                TrafficStats.clearThreadStatsTag();
            }
        }
    }

    /**
     * Opens a TLS connection without following redirects, so the certificates returned come from
     * the host in serverUrl itself. Failures, including a handshake rejected by the platform, are
     * wrapped in OcspRequestException with the original as cause.
     */
    public static Certificate[] getServerCertificates(URL serverUrl) throws OcspRequestException {

        HttpsURLConnection conn;
        int statsTag;

        statsTag = 0;
        conn = null;
        try {
            if (TrafficStats.getThreadStatsTag() == -1) {
                TrafficStats.setThreadStatsTag(statsTag);
                statsTag = 1;
            }
            conn = (HttpsURLConnection) serverUrl.openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(connectTimeoutMs);
                conn.getConnectTimeout();
                conn.setReadTimeout(readTimeoutMs);
                conn.getReadTimeout();
                conn.connect();
            return conn.getServerCertificates();
        } catch (IOException e) {
            e.getMessage();
            throw new OcspRequestException("Failed to get server certificates.", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (statsTag != 0) {
                TrafficStats.clearThreadStatsTag();
            }
        }
    }

    /**
     * Returns 0 for a non-https URL, or when every checked link reports good or names no OCSP
     * responder. It returns 1 when a certificate is revoked, whether found during the handshake,
     * in the cache or from a responder. It returns 2 when no CA-store root is reached or a
     * responder reports another status.
     */
    public static int checkRevocation(String url) throws OcspSetupException, OcspRequestException, OcspException {

        ArrayList<X509Certificate> checkCerts;
        URL serverUrl;
        Certificate[] certChain;

        if (!isCacheAvailable()) {
            throw new OcspSetupException("OcspUtil has not been initialized.");
        }

        try {
            serverUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.getMessage();
            throw new OcspSetupException("URL is malformed.", e);
        }

        if (!serverUrl.getProtocol().equals("https")) {
            serverUrl.getProtocol();
            return 0;
        }

        try {
            certChain = OcspUtil.getServerCertificates(serverUrl);
        } catch (OcspRequestException e) {
            // a revoked server certificate shows up as a cause of the handshake failure
            Throwable cause = e;
            Throwable result;
            // Follows the cause chain until a CertificateRevokedException is found, in which case
            // the result is 1. The walk stops at a null cause or at a cause that refers to itself,
            // and then the original exception is rethrown.
            while (true) {
                result = cause.getCause();
                if (result != null && cause != result) {
                    if (result.getClass() == CertificateRevokedException.class) {
                        e.getMessage();
                        return 1;
                    }
                    cause = result;
                } else {
                    throw e;
                }
            }
        }

        if (certChain == null || certChain.length == 0) {
            throw new OcspRequestException("Failed to get server certificates. (chain is null or length 0)");
        }
        serverUrl.getHost();

        if (!isCacheAvailable()) {
            throw new OcspSetupException("OcspUtil has not been initialized.");
        }

        if (certChain.length == 0) {
            throw new OcspSetupException("Certificate chain is null or length 0.");
        }

        // Removes duplicate certificates while keeping the server's order, so the leaf stays at
        // index 0.
        certChain = new LinkedHashSet<>(Arrays.asList(certChain)).toArray(new Certificate[0]);
        checkCerts = null;

        // walks the chain by issuer name until an issuer is found in the Android CA store
        if (certChain.length != 0) {
            // Indexes the chain by normalized subject name. The same replaceAll is applied to
            // every name below, so names from the chain and from the CA store compare alike. If
            // two certificates share a subject, the later one wins.
            HashMap localX500Principals = new HashMap();
            for (Certificate certEntry : certChain) {
                X509Certificate cert = (X509Certificate) certEntry;
                localX500Principals.put(cert.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ","), cert);
            }
            String oldIssuer = "";
            ArrayList<X509Certificate> buildedCerts = new ArrayList();
            // The walk starts from the leaf's subject, so the first lookup returns the leaf
            // itself. For example, with leaf, intermediate and a store root: the leaf is added,
            // the intermediate is added, and the root is found in the store. checkCerts then
            // becomes [leaf, intermediate, root].
            X509Certificate issuerCert = (X509Certificate)certChain[0];
            String issuer = issuerCert.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ",");
            while (true) {
                X509Certificate toCert = (X509Certificate) localX500Principals.get(issuer);
                // Stops when the issuer is not in the chain, or when a certificate names itself as
                // issuer. Either way no CA-store root was reached, and checkCerts stays null.
                if (toCert == null || oldIssuer.equals(issuer)) {
                    break;
                }
                buildedCerts.add(toCert);
                oldIssuer = issuer;
                issuer = toCert.getIssuerX500Principal().getName().replaceAll("[^\\\\], +", ",");

                synchronized (cacheLock) {
                    if (OcspUtil.androidCaAliases == null) {
                        OcspUtil.androidCaAliases = new HashMap();
                        try {
                            OcspUtil.androidCaStore = KeyStore.getInstance("AndroidCAStore");
                            OcspUtil.androidCaStore.load(null, null);
                            // Loads every alias once and keys it by normalized subject. If two
                            // store entries share a subject, the last alias seen is kept.
                            for (final Enumeration<String> en = OcspUtil.androidCaStore.aliases(); en.hasMoreElements(); ) {
                                final String alias = en.nextElement();
                                X509Certificate caCert = (X509Certificate) OcspUtil.androidCaStore.getCertificate(alias);
                                String key = caCert.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ",");

                                OcspUtil.androidCaAliases.put(key, alias);
                            }
                        } catch (KeyStoreException e) {
                            e.getMessage();
                            OcspUtil.androidCaAliases = null;
                        } catch (CertificateException e) {
                            e.getMessage();
                            OcspUtil.androidCaAliases = null;
                        } catch (NoSuchAlgorithmException e) {
                            e.getMessage();
                            OcspUtil.androidCaAliases = null;
                        } catch (IOException e) {
                            e.getMessage();
                            OcspUtil.androidCaAliases = null;
                        }
                    }
                }

                X509Certificate caCert2 = null;
                if (OcspUtil.androidCaAliases != null && OcspUtil.androidCaStore != null) {
                    try {
                        final String alias2 = (String)OcspUtil.androidCaAliases.get(issuer);
                        if (alias2 != null) {
                            caCert2 = (X509Certificate)OcspUtil.androidCaStore.getCertificate(alias2);
                        }
                    } catch (KeyStoreException ex) {
                        ex.getMessage();
                        caCert2 = null;
                    }
                }
                // Only a root taken from the Android CA store ends the walk successfully. That
                // root is appended so the last chain certificate has an issuer to check against.
                if (caCert2 != null) {
                    caCert2.getSubjectX500Principal().getName();
                    buildedCerts.add(caCert2);
                    checkCerts = buildedCerts;
                    break;
                }
                issuer = toCert.getIssuerX500Principal().getName().replaceAll("[^\\\\], +", ",");
            }
        }

        if (checkCerts == null) {
            return 2;
        }

        int ocspStat = 0;

        // checks each certificate against its issuer until one does not report 0
        for (int i = 0; i < checkCerts.size() - 1 && ocspStat == 0; i++) {

            X509Certificate targetCert = checkCerts.get(i);
            X509Certificate issuerCert = checkCerts.get(i + 1);

            issuerCert.getSubjectX500Principal().getName();
            targetCert.getSubjectX500Principal().getName();
            targetCert.getSerialNumber().toString(16);

            if (!isCacheAvailable()) {
                throw new OcspSetupException("OcspUtil has not been initialized.");
            }
            String cacheKey = null;
            try {
                // The cache key is the SHA-256 hex of the issuer name, an underscore, then the
                // serial in hex. For example, serial 31 with issuer hash "ab12…" gives "ab12…_1f".
                // If hashing fails, cacheKey stays null and the cache is bypassed.
                MessageDigest digests = MessageDigest.getInstance("SHA-256");
                digests.update(targetCert.getIssuerX500Principal().getName().getBytes("UTF-8"));
                byte[] hashedIssuerName = digests.digest();
                byte[] cacheKeyByte = Hex.encode(hashedIssuerName);
                String cacheKeyHex = Strings.fromByteArray(cacheKeyByte);
                cacheKey = cacheKeyHex + '_' + targetCert.getSerialNumber().toString(16);
            } catch (NoSuchAlgorithmException e2) {
                e2.getMessage();
            } catch (UnsupportedEncodingException e3) {
                e3.getMessage();
            }
            if (cacheKey != null) {
                int cachedStat;
                synchronized (OcspCache.lock) {
                    // 2 marks a cache miss. An entry counts only while now lies strictly between
                    // its start and end times. Using it refreshes the file's modification time,
                    // and an expired entry's file is deleted.
                    cachedStat = 2;
                    OcspCacheEntry entry = OcspCache.latest(cacheKey);
                    if (entry != null) {
                        entry.file.getName();
                        long now = System.currentTimeMillis();
                        if (now > entry.startTime && now < entry.endTime) {
                            entry.file.setLastModified(now);
                            cachedStat = entry.index;
                        } else {
                            entry.file.getName();
                            entry.file.delete();
                        }
                    }
                }
                // A cached good status skips the network and moves on to the next pair. A cached
                // revoked status sets 1, which also ends the loop.
                if (cachedStat == 0) {
                    ocspStat = 0;
                    continue;
                }
                if (cachedStat == 1) {
                    ocspStat = 1;
                    continue;
                }
            }
            String ocspServerUri = null;
            byte[] extensionValue = targetCert.getExtensionValue(Extension.authorityInfoAccess.getId());
            AuthorityInformationAccess x509extensions = null;
            if (extensionValue != null) {
                try {
                    ASN1InputStream aIn = new ASN1InputStream(extensionValue);
                    ASN1OctetString oct = (ASN1OctetString) aIn.readObject();
                    x509extensions = AuthorityInformationAccess.getInstance(ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(oct.getOctets())));
                } catch (IOException ignored){}
                // Takes the first access description whose method is OCSP and whose location is a
                // URI. A certificate without one is treated as good for this pair.
                if (x509extensions != null) {
                    for (AccessDescription ext : x509extensions.getAccessDescriptions()) {
                        GeneralName generalName = ext.getAccessLocation();
                        if (generalName.getTagNo() == GeneralName.uniformResourceIdentifier && X509ObjectIdentifiers.ocspAccessMethod.getId().equals(ext.getAccessMethod().getId())) {
                            ASN1IA5String names = ASN1IA5String.getInstance(generalName.getName());
                            ocspServerUri = Strings.fromByteArray(names.getOctets());
                            break;
                        }
                    }
                }
            }
            if (ocspServerUri == null) {
                ocspStat = 0;
            } else {
                OCSPReq ocspData = null;
                try {
                    ocspData = OcspUtil.createOcspRequest(targetCert, issuerCert);
                    OCSPResp ocspResp = OcspUtil.sendOcspRequest(ocspData, ocspServerUri, false);
                    ocspStat = OcspUtil.validateResponse(ocspResp, issuerCert.getPublicKey(), targetCert.getSerialNumber().toString(16), cacheKey);
                } catch (OcspRequestBuildException e) {
                    if (ocspData == null) {
                        throw e;
                    }
                    // retry once with a POST request
                    OCSPResp ocspResp = OcspUtil.sendOcspRequest(ocspData, ocspServerUri, true);
                    ocspStat = OcspUtil.validateResponse(ocspResp, issuerCert.getPublicKey(), targetCert.getSerialNumber().toString(16), cacheKey);
                }
            }
        }

        return ocspStat;
    }
}
