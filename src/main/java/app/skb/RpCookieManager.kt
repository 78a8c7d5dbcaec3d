/*
 * Obtains, checks and refreshes RP cookies for a configured list of web domains, and reports each
 * step as analytics events. getRpCookie takes the sign-in activity result, then fetchRpCookieValue
 * starts a background fetch that sets the cookies, then verifyRpCookie reads the WebView cookie
 * store to confirm that every domain got one. refreshRpCookie runs the refresh only when that
 * check fails: it signs a JWT from the stored refresh token with a key-store key, sends it through
 * refreshRpCookieOtp, and then fetches the value again. Each callback-based step is wrapped in
 * suspendCoroutine, so it suspends until its result callback runs.
 */
package app.skb

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import androidx.activity.result.ActivityResult
import app.analytics.AnalyticsEvent
import app.analytics.AuthHelper
import app.analytics.CookieSetter
import app.analytics.FilteredCallback
import app.analytics.KeyAliasStore
import app.analytics.MapCallback
import app.analytics.RefreshJwtHolder
import app.analytics.ResultCallback
import app.analytics.RpCookieFetchTask
import app.analytics.RpCookieStore
import app.analytics.TokenRequestTask
import app.callback.AppContextHolder
import app.callback.CodeResultListener
import app.callback.MapResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nimbusds.jose.JOSEObjectType
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.util.JSONObjectUtils
import com.nimbusds.jwt.JWTClaimsSet
import com.ixvano.android.dcarshare.model.data.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.text.ParseException
import java.util.Calendar
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RpCookieManager(config: AppConfig, val context: Context) {

    @JvmField
    val authConfig: AppConfig.DAccountAuth = config.dAccountAuth
    /**
     * Copied once at construction, so both fetchRpCookieValue and verifyRpCookie work on this same
     * array of domains.
     */
    val domains: Array<String> = authConfig.domainList.toTypedArray()

    /**
     * True only when every endpoint URI and the domain list are non-empty; getRpCookie and
     * refreshRpCookie stop early when it is false.
     */
    fun isConfigValid() = authConfig.run {
        redirectUri.isNotEmpty()
                && authLevelUri.isNotEmpty()
                && authenticationUri.isNotEmpty()
                && getRPCookieValueUri.isNotEmpty()
                && redirectRefreshUri.isNotEmpty()
                && domainList.isNotEmpty()
    }

    fun appContextHolder(): AppContextHolder = AppContextHolder.getInstance(context.applicationContext)

    /**
     * Suspends until rpCookieValueCallback runs and yields true only for result code 0. Each error
     * path calls the listener with a code. The success path registers the callback with AuthHelper
     * and starts RpCookieFetchTask with a CookieSetter.
     */
    suspend fun fetchRpCookieValue(): Boolean = suspendCoroutine { continuation: Continuation<Boolean> ->
        val instance = appContextHolder()
        val getRPCookieValueUri: String = authConfig.getRPCookieValueUri
        val authHelper = AuthHelper.clear(instance.applicationContext)
        // The two events share one name. The type-1 event is sent at once with the inputs. The
        // type-2 event gathers exceptions and the result code and is sent from the callback.
        val authEvent = AnalyticsEvent("rpc_getRPCookieValue", 2)
        val captureEvent = AnalyticsEvent("rpc_getRPCookieValue", 1)
        captureEvent.putDomainsArray(domains)
        captureEvent.putParam("getRpCookieValueEndpointUri", getRPCookieValueUri)
        captureEvent.putParam("isGetValue", "false")
        captureEvent.send(AuthHelper.context)
        // On code 0, the keys of the result map are logged as the domains that received a value.
        val rpCookieValueCallback = MapCallback { code, result ->
            if (code == 0) {
                authEvent.putValidDomains(result.keys)
            }
            authEvent.putResultCode(code)
            authEvent.send(AuthHelper.context)
            continuation.resume(code == 0)
        }
        val getRpCookieValueCallback = MapResultListener(1, rpCookieValueCallback)
        val startRequest = AuthHelper.startRequest()
        if (AuthHelper.rpOtp == null) {
            // A missing RP cookie OTP (no sign-in yet) is reported before any URI or domain work
            // is done.
            getRpCookieValueCallback.onResult(-18008, HashMap<String, String>())
            return@suspendCoroutine
        }
        // A blank configured URI falls back to a fixed endpoint. A parse failure yields null,
        // which the check below turns into code -1.
        val endpointUri = try {
            if (TextUtils.isEmpty(getRPCookieValueUri))
                Uri.parse("https://cfg.smt.docomo.ne.jp/aif/pub/rule/v1.0/rpcookie-value-return")
            else
                Uri.parse(getRPCookieValueUri)
        } catch (e: Exception) {
            authEvent.setException(e)
            authEvent.setMethodName("getRPCookieValue")
            null
        }
        val validDomains = try {
            listOf(*domains)
        } catch (e: NullPointerException) {
            authEvent.setException(e)
            authEvent.setMethodName("getRPCookieValue")
            getRpCookieValueCallback.onResult(-1, HashMap<String, String>())
            return@suspendCoroutine
        }
        // Rejects an empty list, a list holding one empty string, more than 50 domains, or a
        // missing URI with -1. For example, 51 domains give -1 even with a valid URI. Only an
        // https URI goes on; any other scheme gives -18002.
        if (validDomains.size <= 0 || validDomains.size == 1 && TextUtils.isEmpty(validDomains[0]) || validDomains.size > 50 || endpointUri == null) {
            getRpCookieValueCallback.onResult(-1, HashMap<String, String>())
        } else if ("https" != endpointUri.scheme) {
            getRpCookieValueCallback.onResult(-18002, HashMap<String, String>())
        } else {
            // If the WebView cookie store cannot be obtained, the step ends with -14008 before any
            // request starts.
            val cookieManager: CookieManager
            try {
                cookieManager = CookieManager.getInstance()
            } catch (e: Exception) {
                authEvent.setException(e)
                authEvent.setMethodName("getRPCookieValue")
                getRpCookieValueCallback.onResult(-14008, HashMap<String, String>())
                return@suspendCoroutine
            }
            AuthHelper.setCallback(rpCookieValueCallback)
            val setter = CookieSetter(authHelper, startRequest, validDomains, cookieManager, authEvent, getRpCookieValueCallback)
            RpCookieFetchTask(endpointUri, validDomains, setter, authEvent).execute()
        }
    }

    /**
     * Maps the activity's result extra: -1011 is a cancel, 0 is success, and any other code is
     * recorded in Crashlytics under the custom key "code". Missing data counts as failure. Only
     * success goes on to fetch the cookie value and then verify it, and each failure maps to its
     * own status.
     */
    suspend fun getRpCookie(activityResult: ActivityResult): ResultStatus {
        if (!isConfigValid()) return ResultStatus.INVALID_CONFIG

        val callDAccountAuthResult = activityResult.data?.let {
            when (val result = it.getIntExtra("result", -1)) {
                -1011 -> ResultStatus.CANCEL
                0 -> ResultStatus.SUCCESS
                else -> {
                    val error = AuthUseCaseErrorReporter()
                    FirebaseCrashlytics.getInstance().setCustomKey("code", result.toString())
                    FirebaseCrashlytics.getInstance().recordException(error)
                    ResultStatus.GET_RP_COOKIE_FAILED
                }
            }
        } ?: ResultStatus.GET_RP_COOKIE_FAILED

        return if (callDAccountAuthResult != ResultStatus.SUCCESS) callDAccountAuthResult
        else if (!fetchRpCookieValue()) return ResultStatus.GET_RP_COOKIE_VALUE_FAILED
        else if (!verifyRpCookie()) ResultStatus.VERIFY_RP_COOKIE_FAILED
        else ResultStatus.SUCCESS
    }

    /**
     * Checks the config and then the current cookies first, so refresh work runs only when some
     * domain lacks a valid cookie. An invalid config is reported as NO_NEED_REFRESH rather than as
     * an error.
     */
    suspend fun refreshRpCookie(): ResultStatus {
        if (!isConfigValid()) return ResultStatus.NO_NEED_REFRESH

        val isRpCookieValid: Boolean = verifyRpCookie()

        return if (isRpCookieValid) ResultStatus.NO_NEED_REFRESH
        else if (!refreshRpCookieOtp()) ResultStatus.REFRESH_RP_COOKIE_FAILED
        else if (!fetchRpCookieValue()) ResultStatus.GET_RP_COOKIE_VALUE_FAILED
        else ResultStatus.SUCCESS
    }

    /**
     * Suspends until refreshResultCallback runs and yields true only for code 0. It needs a stored
     * refresh token and a signed JWS; without either one it reports a code at once and sends no
     * request.
     */
    private suspend fun refreshRpCookieOtp(): Boolean = suspendCoroutine { continuation: Continuation<Boolean> ->
        val redirectRefreshUri = authConfig.redirectRefreshUri
        val authHelper = AuthHelper.clear(appContextHolder().applicationContext)
        val authEvent = AnalyticsEvent("rpc_refreshRPCookieOTP", 2)
        val captureEvent = AnalyticsEvent("rpc_refreshRPCookieOTP", 1)
        captureEvent.putParam("rpCookieOtpRefreshEndPointUri", redirectRefreshUri)
        captureEvent.send(AuthHelper.context)
        val refreshResultCallback = ResultCallback { code ->
            authEvent.putResultCode(code)
            authEvent.send(AuthHelper.context)
            continuation.resume(code == 0)
        }
        val refreshCallback = CodeResultListener(1, refreshResultCallback)
        val startRequest = AuthHelper.startRequest()
        val endpointUri = try {
            if (TextUtils.isEmpty(redirectRefreshUri))
                Uri.parse("https://cfg.smt.docomo.ne.jp/aif/pub/rpapl/v1.0/refresh")
            else
                Uri.parse(redirectRefreshUri)
        } catch (e: Exception) {
            authEvent.setException(e)
            authEvent.setMethodName("refreshRPCookieOTP")
            null
        }
        val rpCookieStoreInfo = RpCookieStore.getInstance(AuthHelper.context).info
        val refreshToken = rpCookieStoreInfo.refreshToken
        if (refreshToken == null) {
            refreshCallback.onResult(-13006) // no refresh token
            return@suspendCoroutine
        }

        val aliasStore = KeyAliasStore.getInstance(AuthHelper.context)
        // The alias is read under the store's lock. When no alias is saved, the default alias is
        // used to look up the signing key.
        val alias = aliasStore.lock.withLock {
            aliasStore.prefs.getString("current_keystore_alias", "dac_jwt_rsa_key_alias")
        }
        val jwsRefreshToken: String? = buildRefreshToken(refreshToken, alias)

        // A null JWS or an unparsable URI gives -1, and a non-https URI gives -13002. Only
        // otherwise is the token request sent.
        if (jwsRefreshToken == null || endpointUri == null) {
            refreshCallback.onResult(-1)
        } else if ("https" != endpointUri.scheme) {
            refreshCallback.onResult(-13002)
        } else {
            AuthHelper.setCallback(refreshResultCallback)
            val callback = FilteredCallback(authHelper, startRequest, refreshCallback)
            TokenRequestTask(AuthHelper.context, endpointUri, jwsRefreshToken, callback, authEvent).execute()
        }
    }

    /**
     * Builds a compact JWS by hand: the base64url header JSON and claims JSON are joined by a dot,
     * then signed with SHA256withRSA using the key-store key under the given alias. Returns null
     * for an empty token, a missing key, or a key-store or signing error.
     */
    private fun buildRefreshToken(rpCookieToken: String, refreshPrivateKeyAlias: String?): String? {
        if (TextUtils.isEmpty(rpCookieToken)) return null

        val header = JWSHeader.Builder(JWSAlgorithm.RS256).type(JOSEObjectType.JWT).build()
        val cal: Calendar = Calendar.getInstance()
        // Expiry is one day from now; a token built at noon expires at noon the next day.
        cal.add(Calendar.DATE, 1)
        val claimsSet = JWTClaimsSet.Builder()
            .issuer("docomo.co.jp")
            .expirationTime(cal.time)
            .claim("token", rpCookieToken)
            .audience(AuthHelper.context.packageName)
            .build()
        // The claims are serialized to the payload JSON that is signed below.
        val req: String = JSONObjectUtils.toJSONString(HashMap(claimsSet.toJSONObject()))

        val privateKey: PrivateKey = try {
            val privateKeyEntry = KeyStore.getInstance("AndroidKeyStore").run {
                load(null)
                getKey(refreshPrivateKeyAlias, null) as PrivateKey?
            }
            privateKeyEntry
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IOException) {
            null
        } ?: return null

        // JWS
        val base64Flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val signedToken: String
        val expiration = try {
            val sign = Signature.getInstance("SHA256withRSA")
            val plainMsg = Base64.encodeToString(header.toString().toByteArray(Charsets.UTF_8), base64Flags) +
                    "." + Base64.encodeToString(req.toByteArray(Charsets.UTF_8), base64Flags)

            sign.initSign(privateKey)
            sign.update(plainMsg.toByteArray(Charsets.UTF_8))
            signedToken = plainMsg + "." + Base64.encodeToString(sign.sign(), base64Flags)
            try {
                claimsSet.expirationTime
            } catch (e: ParseException) {
                null
            }
        } catch (e: GeneralSecurityException) {
            return null
        }
        // The expiry string is kept in RefreshJwtHolder for other code to read.
        RefreshJwtHolder.expirationTime = expiration!!.toString()
        return signedToken
    }

    /**
     * Returns true only when every configured domain has a cookie named g_smt_pasrp whose value is
     * exactly 87 characters long.
     */
    suspend fun verifyRpCookie(): Boolean {
        // The holder is obtained on the main dispatcher; the rest of the method runs on the
        // caller's dispatcher.
        val instance = withContext(Dispatchers.Main) { appContextHolder() }
        val checkedDomains = domains
        AuthHelper.clear(instance.applicationContext)
        val authEvent = AnalyticsEvent("rpc_verifyRPCookie", 2)
        val captureEvent = AnalyticsEvent("rpc_verifyRPCookie", 1)
        captureEvent.putDomainsArray(checkedDomains)
        captureEvent.send(AuthHelper.context)
        val validDomains = mutableListOf<String>()

        // The finally block sends the event with the domains found so far. It also runs on the
        // early return taken when CookieManager is unavailable.
        try {
            val cookieManager: CookieManager = try {
                CookieManager.getInstance()
            } catch (e: Exception) {
                authEvent.setException(e)
                authEvent.setMethodName("verifyRPCookie")
                return checkResult(validDomains, checkedDomains)
            }

            checkedDomains.forEach { domain: String ->
                val rpCookieSetUri = Uri.parse("https://cfg.smt.docomo.ne.jp/aif/pub/rpapl/v1.0/rpcookieset")
                    .buildUpon().authority(domain).build().toString()
                val cookies = cookieManager.getCookie(rpCookieSetUri).orEmpty()
                if (!TextUtils.isEmpty(cookies)) {
                    // The cookie string is split into name=value pairs. The first pair with the
                    // right name and length marks the domain valid and stops the scan of that
                    // domain.
                    for (cookie in cookies.split("; ")) {
                        val keyVal = cookie.split("=")
                        if (keyVal.size >= 2 && keyVal[0] == "g_smt_pasrp") {
                            val value = keyVal[1]
                            if (87 == value.length) {
                                validDomains.add(domain)
                                break
                            }

                        }
                    }
                }
            }
        } finally {
            authEvent.putValidDomains(validDomains)
            authEvent.send(AuthHelper.context)
        }

        return checkResult(validDomains, checkedDomains)
    }

    /**
     * True when validDomains contains every checked domain; an empty checkedDomains array yields
     * true.
     */
    private fun checkResult(validDomains: List<String>, checkedDomains: Array<String>): Boolean {
        for (checkedDomain in checkedDomains) {
            if (!validDomains.contains(checkedDomain)) return false
        }
        return true
    }
}
