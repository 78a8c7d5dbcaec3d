/*
 * Maps custom-scheme URIs from web content to a fixed set of named bridge commands, and builds the
 * JavaScript call text that reports each command's result. fromUri checks the scheme and host,
 * strips the leading slashes from the path, and looks up the matching singleton among the sealed
 * subclasses. Each subclass carries its path, the parameter key names a handler reads, and the raw
 * values it accepts. The notification functions put their arguments inside single-quoted literals,
 * and text arguments pass through escapeJsString so that quotes or line breaks cannot end a
 * literal early.
 */
package com.ixvano.android.dcarshare.common

import android.net.Uri

/**
 * path is compared exactly, case included, with the URI path after its leading slashes are
 * removed, so each subclass needs its own distinct value.
 */
sealed class WebViewIF(val path: String) {
  data object AddUrlWhiteList : WebViewIF("addUrlWhiteList") {
    const val KEY_TYPE = "type"
    const val KEY_TARGET_URL = "targetUrl"

    /**
     * The boolean is sent as the string '1' for true and '0' for false, so notification(true)
     * yields notifyAddUrlWhiteList('1').
     */
    fun notification(result: Boolean) = "notifyAddUrlWhiteList('${if (result) 1 else 0}')"
  }

  data object DisableWhiteListCheck : WebViewIF("disableWhitelistCheck") {
    fun notification() = "notifyDisabledWhitelistCheck()"
  }

  data object RequestAuthentication : WebViewIF("requestAuthentication") {
    const val KEY_TYPE = "type"
    const val TYPE_ANOTHER_LOGIN = "other"

    // 認証の成功・失敗をWebViewに通知する際の値
    const val SUCCESS = "OK"
    const val FAILURE = "NG"

    fun notification(result: Boolean) =
      "notifyRequestAuthentication('${if (result) SUCCESS else FAILURE}')"
  }

  data object GetDeviceId : WebViewIF("getDeviceId") {
    /**
     * Both ids are escaped, and a null registrationId reaches the script as 'null'. The last two
     * arguments are always empty strings.
     */
    fun notification(deviceId: String, registrationId: String?) =
      "notifyGetDeviceId('${escapeJsString(deviceId)}','${escapeJsString(registrationId)}','','')"
  }

  data object GetPermissionState : WebViewIF("getPermissionState") {
    const val KEY_PERMISSION_TYPE = "permissionType"
    const val KEY_IS_DIALOG = "isDialog"

    enum class PermissionType(val rawValue: String) {
      PHONE("READ_PHONE_STATE"),
      LOCATION("LOCATION"),
      CAMERA("CAMERA"),
      STORAGE("STORAGE"),
      BLUETOOTH("BLUETOOTH"),
    }

    fun notification(permissionType: String?, availability: String?) =
      "notifyGetPermission ('${escapeJsString(permissionType)}','${escapeJsString(availability)}')"
  }

  data object GetOneTimeTokenForIdManger : WebViewIF("getOneTimeTokenForIdManager") {
    private const val ONE_TIME_PASSWORD_ERROR_CODE_NOT_INSTALL = "ERROR0002"
    /**
     * Always reports an empty token together with the fixed not-installed error code, and takes no
     * argument.
     */
    fun notification() = "notifyGetOneTimeToken('','$ONE_TIME_PASSWORD_ERROR_CODE_NOT_INSTALL')"
  }

  data object CloseMultipleWindowScreen : WebViewIF("closeMultipleWindowScreen") {
    const val KEY_ONLY_WEB_VIEW = "onlyWebView"
    const val KEY_MESSAGE = "message"
  }

  data object ShowNativeScreen : WebViewIF("showNativeScreen") {
    const val KEY_SCREEN_ID = "screenId"
    const val KEY_BUSINESS_OPERATOR_ID = "BusinessOperatorId"
    const val BUSINESS_OPERATOR_ID_DEFAULT = "01"

    const val KEY_ABOUT_BACK_SCREEN_ID = "dr3500BackScreenId"
    const val KEY_IDM_UNLOCK_SCREEN_ID = "dr0064ScreenId"
    const val KEY_IDM_UNLOCK_BACK_SCREEN_ID = "dr0064BackScreenId"
    const val KEY_IDM_UNLOCK_NEXT_SCREEN_ID = "dr0064NextScreenId"
    const val KEY_IDM_ON_NEXT_SCREEN_ID = "dr0063OnNextScreenId"
    const val KEY_IDM_OFF_NEXT_SCREEN_ID = "dr0063OffNextScreenId"
    const val KEY_IDM_BACK_SCREEN_ID = "dr0063BackScreenId"
  }

