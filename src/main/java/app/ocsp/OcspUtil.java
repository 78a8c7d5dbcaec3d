package app.ocsp;

import app.navigation.StringBuilderHelper;

import support.Asn1Integer;
import support.Logger;

import app.ui.handlers.OcspRequestData;

import android.net.TrafficStats;
import android.security.NetworkSecurityPolicy;
import android.util.Base64;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import asn1.Asn1GeneralizedTime;
import asn1.Asn1InputStream;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Sequence;
import asn1.GeneralNames;

import exceptions.OcspException;
import exceptions.OcspRequestBuildException;
import exceptions.OcspRequestException;
import exceptions.OcspSetupException;

import parser.OcspParseException;

import protocol.BasicOcspResponse;
import protocol.OcspOids;
import protocol.OcspRequestEntry;
import protocol.OcspResponse;
import protocol.OcspResponseStatusException;
import protocol.ResponderByKey;
import protocol.ResponseDataWrapper;

import structures.ResponseDataInfo;
import structures.ResponseValue;

import entries.SingleResponseEntry;

import certs.CertificateId;

import verifier.CertHashHolder;

import extensions.Extension;
import extensions.Extensions;
import extensions.GeneralName;
import extensions.OcspAccessMethods;
import extensions.OcspExtensionIds;

import digest.DigestUtil;
import encoding.HexEncoder;
import helpers.DataClassHelper;

import requests.OcspRequestBuilder;

