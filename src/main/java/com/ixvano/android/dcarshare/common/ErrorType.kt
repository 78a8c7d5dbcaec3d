/*
 * Describes each error or notice the app can raise as an alert dialog, as a sealed hierarchy. Each
 * subtype fixes string resource ids for the title, the message and up to two buttons. Display code
 * turns a subtype into text through the four getters, which look each id up in a Context and fall
 * back to an empty string when the id is null. Subtypes that set useCallCenterNumber get their
 * message formatted with a support number read from AppPreferences through Koin at call time. A
 * few subtypes compute their ids from constructor data, or override getMessage to build text
 * without messageId.
 */
package com.ixvano.android.dcarshare.common

import android.content.Context
import com.ixvano.android.dcarshare.R
import extensions.errorCode
import felica.CardException
import org.koin.core.context.GlobalContext
import app.skb.AppPreferences

/**
 * Subtypes with no overrides, such as ApiError, return an empty string from all four getters. Data
 * class subtypes compare by their constructor values, while data objects are single instances, so
 * a `when` expression over ErrorType with no else branch must name every subtype.
 */
sealed class ErrorType {
    /**
     * Resource id for the confirming button; null makes getPositiveButton return an empty string.
     */
    open val positiveButtonId: Int? = null
    /**
     * Resource id for the second button; most subtypes leave it null, and IdmGetError chooses it
     * per instance.
     */
    open val negativeButtonId: Int? = null
    open val titleId: Int? = null
    /**
     * Read only by the base getMessage, so it has no effect in subtypes that override getMessage,
     * such as ApiErrorWithDialog and PhoneCooperationDisabled.
     */
    open val messageId: Int? = null
    /**
     * When true, the message resource is used as a format string with exactly one argument, the
     * support center number. When false, getString is called without arguments, so a placeholder
     * in the resource would be shown unfilled.
     */
    open val useCallCenterNumber: Boolean = false

    open fun getMessage(context: Context): String {
        // let runs only for a non-null id, so a null messageId skips both branches whatever the
        // flag says, and orEmpty turns the null into an empty string.
        return messageId?.let {
            if (useCallCenterNumber) {
                // The number is fetched from the global Koin container on every call rather than
                // stored, so Koin must be started with AppPreferences registered before such a
                // message is built, and a changed preference appears on the next call.
                context.getString(it, GlobalContext.get().get<AppPreferences>().businessPersonSupportCenter)
            } else {
                context.getString(it)
            }
        }.orEmpty()
    }

    /**
     * Same null-to-empty rule as getMessage, but with no formatting; no subtype here overrides it.
     */
    open fun getTitle(context: Context) =
        titleId?.let { context.getString(it) }.orEmpty()

    /**
     * Returns an empty string where positiveButtonId stays null, which holds for ApiError,
     * ForceAppUpdate, SkbReconnectError and SkbUseConditionInvalid.
     */
    open fun getPositiveButton(context: Context) =
        positiveButtonId?.let { context.getString(it) }.orEmpty()

    /**
     * Returns an empty string for every subtype that leaves negativeButtonId null, and for
     * IdmGetError built with showNegativeButton false.
     */
    open fun getNegativeButton(context: Context) =
        negativeButtonId?.let { context.getString(it) }.orEmpty()

    /**
     * API_ERROR
     *
     * @property exception エラー
     */
    data class ApiError(val exception: Throwable) : ErrorType()

    /**
     * API_ERROR_WITH_DIALOG
     *
     * @property exception エラー
     */
    data class ApiErrorWithDialog(val exception: Exception? = null) :
        ErrorType() {
        // アラートダイアログ生成時に利用する
        override val positiveButtonId: Int = R.string.dialog_close_btn

        // Builds the text without messageId. The title stays empty because titleId is not
        // overridden, so this dialog shows only a message and a close button.
        override fun getMessage(context: Context): String {
            val message = context.getString(R.string.load_failure)
            // errorCode is called on the nullable exception, so it must accept a null receiver;
            // the suffix is added only when it yields a non-null value.
            exception.errorCode()?.let {
                // Example: a load_failure text of M and a code of 42 give M, a newline, then (42).
                return message + "\n" + "($it)"
            }
            // Reached when there is no exception or no code, leaving only the generic failure
            // text.
            return message
        }
    }

