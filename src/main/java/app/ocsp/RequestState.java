package app.ocsp;

import exception.OcspRequestException;
import response.OcspResponse;

/**
 * OCSPリクエスト状態の管理を提供します。
 *
 * @hide
 */
public final class RequestState {

	/*
	 * フィールド
	 */

	// ロック用オブジェクト
	public final Object lock = new Object();

	// OCSPレスポンス
	public OcspResponse response = null;

	// エラー情報
	public OcspRequestException error = null;

	// 状態
	public int status = 0;
}
