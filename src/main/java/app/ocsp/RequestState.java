package app.ocsp;

import app.ocsp.exceptions.OcspRequestException;
import org.bouncycastle.cert.ocsp.OCSPResp;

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
	public OCSPResp response = null;

	// エラー情報
	public OcspRequestException error = null;

	// 状態
	// 応答待ちのスレッド数
	public int threadCount = 0;
}
