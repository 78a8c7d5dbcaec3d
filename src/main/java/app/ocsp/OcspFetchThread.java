/*
 * Fetches an OCSP response over plain HTTP on its own thread, using non-blocking socket channels
 * with selectors for the connect and the write. run() loops: connect() opens a channel to the
 * current address and port, sendRequest() writes a GET or POST built from the request, and the
 * reply is parsed as an HttpResponse. Status 200 is decoded as an OCSPResp, and 300–303 update the
 * shared request target and address and loop again. Other statuses and I/O failures are reported
 * through the callback's onResult with an exception in place of a response.
 */
package app.ocsp;

import app.ocsp.exceptions.OcspRequestException;

import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPResp;

import android.net.TrafficStats;
import android.util.Base64;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * 非同期でOCSPリクエスト送信の実行を提供します。
 *
 * @hide
 */
public final class OcspFetchThread extends Thread {

	/*
	 * フィールド
	 */

	// リクエスト
	public final OCSPReq ocspRequest;

	// 要求先アドレス
	public InetAddress address;

	// OCSPサーバーへのリクエスト方法
	public final boolean usePost;

	// リクエストID(識別子)
	public final int requestId;

	// コールバック
	public final OcspFetchCallback callback;

	// リクエスト先
	public final RequestTarget request = new RequestTarget();

	/*
	 * コンストラクタ
	 */
	public OcspFetchThread(
			final int requestId, // 要求ID
			final OCSPReq ocspRequest, // OCSPリクエスト
			final URL targetUrl, // URL
			final InetAddress address, // アドレス
			final boolean usePost, // リクエスト方法
			final OcspFetchCallback callback // コールバック
			) {

		// フィールド設定
		this.ocspRequest = ocspRequest;
		this.address = address;
		this.usePost = usePost;
		this.callback = callback;
		this.requestId = requestId;

		// When the URL has no explicit port, getPort() returns -1 and port 80 is used instead; for
		// example, a URL with host and path only connects to port 80.
		this.request.url = targetUrl;
		this.request.urlString = this.request.url.toString();
		this.request.port = this.request.url.getPort();
		if (this.request.port == -1) {
			this.request.port = 80;
		}
		// An empty path becomes "/" with hasPath false; sendRequest uses hasPath to decide whether
		// to join the path and the encoded request with a slash.
		this.request.path = targetUrl.getPath();
		if (this.request.path == null || this.request.path.equals("")) {
			this.request.path    = "/";
			this.request.hasPath = false;
		} else {
			this.request.hasPath = true;
		}
	}

	/*
	 * サーバーに接続
	 */
	public final SocketChannel connect() throws IOException {

		// 要求インデックス
		final int id = requestId;

		// IPアドレス
		final InetAddress addr = address;

		OcspUtil.sessionLabel(id);
		addr.toString();

		// セレクタの生成
		final Selector selector = Selector.open();

		// ソケットチャンネル
		final SocketChannel socketChannel = SocketChannel.open();
		// In non-blocking mode connect() may return before the handshake ends, so completion is
		// awaited through OP_CONNECT readiness on the selector.
		socketChannel.configureBlocking(false);
		socketChannel.connect(new InetSocketAddress(addr, request.port));
		SelectionKey key = socketChannel.register(selector, SelectionKey.OP_CONNECT);

		// 設定したタイムアウトまで待つ
		selector.select(OcspUtil.connectTimeoutMs);

		//コネクションの確立を確かめる
		for (Iterator<SelectionKey> iter = selector.selectedKeys().iterator(); iter.hasNext();){

			// 割り込みをチェック
			if (Thread.interrupted()) {
				// Breaking on interrupt falls through to the close-and-throw path below.
				break;
			}

			key = (SelectionKey) iter.next();
			iter.remove();

			if(key.isConnectable()) {
				// finishConnect completes the handshake; only the selector is closed here, and the
				// open channel passes to the caller, who must close it.
				if(socketChannel.finishConnect()){
					OcspUtil.sessionLabel(id);
					addr.toString();
					selector.close();
					return (socketChannel);
				} else {
					socketChannel.close();
					selector.close();

					OcspUtil.sessionLabel(id);
					addr.toString();
					throw new IOException("connect failed.");
				}
			}
		}
		// Reached when no key became ready within connectTimeoutMs or the thread was interrupted;
		// the channel is closed before the exception.
		socketChannel.close();
		selector.close();

		OcspUtil.sessionLabel(id);
		addr.toString();
		throw new IOException("connect failed.");
	}

