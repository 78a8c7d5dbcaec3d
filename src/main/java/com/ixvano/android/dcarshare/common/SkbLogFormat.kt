/*
 * Defines the log message templates for the SKB usage flow: device info, usage start, end and
 * extension, SKB key operations, notifications and server calls. Each constant pairs a template
 * with two flags. In every entry here, fixed is true exactly when the template has no %s slot.
 * send marks the entries flagged for sending. Callers pick a constant and supply one argument per
 * %s slot in the order the keys appear in the text, since %s slots are positional.
 */
package com.ixvano.android.dcarshare.common

/**
 * SKBログ
 */
enum class SkbLogFormat(
    val fixed: Boolean,  // 不定形/定形
    val send: Boolean,   // 送信/未送信
    val format: String,  // プレースホルダー付き
) {
    // 端末情報
    DeviceInfo(false, false, "端末情報(os=Android,model=%s,osVersion=%s,appVersion=%s,buildVersion=%s)"),

    // 利用
    AppUseStart(true, false, "利用開始(アプリ)"),                  // 利用開始
    AppUseEnd(true, false, "利用終了(アプリ)"),                    // 利用終了
    AppReconnect(true, false, "再接続(アプリ)"),                   // 再接続
    /**
     * The Type numbers 0, 1 and 2 are written into the fixed text, so these three entries take no
     * arguments.
     */
    TOYOTAShareLinkUseStart(true, false, "利用開始(Type=0)"),
    TOYOTAShareLinkUseEND(true, false, "利用終了(Type=1)"),
    TOYOTAShareLinkExtension(true, false, "延長(Type=2)"),
    UseConditionOk(true, false, "利用条件OK"),                      // 利用条件判定
    /**
     * This is the only use-condition entry with a slot, hence fixed is false, and the NG reason
     * fills its single %s.
     */
    UseConditionNg(false, false, "利用条件NG(%s)"),                 // 利用条件判定
    /**
     * Three slots in the order reserveId, endDate, carInfo; ExtensionProcessStart below uses the
     * same order.
     */
    UseStartProcessStart(false, false, "利用開始　処理開始 (reserveId=%s,endDate=%s,carInfo=%s)"),
    UseStartProcessEnd(true, false, "利用開始　処理終了"),
    ExtensionProcessStart(false, false, "延長　処理開始 (reserveId=%s,endDate=%s,carInfo=%s)"),
    ExtensionProcessEnd(true, false, "延長　処理終了"),
    WithoutPermissionExtensionProcessStart(true, false, "無断延長　処理開始"),
    WithoutPermissionExtensionProcessEnd(true, false, "無断延長　処理終了"),
    UseEndProcessStart(true, false, "利用終了　処理開始"),
    UseEndProcessEnd(true, false, "利用終了　処理終了"),

    // SKB
    GenerateToken(false, false, "SKB利用情報管理（トークン発行） =%s"),
    /**
     * Six slots in the order token, lendManagementId, serviceUUID, localName, onetimeKey,
     * encryptionKey; StoreSKBInfoFail repeats this order but has send set.
     */
    StoreSKBInfoSuccess(false, false, "SKB利用情報管理（登録）=成功(token=%s,lendManagementId=%s,serviceUUID=%s,localName=%s,onetimeKey=%s,encryptionKey=%s)"),
    StoreSKBInfoFail(false, true, " SKB利用情報管理（登録）=失敗(token=%s,lendManagementId=%s,serviceUUID=%s,localName=%s,onetimeKey=%s,encryptionKey=%s)"),
    ResetManagerSuccess(false, false, "SKB利用情報管理（削除）=成功(token=%s)"),
    ResetManagerFail(false, false, "SKB利用情報管理（削除）=失敗(token=%s)"),
    GetConnectionState(false, false, "SKB接続状態取得 =%s"),
    /**
     * The four StartLinkSKB entries differ only by the result word in the text and the send flag,
     * and only the FAILURE variant is flagged for sending.
     */
    StartLinkSKBSuccess(false, false, "SKB接続（開始） =SUCCESS(token=%s)"),
    StartLinkSKBFail(false, true, "SKB接続（開始） =FAILURE(token=%s)"),
    StartLinkSKBLackOfAuth(false, false, "SKB接続（開始） =LACK_OF_AUTH(token=%s)"),
    StartLinkSKBSmallSound(false, false, "SKB接続（開始） =SMALL_SOUND(token=%s)"),
    StopLinkSKB(true, false, "SKB接続（停止）"),
    ExecuteCommandSmartKeyStartSuccess(false, false, "スマートキー操作（開始）=成功(SmartKeyKind=%s)"),
    ExecuteCommandSmartKeyStartFail(false, true, "スマートキー操作（開始）=失敗(SmartKeyKind=%s)"),
    ExecuteCommandSmartKeyStop(true, false, "スマートキー操作（停止）"),
    StartAutoEngineStartPermissionSuccess(true, false, "エンジン始動許可（自動許可開始）=成功"),
    /**
     * Both flags are true here: the text is fixed with no slot, yet it is flagged for sending,
     * unlike the success entry and both stop entries.
     */
    StartAutoEngineStartPermissionFail(true, true, "エンジン始動許可（自動許可開始）=失敗"),
    StopAutoEngineStartPermissionSuccess(true, false, "エンジン始動許可（自動許可停止）=成功"),
    StopAutoEngineStartPermissionFail(true, false, "エンジン始動許可（自動許可停止）=失敗"),
    ResignKeySuccess(true, false, "SKB利用終了=成功"),
    ResignKeyFail(true, false, "SKB利用終了=失敗"),
    NotifyServerTimeSuccess(false, false, "SKB時刻通知情報=成功(timeInfo=%s)"),
    NotifyServerTimeFail(false, true, "SKB時刻通知情報=失敗(timeInfo=%s)"),
    NotifyLogUploadCompletedSuccess(false, false, "SKBログアップロード完了通知=成功(lendManagementId=%s)"),
    NotifyLogUploadCompletedFail(false, true, "SKBログアップロード完了通知=失敗(lendManagementId=%s)"),
    ActionConnectionStateChange(false, false, "SKB接続状態通知(KEY_CONNECTION_STATE=%s)"),
    /**
     * This has the same template as the NoTraffic entry below; the two constants differ only in
     * send, so the chosen constant decides the flag, not the text.
     */
    ActionConnectionStateChangeKeyErrorCodeWithTraffic(false, true, "SKB接続状態通知(KEY_ERROR_CODE=%s)"),
    ActionConnectionStateChangeKeyErrorCodeNoTraffic(false, false, "SKB接続状態通知(KEY_ERROR_CODE=%s)"),
    ActionNotifySmartKeyControl(false, false, "スマートキー操作制御受信通知 (KEY_SMART_KEY_CONTROL=%s)"),
    ActionNotifyInvalidateSmartKeyControl(true, true, "スマートキー操作制御エラー通知（権限なし）"),
    /**
     * The permission state is baked into each of these four texts, so the caller picks the
     * constant by state instead of passing an argument.
     */
    ActionNotifyEnableEngineStartPermissionStateAllowed(true, false, "エンジン始動許可可能状態通知 (KEY_ENABLE_ENGINE_START_PERMISSION_STATE=可能)"),
    ActionNotifyEnableEngineStartPermissionStateNotAllowed(true, false, "エンジン始動許可可能状態通知 (KEY_ENABLE_ENGINE_START_PERMISSION_STATE=不可)"),
    ActionNotifyEngineStartPermissionStateHeld(true, false, "エンジン始動許可状態通知　(KEY_ENGINE_START_PERMISSION_STATE=EngineStartPermissionStateHELD)"),
    ActionNotifyEngineStartPermissionStateNone(true, false, "エンジン始動許可状態通知　(KEY_ENGINE_START_PERMISSION_STATE=EngineStartPermissionStateNONE)"),
    ActionRequestUpdateEngineStartPermission(true, false, "エンジン始動許可更新要求通知"),
    /**
     * lendManagementId and post data are logged as two separate one-slot constants rather than one
     * two-slot message; the log upload and RSSI pairs below follow the same split.
     */
    ActionRequestServerTimeKeyLendManagementID(false, false, "SKB時刻取得要求通知(KEY_LEND_MANAGEMENT_ID=%s)"),
    ActionRequestServerTimeKeyPostData(false, false, "SKB時刻取得要求通知 (KEY_POST_DATA=%s)"),
    ActionRequestUploadLogKeyLEndManagementID(false, false, "SKBログアップロード要求通知(KEY_LEND_MANAGEMENT_ID=%s)"),
    ActionRequestUploadLogKeyPostData(false, false, "SKBログアップロード要求通知(KEY_POST_DATA=%s)"),
    ActionNotifyRSSIKeyRSSI(false, false, "RSSI通知 (KEY_RSSI=%s)"),
    ActionNotifyRSSIKeyAverageRSSI(false, false, "RSSI通知 (KEY_AVERAGE_RSSI=%s)"),
    ActionNotifyGettingOff(true, false, "降車検知通知"),
    ActionNotifyDisconnecting(true, false, "接続強度低下検知通知"),
    ActionNotifyBatteryLow(true, false, "電池残量低下検知通知"),
    OperateSKBKeyRequest(false, false, "SKBキー操作（端末アプリ利用）リクエスト (rsrvId=%s,token=%s,oprtnKbn=%s)"),
    /**
     * Fourteen slots, filled from code through dstRespCode in listed order; prtnrRsrvId appears
     * twice, once inside oneTimeKeyInfo and once at top level, so it needs two arguments.
     */
    OperateSKBKeyResponse(false, false, "SKBキー操作（端末アプリ利用）レスポンス  (code=%s,message=%s,oneTimeKeyInfo.prtnrRsrvId=%s,oneTimeKeyInfo.oneTimeKey=%s,oneTimeKeyInfo.srvcUUId=%s,oneTimeKeyInfo.bleDvcNm=%s,oneTimeKeyInfo.userEncryptKey=%s,oneTimeKeyInfo.skbVersion=%s,oneTimeKeyInfo.skbKeyExprDt=%s,oneTimeKeyInfo.skbKeyRmnTm=%s,prtnrRsrvId=%s,rsrvStrtDt=%s,useEndDt=%s,dstRespCode=%s)"),
    LogUploadRequest(false, false, "SKBログアップロード（端末アプリ利用）リクエスト(rsrvId=%s,postData=%s)"),
    LogUploadResponse(false, false, "SKBログアップロード（端末アプリ利用）レスポンス(code=%s,message=%s,dstRespCode=%s)"),
    TimeSynchronizedRequest(false, false, "SKB時刻同期（端末アプリ利用）リクエスト(rsrvId=%s,postData=%s)"),
    TimeSynchronizedResponse(false, false, "SKB時刻同期（端末アプリ利用）レスポンス(code=%s,message=%s,serverTimeData=%s,dstRespCode=%s)"),
    /**
     * Six slots in the order rsrvId, usrId, usgTpCd, then the three flag fields as listed.
     */
    ReservationSelectRequest(false, false, "予約詳細情報取得（端末アプリ利用）リクエスト(rsrvId=%s,usrId=%s,usgTpCd=%s,rntlcrCancelFeeInfFtchFlg=%s,oshrChngPrcssFlg=%s,acqstnPrsnFlg=%s)"),
    ReservationSelectResponse(false, false, "予約詳細情報取得（端末アプリ利用）レスポンス(rsrvBscInf.rsrvStsCd=%s,rsrvBscInf.rtrnAtPlns=%s,code=%s,message=%s)"),
    OperateSKBKeyError(false, true, "SKBキー操作（端末アプリ利用）からのエラー応答(code=%s)"),
    /**
     * Like OperateSKBKeyError above, both one-time-key variants take only the error code and are
     * flagged for sending; the text alone records whether the one-time key was already received.
     */
    OperateSKBKeyErrorOneTimeKeyReceived(false, true, "SKBキー操作（端末アプリ利用）からのエラー応答(ワンタイムキー受信済み) (code=%s)"),
    OperateSKBKeyErrorOneTimeKeyNotReceived(false, true, "SKBキー操作（端末アプリ利用）からのエラー応答(ワンタイムキー未受信) (code=%s)"),
    TimeSynchronizedLogUploadError(false, true, "SKB時刻同期（端末アプリ利用）、SKBログアップロード（端末アプリ利用）からのエラー応答(code=%s)"),
    ReservationSelectError(false, true, "予約詳細情報取得（端末アプリ利用）からのエラー応答(code=%s)"),
    /**
     * Takes the attempt count as its single slot, whereas the RetryOver entry below is fixed and
     * flagged for sending.
     */
    ReservationSelectErrorUseEnd(false, false, "予約詳細情報取得（端末アプリ利用）の通信エラー（返却）(試行回数=%s)"),
    ReservationSelectErrorLaunchAppForegroundApp(true, false, "予約詳細情報取得（端末アプリ利用）の通信エラー（アプリ起動/フォアグランド復帰）"),
    ReservationSelectErrorUseEndRetryOver(true, true, "予約詳細情報取得（端末アプリ利用）の通信エラー(返却)リトライオーバー"),
    /**
     * Status 10 is written into the text, so this fixed entry takes no argument, while the
     * irregular-status entry below takes the status as a slot.
     */
    ReservationSelectErrorUseEndNotReturned(true, false, "予約詳細情報取得（端末アプリ利用）返却未完了(予約ステータス=10)"),
    ReservationSelectErrorUseEndIrregular(false, false, "予約詳細情報取得（端末アプリ利用）イレギュラーな予約ステータス(予約ステータス=%s)"),
    /**
     * One slot for the HTTP status code, and the entry is flagged for sending.
     */
    NetworkError(false, true, "通信エラー(HTTPステータスコード=%s)"),

}