  data object SendLocalNotification : WebViewIF("sendLocalNotification") {
    const val KEY_ID = "id"
    const val KEY_TITLE = "title"
    const val KEY_MESSAGE = "message"
    const val KEY_URL = "url"
    const val KEY_DATE = "date"
    /**
     * Date values read under KEY_DATE are expected in this pattern: a four-digit year, month and
     * day, a literal T, then hours on the 24-hour clock and minutes, with no seconds.
     */
    const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm"
  }

  data object CancelLocalNotification : WebViewIF("cancelLocalNotification") {
    const val KEY_ID = "id"
  }

  data object ShowReturnConfirmationModal : WebViewIF("showReturnConfirmationModal") {
    const val KEY_BUSINESS_PERSON_CODE = "businessPersonCode"
    const val KEY_TYPE = "type"

    fun notification(businessCode: String, type: String) =
      "notifyShowReturnConfirmationModal('${escapeJsString(businessCode)}','${escapeJsString(type)}')"
  }

  data object ShowLectureModal : WebViewIF("showLectureModal") {
    const val KEY_ID = "id"

    fun notification(id: String) =
      "notifyShowLectureModal('${escapeJsString(id)}')"
  }

  data object ChangePushNotificationSetting : WebViewIF("changePushNotificationSetting") {
    fun notification(status: Boolean) =
      "notifyChangePushNotificationSetting('${if (status) 1 else 0}')"
  }

  /**
   * 画像を取り込むための処理。
   * 渡すデータの仕様
   * elementId(string) : String
   *
   * コールバックは選択するアプリによってことなり、
   * 0 : カメラアプリ, ギャラリーアプリどちらも選択する場合
   * 1 : カメラアプリのみ
   * 2 : カメラアプリ(取り込んだ画像は削除される)
   * 3 : ギャラリーアプリのみ
   */
  data object SelectPicture : WebViewIF("selectPicture") {
    const val KEY_ELEMENT_ID = "elementId"
    const val KEY_APP_TYPE = "appType"

    /**
     * rawValue is the string the web side sends under KEY_APP_TYPE, and it follows the numbering
     * in the comment above the object.
     */
    enum class AppType(val rawValue: String) {
      CAMERA_AND_GALLERY_APP("0"),
      CAMERA_APP("1"),
      CAMERA_APP_DELETE("2"),
      GALLERY_APP("3"),
    }

    /**
     * All three arguments are escaped, and a null elementId is written as 'null'.
     */
    fun notification(elementId: String?, filePath: String, encoded: String) =
      "notifySelectPicture('${escapeJsString(elementId)}','${escapeJsString(filePath)}','${escapeJsString(encoded)}')"
  }

  data object ToyotaShareLink : WebViewIF("TOYOTAShareLink") {
    const val KEY_TYPE = "Type"
    const val KEY_LEND_ID = "lendManagementId"
    const val KEY_CAR_INFO = "CarInfo"
    const val KEY_END_DATE = "EndDate"

    enum class Type(val rawValue: String) {
      START("0"),
      END("1"),
      EXTEND("2"),
    }
  }

  data object ShowShareSheet : WebViewIF("showSharesheet") {
    const val KEY_OUTPUT_FILENAME = "outputFileName"
  }

  data object OpenShareSheet : WebViewIF("openShareSheet") {
    const val KEY_TYPE = "type"
    const val KEY_SHARE_URL = "shareUrl"
    const val KEY_SHARE_TITLE = "shareTitle"
    const val KEY_FILE_NAME = "fileName"

    enum class Type(val rawValue: String) {
      URL("url"),
      PDF("pdf")
    }
  }

  /**
   * datepicker用。
   * 渡すデータの仕様
   * elementId(string) : String
   * date {
   *   minimumDate(string) 開始日付
   *   maximumDate(string) 終了日付
   * }
   */
  data object ShowDatePicker : WebViewIF(path = "showDatePicker") {
    const val KEY_ELEMENT_ID = "elementId"
    const val KEY_DATE = "date"
    const val KEY_MINIMUM_DATE = "minimumDate"
    const val KEY_MAXIMUM_DATE = "maximumDate"