	/*
	 * リクエストの送信
	 */
	public final void sendRequest(
			final SocketChannel socketChannel
			) throws IOException {

		// リクエストインデックス
		final int id = requestId;

		// アドレス
		final InetAddress addr = address;

		OcspUtil.sessionLabel(id);
		addr.toString();

		final OCSPReq ocspRequest = this.ocspRequest;
		final LineOutputStream out = new LineOutputStream();
		ByteBuffer out2;

		try {
			// DER bytes are Base64-encoded without line breaks and then URL-encoded, so '+', '/'
			// and '=' become percent escapes that can sit in a GET path.
			byte[] reqBytes = Base64.encode(ocspRequest.getEncoded(), Base64.NO_WRAP);
			String reqStr = new String(reqBytes, Charset.forName("UTF-8"));
			String reqEncoded = URLEncoder.encode(reqStr, "UTF-8");

			String path;
			String ocspUrl;

			if(usePost == false) {
				ocspUrl = OcspUtil.buildOcspUrl(request.urlString, reqEncoded);
				if (ocspUrl == null || ocspUrl.length() == 0) {
					throw new IOException("Failed to encode OCSP request.");
				}
				byte[] u8bytes = ocspUrl.getBytes(Charset.forName("UTF-8"));
				// If the full GET URL exceeds 255 UTF-8 bytes, the request is sent as a POST
				// instead; for example, a 300-byte URL falls back to POST.
				if (u8bytes.length > 255) {
					OcspUtil.sessionLabel(id);
					path = request.path;
					out.writeLine("POST " + request.path + " HTTP/1.1\r\n");
					out.write("Content-Type: application/ocsp-request\r\n".getBytes());
					out.write("Accept: application/ocsp-response\r\n".getBytes());
					// Content-Length is the DER length, which matches the raw body written after
					// the blank line.
					out.writeLine("Content-Length: " + ocspRequest.getEncoded().length + "\r\n");
					out.writeLine("User-Agent: " + OcspUtil.userAgent + "\r\n");
					out.writeLine("Host: " + request.url.getHost() + "\r\n");
					out.write("\r\n".getBytes());
					out.write(ocspRequest.getEncoded());
				} else {
					// A trailing slash is stripped so that joining with "/" gives "/ocsp/<req>"
					// rather than "/ocsp//<req>"; the change persists in request.path.
					if (request.hasPath == true) {
						if(request.path.endsWith("/") == true) {
							request.path = request.path.substring(0, request.path.length()-1);
						}
						OcspUtil.sessionLabel(id);
						out.writeLine("GET " + request.path + "/" + reqEncoded + " HTTP/1.1\r\n");
					} else {
						OcspUtil.sessionLabel(id);
						// Without a path, the encoded request goes directly under the root.
						out.writeLine("GET /" + reqEncoded + " HTTP/1.1\r\n");
					}
					out.write("Content-Type: application/ocsp-request\r\n".getBytes());
					out.write("Accept: application/ocsp-response\r\n".getBytes());
					out.writeLine("User-Agent: " + OcspUtil.userAgent + "\r\n");
					out.writeLine("Host: " + request.url.getHost() + "\r\n");
					// The blank line ends the headers; a GET carries no body.
					out.write("\r\n".getBytes());
				}
			} else {
				OcspUtil.sessionLabel(id);
				path = request.path;
				out.writeLine("POST " + request.path + " HTTP/1.1\r\n");
				out.write("Content-Type: application/ocsp-request\r\n".getBytes());
				out.write("Accept: application/ocsp-response\r\n".getBytes());
				out.writeLine("Content-Length: " + ocspRequest.getEncoded().length + "\r\n");
				out.writeLine("User-Agent: " + OcspUtil.userAgent + "\r\n");
				out.writeLine("Host: " + request.url.getHost() + "\r\n");
				out.write("\r\n".getBytes());
				out.write(ocspRequest.getEncoded());
			}

			// The whole request is built in memory before the socket is touched, so a build
			// failure leaves nothing sent.
			out2 = ByteBuffer.wrap(out.toByteArray());
			out.close();
		} catch (IOException e) {
			OcspUtil.sessionLabel(id);
			throw new IOException("Failed to create OutputStream.");
		}

		// セレクタの生成
		Selector selector = Selector.open();

		// ソケットの書き込み登録
		SelectionKey key = socketChannel.register(selector, SelectionKey.OP_WRITE);

		// Writability is awaited for only 10 ms.
		selector.select(10);
		Iterator<SelectionKey> iter = selector.selectedKeys().iterator();

		while(iter.hasNext() && !Thread.interrupted()) {
			key = (SelectionKey) iter.next();
			iter.remove();

			if(key.isWritable()){
				// One write call is made, then the method returns.
				socketChannel.write(out2);
				OcspUtil.sessionLabel(id);
				addr.toString();
				selector.close();
				return;
			}
		}
		selector.close();

		OcspUtil.sessionLabel(id);
		addr.toString();
		// Thrown when no key became writable in the window or the thread was interrupted.
		throw new IOException("write failed.");
	}