import sinks.DigestSink;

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
    public static final String userAgent = getUserAgent();
    public static final int connectTimeoutMs = 5000;
    public static final int readTimeoutMs = 5000;
    public static HashMap androidCaAliases = null;
    public static KeyStore androidCaStore = null;

    public static final Object cacheLock = new Object();
    public static final AtomicInteger sessionCounter = new AtomicInteger();
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap();

    public static String sessionLabel(int sessionId) {
        return StringBuilderHelper.build("(sessionId:", sessionId, ") ");
    }

    // replaces every non-printable code point of the agent with '?'
    private static String getUserAgent() {
        String unsafe_agent = System.getProperty("http.agent", "ocsp client");
        Objects.requireNonNull(unsafe_agent);
        StringBuilder   safe_agent = new StringBuilder();
        int sz = unsafe_agent.length();
        for (int i = 0, point; i < sz; i += Character.charCount(point)) {
            point = unsafe_agent.codePointAt(i);
            if (31 < point && point < 127) {
                safe_agent.appendCodePoint(point);
            } else {
                safe_agent.append('?');
            }
        }
        return(safe_agent.toString());
    }

    public static boolean isCacheAvailable() {
        return((OcspCache.cacheDir != null) && OcspCache.cacheDir.exists());
    }

    public static String buildOcspUrl(String ocspUri, String base64Req) {
        return(ocspUri.endsWith("/") ?
            DataClassHelper.concat(ocspUri, base64Req) :
            DataClassHelper.concatAll(ocspUri, "/", base64Req));
    }

    private static String serialNumberOf(SingleResponseEntry singleResp) {
        ResponseDataInfo certId = ((ResponseValue) singleResp.value).certId;
        new ResponseDataWrapper(certId);
        return new BigInteger(certId.serialNumber.value).toString(16);
    }

    public static int validateResponse(OcspResponse ocspResponse, PublicKey publicKey, String serialNumber, String cacheKey) throws OcspException {

        if (ocspResponse.getStatus() == 0) {
            try {
                BasicOcspResponse basicResponse = (BasicOcspResponse)ocspResponse.getResponseObject();
                CertificateId[] certIds = basicResponse.getCerts();
                if (certIds.length != 0) {
                    // one of the embedded certificates has to verify the signature
                    boolean signatureValid = false;
                    for (final CertificateId certEntry : certIds) {
                        SingleResponseEntry matchId = new SingleResponseEntry();
                        matchId.value = new CertHashHolder(new Asn1Integer(13));
                        if (basicResponse.isSignatureValid(matchId.createVerifier(certEntry))) {
                            signatureValid = true;
                            break;
                        }
                    }
                    if (!signatureValid) {
                        throw new OcspException("OCSP response signature is incorrect.");
                    }
                } else {
                    SingleResponseEntry matchId = new SingleResponseEntry();
                    matchId.value = new CertHashHolder(new Asn1Integer(13));
                    if (!basicResponse.isSignatureValid(new J1_2(matchId, publicKey, 26, false))) {
                        throw new OcspException("OCSP response signature is incorrect.");
                    }
                }

                SingleResponseEntry[] ocspResp = basicResponse.getResponses();
                if (ocspResp.length == 0) {
                    throw new OcspException("No OCSP response found.");
                }

                SingleResponseEntry singleResp;
                if (ocspResp.length == 1) {
                    singleResp = ocspResp[0];
                    String serialNumInTbsResponse = serialNumberOf(singleResp);
                    if (!serialNumber.equals(serialNumInTbsResponse)) {
                        throw new OcspException("No valid OCSP response found.");
                    }
                } else {
                    singleResp = null;
                    SingleResponseEntry[] responses = ocspResp;
                    int responseLength = responses.length;
                    for (int i = 0; i < responseLength; ++i) {
                        SingleResponseEntry singleResp2 = responses[i];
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
                ResponseValue tbsResponse = (ResponseValue)singleResp.value;
                serialNumberOf(singleResp);
                Asn1GeneralizedTime producedAtStr = tbsResponse.producedAt;
                CertificateId[] responseCerts = OcspOids.certificateIds;
                Date producedAtDate;
                try {
                    producedAtDate = producedAtStr.getDate();
                } catch (Exception e) {
                    throw new IllegalStateException("exception processing GeneralizedTime: " + e.getMessage());
                }
                producedAtDate.toString();
                Asn1GeneralizedTime nextUpdateStr = tbsResponse.nextUpdate;
                Date nextUpdateDate = null;
                if (nextUpdateStr != null) {
                    try {
                        nextUpdateDate = nextUpdateStr.getDate();
                    } catch (Exception e) {
                        throw new IllegalStateException("exception processing GeneralizedTime: " + e.getMessage());
                    }
                }
                if (nextUpdateDate != null) {
                    nextUpdateDate.toString();
                }
                if (singleResp.getCertStatus() == null) {
                    OcspCache.cacheResponse(cacheKey, 0, producedAtDate, nextUpdateDate);
                    return 0;
                } else if (singleResp.getCertStatus() instanceof ResponderByKey) {
                    OcspCache.cacheResponse(cacheKey, 1, producedAtDate, nextUpdateDate);
                    return 1;
                } else {
                    Objects.toString(singleResp.getCertStatus());
                    return 2;
                }
            } catch (CertificateException | OcspParseException handle) {
                handle.getMessage();
                throw new OcspException("Failed to validate OCSP response signature.", handle);
            } catch (OcspResponseStatusException e) {
                e.getMessage();
                throw new OcspException("OCSP response is not valid or signature validation failed.", e);
            }
        }

        ocspResponse.getStatus();
        throw new OcspException("OCSP response exception found. Status : " + ocspResponse.getStatus());
    }

    public static OcspRequestData createOcspRequest(X509Certificate target, X509Certificate issuer) throws OcspRequestException {

        OcspRequestBuilder ocspRequestBuilder;
        OcspRequestData ocspRequestData;

        try {
            ocspRequestBuilder = new OcspRequestBuilder();
            ArrayList requests = new ArrayList<>();
            ocspRequestBuilder.requests = requests;

            MessageDigest sha256 = MessageDigest.getInstance("SHA1");
            DigestSink digestSink = new DigestSink(24, false);
            digestSink.buffer = new ByteArrayOutputStream();
            digestSink.digest = sha256;

            byte[] encoded = issuer.getEncoded();

            CertificateId certId = new CertificateId(encoded);

            BigInteger serialNumber = target.getSerialNumber();
            ResponseDataWrapper input = new ResponseDataWrapper(digestSink, certId, serialNumber);

            OcspRequestEntry entry = new OcspRequestEntry();
            entry.certId = input;
            requests.add(entry);
            ocspRequestData = ocspRequestBuilder.build();

        } catch (final Exception e) {
            e.getMessage();
            throw new OcspRequestException("Failed to generate OCSP request. ", e);
        }
        return ocspRequestData;
    }

    public static OcspResponse sendOcspRequest(OcspRequestData ocspReq, String ocspUri, boolean usePost) throws OcspRequestException {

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

            data = new RequestState();
            synchronized (sessions) {
                sessions.put(sessionId, data);
            }
            try {
                Logger  logger = new Logger(7);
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
                            ++data.threadCount;
                        } else if ((ofthread_inet6 == null) && (addr instanceof Inet6Address)) {
                            sessionLabel(sessionId);
                            addr.toString();

                            ofthread_inet6 = new OcspFetchThread(sessionId, ocspReq, ocspServer, addr, usePost, logger);
                            ++data.threadCount;
                        }
                    }
                }
                if ((ofthread == null) && (ofthread_inet6 == null)) {
                    sessionLabel(sessionId);
                    throw new OcspRequestException("Failed to send OCSP request. unknown host");
                }
                synchronized (data.lock) {
                    if (ofthread != null) {
                        ofthread.start();
                    }
                    if (ofthread_inet6 != null) {
                        ofthread_inet6.start();
                    }
                    sessionLabel(sessionId);
                    data.lock.wait(10000);

                    if (ofthread != null) {
                        ofthread.interrupt();
                    }
                    if (ofthread_inet6 != null) {
                        ofthread_inet6.interrupt();
                    }
                }

                sessionLabel(sessionId);

                OcspResponse response = data.response;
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
            if (TrafficStats.getThreadStatsTag() == -1) {
                TrafficStats.setThreadStatsTag(statsTag);
                statsTag = 1;
            }
            try {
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
                if (url_bytes.length <= 255) {
                    conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(ocspServer.openConnection());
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
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(ocspUri).openConnection());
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
            if (conn.getResponseCode() != 200) {
                conn.getResponseCode();
                throw new OcspRequestException("Failed to send OCSP request. response code : "
                        + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                byte[] buffer = new byte[8192];
                int read = in.read(buffer);
                if (read < 0) {
                    break;
                }
                body.write(buffer, 0, read);
            }
            in.close();
            OcspResponse response = new OcspResponse(body.toByteArray());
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
            conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(serverUrl.openConnection());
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

        certChain = new LinkedHashSet<>(Arrays.asList(certChain)).toArray(new Certificate[0]);
        checkCerts = null;

        // walks the chain by issuer name until an issuer is found in the Android CA store
        if (certChain.length != 0) {
            HashMap localX500Principals = new HashMap();
            for (Certificate certEntry : certChain) {
                X509Certificate cert = (X509Certificate) certEntry;
                localX500Principals.put(cert.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ","), cert);
            }
            String oldIssuer = "";
            ArrayList<X509Certificate> buildedCerts = new ArrayList();
            X509Certificate issuerCert = (X509Certificate)certChain[0];
            String issuer = issuerCert.getSubjectX500Principal().getName().replaceAll("[^\\\\], +", ",");
            while (true) {
                X509Certificate toCert = (X509Certificate) localX500Principals.get(issuer);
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
                MessageDigest digests = MessageDigest.getInstance("SHA-256");
                digests.update(targetCert.getIssuerX500Principal().getName().getBytes("UTF-8"));
                byte[] hashedIssuerName = digests.digest();
                DigestSink digestSink = DigestUtil.sink;
                byte[] cacheKeyByte = DigestUtil.encode(hashedIssuerName.length, hashedIssuerName);
                String cacheKeyHex = HexEncoder.toText(cacheKeyByte);
                cacheKey = cacheKeyHex + '_' + targetCert.getSerialNumber().toString(16);
            } catch (NoSuchAlgorithmException e2) {
                e2.getMessage();
            } catch (UnsupportedEncodingException e3) {
                e3.getMessage();
            }
            if (cacheKey != null) {
                int cachedStat;
                synchronized (OcspCache.lock) {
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
            byte[] extensionValue = targetCert.getExtensionValue(OcspExtensionIds.authorityInfoAccess.id);
            Extensions x509extensions = null;
            if (extensionValue != null) {
                try {
                    Asn1InputStream aIn = new Asn1InputStream(extensionValue);
                    Asn1OctetString oct = (Asn1OctetString) aIn.readObject();
                    x509extensions = Extensions.fromSequence(Asn1Sequence.getInstance(Asn1Object.fromByteArray(oct.octets)));
                } catch (IOException ignored){}
                if (x509extensions != null) {
                    for (Extension ext : x509extensions.entries) {
                        GeneralName generalName = ext.location;
                        if (generalName.tagNo == 6 && OcspAccessMethods.ocspMethod.id.equals(ext.method.id)) {
                            GeneralNames names = GeneralNames.fromObject(generalName.name);
                            ocspServerUri = HexEncoder.toText(names.contents);
                            break;
                        }
                    }
                }
            }
            if (ocspServerUri == null) {
                ocspStat = 0;
            } else {
                OcspRequestData ocspData = null;
                try {
                    ocspData = OcspUtil.createOcspRequest(targetCert, issuerCert);
                    OcspResponse ocspResp = OcspUtil.sendOcspRequest(ocspData, ocspServerUri, false);
                    ocspStat = OcspUtil.validateResponse(ocspResp, issuerCert.getPublicKey(), targetCert.getSerialNumber().toString(16), cacheKey);
                } catch (OcspRequestBuildException e) {
                    if (ocspData == null) {
                        throw e;
                    }
                    // retry once with a POST request
                    OcspResponse ocspResp = OcspUtil.sendOcspRequest(ocspData, ocspServerUri, true);
                    ocspStat = OcspUtil.validateResponse(ocspResp, issuerCert.getPublicKey(), targetCert.getSerialNumber().toString(16), cacheKey);
                }
            }
        }

        return ocspStat;
    }
}
