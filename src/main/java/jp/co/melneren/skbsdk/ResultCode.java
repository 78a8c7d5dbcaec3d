package jp.co.melneren.skbsdk;

/**
 * Result codes; the comments give the meaning of each.
 */
public enum ResultCode {
    SUCCESS,       // 成功
    FAILURE,       // 失敗
    LACK_OF_AUTH,  // 認定不足
    SMALL_SOUND;   // 音声の設定の不足
}