    /**
     * | elementId |年号（eraName）|年（year）| 和暦年（eraYear) | 月（month）| 日（day）|
     */
    fun notification(
      elementId: String,
      eraName: String,
      year: String,
      eraYear: String,
      month: String,
      day: String
    ) = "notifyInputDate('${escapeJsString(elementId)}','${escapeJsString(eraName)}','${escapeJsString(year)}','${escapeJsString(eraYear)}','${escapeJsString(month)}','${escapeJsString(day)}')"
  }

  data object ShowDateTimePicker : WebViewIF(path = "showDateTimePicker") {
    const val KEY_ELEMENT_ID = "elementId"
    const val KEY_DATE_TIME = "dateTime"
    const val KEY_MINIMUM_DATE_TIME = "minimumDateTime"
    const val KEY_MAXIMUM_DATE_TIME = "maximumDateTime"
    const val KEY_MINUTE_INTERVAL = "minuteInterval"
    const val KEY_TYPE = "type"

    enum class Type(val rawValue: String) {
      START("start"),
      END("end"),
    }

    /**
     * | elementId |年（year）|月（month） | 日（day）| 時（hour）| 分（minute） |
     */
    fun notification(
      elementId: String,
      year: String,
      month: String,
      day: String,
      hour: String,
      minute: String
    ) =
      "notifyInputDateTime('${escapeJsString(elementId)}','${escapeJsString(year)}','${escapeJsString(month)}','${escapeJsString(day)}','${escapeJsString(hour)}','${escapeJsString(minute)}')"
  }

  companion object {
    /**
     * A URI counts as a bridge call only when its scheme and host equal these strings exactly,
     * because plain == is used for the comparison.
     */
    private const val SCHEME = "dcmdcs"
    private const val HOST = "com.ixvano.dcs"

    /**
     * Returns null when the URI is not a bridge call, has no path, or has a path that matches no
     * subclass. For example, "/selectPicture" becomes "selectPicture" and finds SelectPicture, but
     * "/SelectPicture" finds nothing because matching is case-sensitive.
     */
    fun fromUri(uri: Uri): WebViewIF? {
      if (!isWebViewIF(uri)) return null

      // trimStart removes every leading slash, so "//showLectureModal" also becomes
      // "showLectureModal".
      val webViewIFPath = uri.path?.trimStart('/')

      // 各サブクラスのオブジェクトインスタンスを列挙する
      val webViewIFList =
        WebViewIF::class.sealedSubclasses.map { it.objectInstance as WebViewIF }

      // find returns the first match. When the path is null, no path equals it and the result is
      // null.
      return webViewIFList.find { webViewIF -> webViewIF.path == webViewIFPath }
    }

    fun isWebViewIF(uri: Uri) =
      uri.scheme == SCHEME && uri.host == HOST

    /**
     * Echoes the given URL, escaped, inside the unimplemented-interface call text.
     */
    fun notificationUnimplementedInterface(url: String) =
      "notifyUnimplementedInterface('${escapeJsString(url)}')"
  }
}

/**
 * Prepares a value for placement between single quotes in generated script. Backslash, both quote
 * kinds, CR, LF and the Unicode line and paragraph separators are turned into escape sequences,
 * and every other character is copied unchanged. For example, It's becomes It\'s.
 */
private fun escapeJsString(value: String?): String {
  // Kotlin's toString on a null String? returns the text null, so a null argument is written as
  // null rather than as an empty string.
  val text = value.toString()
  val builder = StringBuilder(text.length)
  // Each input character is handled once and the output is never scanned again, so the backslashes
  // added for quotes are not doubled a second time. For example, a\b becomes a\\b.
  for (c in text) {
    when (c) {
      '\\' -> builder.append("\\\\")
      '\'' -> builder.append("\\'")
      '"' -> builder.append("\\\"")
      '\n' -> builder.append("\\n")
      '\r' -> builder.append("\\r")
      '\u2028' -> builder.append("\\u2028")
      '\u2029' -> builder.append("\\u2029")
      else -> builder.append(c)
    }
  }
  return builder.toString()
}
