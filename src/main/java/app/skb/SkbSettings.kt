/*
 * Keeps the smart-key session in its own private SharedPreferences file, named from the package
 * name plus "_skb_settings", so these keys stay apart from the app's other settings. Each setter
 * writes one key. Getters return null for a string key that was never written, and isSessionActive
 * returns false until the flag is set.
 */
package app.skb

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored state of the smart-key session: whether one is active, and the ids and keys it was
 * given, kept in their own preferences file.
 */
class SkbSettings(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_skb_settings", Context.MODE_PRIVATE)

    fun isSessionActive(): Boolean = preferences.getBoolean("sessionActive", false)

    /**
     * apply updates the in-memory value at once and saves to disk in the background, so
     * isSessionActive sees the new flag right after this call.
     */
    fun setSessionActive(active: Boolean) = preferences.edit().putBoolean("sessionActive", active).apply()

    fun setUserId(value: String) = putString("userId", value)

    /** The user id (the SDK's token) that the session's key was registered for. */
    fun getUserId(): String? = preferences.getString("userId", null)

    fun setSerialNumber(value: String) = putString("serialNumber", value)

    /**
     * The lend management id the session's key was registered for (the key request's serial
     * number), which the key box's requests to the server carry as their reservation.
     */
    fun getCode(): String? = preferences.getString("serialNumber", null)

    fun setAccountCode(value: String) = putString("accountCode", value)

    fun setDeviceCode(value: String) = putString("deviceCode", value)

    fun setPublicKeyBase64(value: String) = putString("publicKeyBase64", value)

    fun setSecretBase64(value: String) = putString("secretBase64", value)

    fun setClientId(value: String) = putString("clientId", value)

    fun setSessionId(value: String) = putString("sessionId", value)

    fun setPartnerReserveId(value: String) = putString("partnerReserveId", value)


    fun setLogSessionId(value: String) = putString("logSessionId", value)

    /** The planned return of the reservation in use, as its status check last read it. */
    var returnDatePlan: String?
        get() = preferences.getString("returnDatePlan", null)
        set(value) = preferences.edit().putString("returnDatePlan", value).apply()

    /**
     * Every string setter goes through here, so each call opens and applies its own editor;
     * setting several keys in a row makes several separate applies rather than one batch.
     */
    private fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