    /**
     * INITIALIZE_ERROR
     *
     */
    data object InitializeError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        /**
         * Same title, message and retry button as VersionInfoUpdateFailure, so the resulting
         * dialogs are identical and only the subtype tells the two cases apart.
         */
        override val messageId: Int = R.string.load_failure
        override val positiveButtonId: Int = R.string.dialog_retry_btn
    }


    /**
     * VERSION_INFO_UPDATE_FAILURE
     * アプリ起動時のバージョンチェックをスキップでエラーが発生した場合のエラータイプ
     */
    data object VersionInfoUpdateFailure : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        override val messageId: Int = R.string.load_failure
        override val positiveButtonId: Int = R.string.dialog_retry_btn
    }

    /**
     * MAP_INITIALIZE_FAILURE
     * マップの初期化に失敗した場合のエラータイプ
     *
     * @property retry 再試行フラグ
     */
    data class MapInitializeFailure(val retry: Boolean) : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        /**
         * Shares title and message with InitializeError; as a data class, two instances are equal
         * exactly when their retry values match.
         */
        override val messageId: Int = R.string.load_failure

        // 再試行の場合は「再試行」ボタン表示
        override val positiveButtonId: Int = R.string.dialog_retry_btn
    }

    /**
     * IDM_ENTRY_ERROR
     * IDMのセットに失敗した場合のエラータイプ
     * 同パラメータの時は常にこのエラーの為、フィールド無し
     */
    data object IdmEntryError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        /**
         * IdmEntryError, IdmDetailApiError and IdmDetailApiErrorForRegistration all resolve to the
         * same title, message, retry button and close button.
         */
        override val messageId: Int = R.string.load_failure

        // 再試行の場合は「再試行」ボタン表示
        override val positiveButtonId: Int = R.string.retry

        // 取り消しボタン表示
        override val negativeButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * IDM_DETAIL_API_ERROR
     * IDMの詳細取得APIに失敗した場合のエラータイプ
     *
     * @property url 発行元のURL
     */
    data class IdmDetailApiError(val url: String) : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        /**
         * None of the ids depend on url, yet two instances with different urls still compare
         * unequal as data class values.
         */
        override val messageId: Int = R.string.load_failure

        // 再試行の場合は「再試行」ボタン表示
        override val positiveButtonId: Int = R.string.retry

        // 取り消しボタン表示
        override val negativeButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * IDM_DETAIL_API_ERROR_FOR_REGISTRATION
     * IDM登録時にIDMの詳細取得APIに失敗した場合のエラータイプ
     * 同パラメータの時は常にこのエラーの為、フィールド無し
     */
    data object IdmDetailApiErrorForRegistration : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        override val messageId: Int = R.string.load_failure

        // 再試行の場合は「再試行」ボタン表示
        override val positiveButtonId: Int = R.string.retry

        // 取り消しボタン表示
        override val negativeButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * MAP_NOT_SUPPORT
     * マッピングに失敗した場合のエラータイプ
     */
    data object MapNotSupport : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.map_not_support

        // OKボタン表示
        override val positiveButtonId: Int = R.string.dialog_ok_btn
    }

    /**
     * IDM_GET_ERROR
     * IDMの取得に失敗した場合のエラータイプ
     *
     * @property showNegativeButton 取消ボタン表示フラグ
     */
    data class IdmGetError(
        val url: String,
        val showNegativeButton: Boolean,
        val exception: CardException,
    ) : ErrorType() {
        /**
         * Property initializers run once at construction, so both ids reflect exception.errorType
         * as it is when the error object is created. Example: Fatal gives the fatal title and
         * fatal message, while Conflict gives the regular title with the conflict message.
         */
        override val titleId: Int = when (exception.errorType) {
            FelicaErrorType.Fatal -> R.string.felica_fatal_error_title
            else -> R.string.felica_error_title
        }
        /**
         * Conflict, Lock and NotInitialise each get their own message; any other value falls to
         * the default message and the regular title.
         */
        override val messageId: Int = when (exception.errorType) {
            FelicaErrorType.Conflict -> R.string.felica_error_conclict_msg
            FelicaErrorType.Lock -> R.string.felica_error_lock_msg
            FelicaErrorType.NotInitialise -> R.string.felica_error_not_initialised_msg
            FelicaErrorType.Fatal -> R.string.felica_fatal_error_msg
            else -> R.string.felica_error_default_msg
        }

        /**
         * The close button is always present; only the second button varies between instances.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn

        // 取り消しボタン表示
        override val negativeButtonId: Int? =
            // 取消ボタン表示の場合のみ表示
            if (this.showNegativeButton) {
                R.string.dialog_cancel_btn
            } else {
                // null makes getNegativeButton return an empty string, which gives a single-button
                // dialog for this type.
                null
            }
    }

    /**
     * IDM_REGISTERED
     * IDMが登録済の場合のエラータイプ
     */
    data object IdmRegistered : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.id_param_get_title
        /**
         * Uses id_param_get_title rather than system_error as its title, unlike the IDM failure
         * types above.
         */
        override val messageId: Int = R.string.id_param_registered
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * DACCOUNT_AUTH_ERROR
     * dアカウントの認証に失敗した場合のエラータイプ
     */
    data object DAccountAuthError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.daccount_auth_error

        /**
         * No title id, so getTitle returns an empty string for this type.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * AUTHENTICATION_ERROR
     * dアカウントの認証に失敗した場合のエラータイプ
     */
    data object AuthenticationError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        override val messageId: Int = R.string.daccount_auth_msg
        /**
         * AuthenticationError and IdmUnlockNetWorkError both label the positive button
         * do_authentication, although their messages differ.
         */
        override val positiveButtonId: Int = R.string.do_authentication
    }

    /**
     * ID_PARAM_UNLOCK_NETWORK
     * IDPの解除に失敗した場合のエラータイプ
     */
    data object IdmUnlockNetWorkError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        override val messageId: Int = R.string.load_failure
        override val positiveButtonId: Int = R.string.do_authentication
    }

    /**
     * LOCATION_PERMISSION_DENIED
     * 位置情報利用許可権限を許可未のエラータイプ
     */
    data object LocationPermissionDenied : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.location_permission_denied_title
        override val messageId: Int = R.string.location_permission_denied_msg
        override val positiveButtonId: Int = R.string.dialog_setting_btn
        /**
         * LocationPermissionDenied and LocationSettingsDisabled share title and both buttons and
         * differ only in their message.
         */
        override val negativeButtonId: Int = R.string.close
    }

    /**
     * LOCATION_SETTINGS_DISABLED
     * 位置情報サービス利用許可設定未のエラータイプ
     */
    data object LocationSettingsDisabled : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.location_permission_denied_title
        override val messageId: Int = R.string.location_settings_disabled_msg
        override val positiveButtonId: Int = R.string.dialog_setting_btn
        override val negativeButtonId: Int = R.string.close
    }

    /**
     * GPS_SETTING_DISABLED
     * エラータイプ
     */
    data object GpsSettingDisabled : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.gps_setting_disabled_title
        override val messageId: Int = R.string.gps_setting_disabled_msg
        /**
         * No negative button, so only the title, message and positive button text are non-empty.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * LOCATION_SEARCH_DEFAULT
     * 位置情報取得失敗の場合のエラータイプ
     */
    data object LocationSearchDefault : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.location_search_default_msg
        /**
         * The two location search types have no title and share the close button; only the message
         * differs.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * LOCATION_SEARCH_DRIVER_LICENSE_ADDRESS
     * 位置情報取得失敗の場合(運転免許証住所過去一年以内の登録あり)のエラータイプ
     */
    data object LocationSearchDriverLicenseAddress : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.location_search_driver_license_address_msg
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * FORCE_APP_UPDATE
     */
    data object ForceAppUpdate : ErrorType()

    /**
     * IDM_NOT_SUPPORT
     * エラータイプ
     */
    data object IdmNotSupport : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.id_param_felica_not_support_title
        override val messageId: Int = R.string.id_param_felica_not_support_message
        /**
         * Single ok button with its own title and message; no call-center formatting.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * TERMINAL_ID_REGISTER_ERROR
     * エラータイプ
     */
    data object TerminalIdRegisterError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        override val messageId: Int = R.string.terminal_id_register_error
        /**
         * Uses retry_failed as the button text rather than the retry id used by the IDM types.
         */
        override val positiveButtonId: Int = R.string.retry_failed
    }

    /**
     * REGISTER_SESSION_ERROR
     * エラータイプ
     */
    data object RegisterSessionError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_on_engine_status_communication_fail
        /**
         * Same message as SkbCommunicationError but labels its button close instead of ok.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * SKB_AUTH_ERROR
     * エラータイプ
     */
    data object SkbAuthError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_auth_error
        /**
         * SkbAuthError and SkbConnectionStateError resolve to identical text and buttons; only the
         * subtype identity separates them.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_CONNECTION_STATE_ERROR
     * エラータイプ
     */
    data object SkbConnectionStateError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_auth_error
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_COMMUNICATION_ERROR
     * エラータイプ
     */
    data object SkbCommunicationError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_on_engine_status_communication_fail
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * PHONE_COOPERATION_DISABLED
     * エラータイプ
     */
    data class PhoneCooperationDisabled(val telNumber: String) : ErrorType() {
        override val titleId: Int = R.string.disabled_phone
        override val positiveButtonId: Int = R.string.ok

        /**
         * Returns the stored telNumber as is, skipping resources and ignoring the Context, so an
         * empty telNumber gives an empty message.
         */
        override fun getMessage(context: Context) = telNumber
    }

    /**
     * COOPERATION_DISABLED
     * エラータイプ
     */
    data object CooperationDisabled : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.system_error
        override val messageId: Int = R.string.disabled_devices
        /**
         * Combines the system_error title with a device-specific message and a single ok button.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * EMULATOR_OR_DEBUG_MODE_CHECK_ERROR
     * エラータイプ
     */
    data object EmulatorOrDebugModeCheckError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.emulator_debug_mode_error
        /**
         * No title, so the dialog shows only the message and a close button.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * BLUETOOTH_PERMISSION_DENIED
     * エラータイプ
     */
    data object BluetoothPermissionDenied : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.bluetooth_permission_denied
        /**
         * No title, so the dialog shows only the message and an ok button.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_DIFFERENT_CAR
     * エラータイプ
     */
    data object SkbDifferentCar : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_car_different
        /**
         * Single ok button; the message comes from engine_car_different.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_UNEXPECTED_ERROR
     * エラータイプ
     */
    data object SkbUnexpectedError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_error_unexpected
        /**
         * Same close button as SkbUnexpectedErrorWithCall but no call button and no number in the
         * message.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * SKB_UNEXPECTED_ERROR_WITH_CALL
     * エラータイプ
     */
    data object SkbUnexpectedErrorWithCall : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_error_unexpected_with_call
        override val positiveButtonId: Int = R.string.dialog_close_btn
        /**
         * Each of the four subtypes that set useCallCenterNumber also sets call as the negative
         * button, so the number shown in the message always comes with a button labelled call.
         */
        override val negativeButtonId: Int = R.string.call

        // 他と異なり引数有り
        override val useCallCenterNumber: Boolean = true
    }

    /**
     * SKB_REQUEST_NOTIFICATION
     * エラータイプ
     */
    data object SkbRequestNotification : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_send_engine_request_notify
        /**
         * SkbRequestNotification and SkbRequestSound differ only in their message; both have a
         * single ok button and no title.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_REQUEST_SOUND
     * エラータイプ
     */
    data object SkbRequestSound : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_send_engine_request_sound
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_RECONNECT_ERROR
     * エラータイプ
     */
    data object SkbReconnectError : ErrorType()

    /**
     * SKB_RETRY
     * エラータイプ
     */
    data object SkbRetry : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_off_send_common_error_retry
        /**
         * Example: because useCallCenterNumber is true, getMessage calls getString with
         * engine_off_send_common_error_retry and the number, so that resource has to accept one
         * argument.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
        override val negativeButtonId: Int = R.string.call

        // 他と異なり引数有り
        override val useCallCenterNumber: Boolean = true
    }

    /**
     * SKB_NOT_RETURN_CAR
     * エラータイプ
     */
    data object SkbNotReturnCar : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_on_improper_engine_off_retry_fail
        /**
         * Same button layout and call-center formatting as SkbRetry, with its own message.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
        override val negativeButtonId: Int = R.string.call

        // 他と異なり引数有り
        override val useCallCenterNumber: Boolean = true
    }

    /**
     * SKB_RETURN_FAILURE
     * エラータイプ
     */
    data object SkbReturnFailure : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_off_send_common_error_retry_fail
        /**
         * Single ok button with no call option, unlike SkbReturnFailureWithCall.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_RETURN_FAILURE_COMMUNICATION_ERROR
     * エラータイプ
     */
    data object SkbReturnFailureCommunicationError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_off_send_common_error_retry_failed_communicate
        /**
         * Same layout as SkbReturnFailure; only the message differs.
         */
        override val positiveButtonId: Int = R.string.ok
    }

    /**
     * SKB_RETURN_FAILURE_GEO_ERROR
     * エラータイプ
     */
    data object SkbReturnFailureGeoError : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_off_send_geo_error
        /**
         * Uses close rather than ok as its button label, with no title.
         */
        override val positiveButtonId: Int = R.string.dialog_close_btn
    }

    /**
     * SKB_RETURN_FAILURE_WITH_CALL
     * エラータイプ
     */
    data object SkbReturnFailureWithCall : ErrorType() {
        // アラートダイアログ生成時に利用する
        override val messageId: Int = R.string.engine_off_return_fail
        override val positiveButtonId: Int = R.string.dialog_close_btn
        /**
         * Paired with useCallCenterNumber below, so engine_off_return_fail must take the support
         * number as its one format argument.
         */
        override val negativeButtonId: Int = R.string.call

        // 他と異なり引数有り
        override val useCallCenterNumber: Boolean = true
    }

    /**
     * SKB_USE_CONDITION_INVALID
     * エラータイプ
     */
    data object SkbUseConditionInvalid : ErrorType()

    /**
     * TOYOTA_SHARE_CONFIRM_USE_END
     * トヨタカーシェア 利用終了確認の場合のエラータイプ
     */
    data object ToyotaShareConfirmUseEnd: ErrorType() {
        // アラートダイアログ生成時に利用する
        override val titleId: Int = R.string.dialog_title_toyota_share_use_end_confirm
        /**
         * Sets lbl_next as the positive button and cancel as the negative one, so this type asks
         * for a confirmation and does not report a failure.
         */
        override val messageId: Int = R.string.dialog_message_toyota_share_use_end_confirm

        // OKボタン表示
        override val positiveButtonId: Int = R.string.lbl_next

        // キャンセルボタン表示
        override val negativeButtonId: Int = R.string.cancel
    }
}