	/*
	 * スレッド実装
	 */
	@Override
	public final void run() {

		// 接続URL
		RequestTarget req = request;

		// リクエストインデックス
		final int id = requestId;

		OcspUtil.sessionLabel(id);

		// TrafficStats設定
		if(TrafficStats.getThreadStatsTag() == -1){
			TrafficStats.setThreadStatsTag(0);
		}

		// リトライカウンタ
		int retryCnt = 0;

		// ソケットチャンネル
		SocketChannel socketChannel = null;

		// リダイレクトの場合は上限回数まで再送信する
		while(true) {
			// logger
			final OcspFetchCallback logger = this.callback;
			// リダイレクト時は後処理を行わずに再送信する
			boolean redirected = false;
			try {
				// retryCnt counts followed redirects; after 20 of them the loop reports an error
				// instead of connecting again.
				if (retryCnt >= 20) {
					OcspUtil.sessionLabel(id);
					logger.onResult(id, null, new OcspRequestException("Failed to send OCSP request. Redirect count limit over"));
					return;
				}

				// Each pass opens a new connection using the current address and request.port,
				// both of which a redirect may change.
				socketChannel = connect();
				sendRequest(socketChannel);

				SocketInputStream in = new SocketInputStream(socketChannel);
				HttpResponse response = new HttpResponse(in);

				// The response has already been read into the HttpResponse, so the channel can be
				// closed before it is examined.
				socketChannel.close();

				switch(response.responseCode) {
					case 200:
					// OCSPレスポンス受信
					OCSPResp ocspResp;

					// If the body does not parse, the IOException is caught below and reported as
					// a failed request.
					ocspResp = new OCSPResp(response.body);

					// logger
					logger.onResult(id, ocspResp, null);
					return;
				case 300: // Redirect・・・
				case 301:
				case 302:
				case 303:
					String location = (String)response.headers.get("location");
					// urlString is set before the null check, so it may hold null when the error
					// is reported.
					req.urlString = location;

					if(location == null){
						// エラー
						OcspUtil.sessionLabel(id);
						// logger
						logger.onResult(id, null, new OcspRequestException("Failed to send OCSP request. response code : " +response.responseCode));
						return;
					} else {
						// リダイレクトの場合、URLを更新してリトライ
						req.url = new URL(req.url, location);
						req.port = req.url.getPort() == -1 ? 80 : req.url.getPort();
						req.hasPath = !req.url.getPath().isEmpty();
						req.path = req.hasPath ? req.url.getPath() : "/";
						// The new host is resolved here, and connect() reads this field on the
						// next pass.
						address = InetAddress.getByName(req.url.getHost());
						retryCnt++;
						redirected = true;
						continue;
					}
				// Every status other than 200 and 300–303, including 304 and 307, ends as an
				// error.
				default:
					OcspUtil.sessionLabel(id);
					// logger
					logger.onResult(id, null, new OcspRequestException("Failed to send OCSP request. response code : " +response.responseCode));
					return;
				}
			} catch (IOException e) {
				// This catch covers connect, send, response reading, OCSP parsing, URL resolution
				// and DNS lookup failures.
				OcspUtil.sessionLabel(id);
				// logger
				logger.onResult(id, null, new OcspRequestException("Failed to send OCSP request."));
				return;
			} finally {
				// After a redirect, cleanup is skipped so the traffic tag stays set for the retry;
				// the channel was already closed after reading.
				if (!redirected) {
					if(socketChannel != null){
						try {
							socketChannel.close();
						} catch (IOException e) {
						}
					}
					TrafficStats.clearThreadStatsTag();
					OcspUtil.sessionLabel(id);
				}
			}
		}
	}
}
