/*
 * Reads one HTTP/1.x response from a SocketInputStream entirely inside the constructor: the status
 * line, then headers into a map keyed by lower-cased name, then a body framed by Content-Length
 * or, failing that, chunked transfer encoding. Any IOException is swallowed, so callers see
 * responseCode -1 or an empty body instead of an exception, and the input is always closed
 * afterwards. The read helpers share one stream and must run in the order status line, headers,
 * body.
 */
package app.ocsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTPレスポンスの解析を提供します。
 *
 * @hide
 */
public final class HttpResponse {
	/*
	 * 定数フィールド
	 */
	public static final Pattern HEADER_PATTERN = Pattern.compile("^([\\x20-\\x7E]*?):[\t ]*(.*)", Pattern.DOTALL);
	public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("^([\\x20-\\x7E]*?) (\\d{3}) (.*)", Pattern.DOTALL);
	public static final Pattern CHUNK_SIZE_PATTERN = Pattern.compile("^([0-9a-fA-F]*)(.*)", Pattern.DOTALL);

	/*
	 * フィールド
	 */
	public final SocketInputStream input;
	public int responseCode = -1;
	public byte[] body = new byte[]{};
	public final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

	/*
	 * コンストラクタ
	 */
	public HttpResponse(SocketInputStream input) {
		this.input = input;

		try {
			this.responseCode = HttpResponse.parseResponseCode(readLine());
			this.headers.putAll(readHeaders());

			// Content-Length takes precedence; transfer-encoding is consulted only when
			// Content-Length is absent or empty.
			String contentLength = (String)this.headers.get("content-length");
			if(contentLength != null && !"".equals(contentLength)) {
				int length = Integer.parseInt(contentLength);
				if(length > 0) {
					this.body = readFixedBody(length);
				}
			} else {
				String encoding = this.headers.get("transfer-encoding");
				if(encoding != null) {
					if ("chunked".equals(encoding.toLowerCase())) {
						this.body = readChunkedBody();
					}
				}
			}
		} catch (IOException e) {
			e.toString();
		} finally {
			try {
				input.close();
			} catch (IOException e) {}
		}
	}

	/*
	 * ユーティリティ関数
	 */
	// ステータスコード解析
	public static int parseResponseCode(final String statusLine) {
		// Returns -1 for null, unmatched or non-HTTP/1.x lines; "HTTP/1.1 404 Not Found" yields
		// 404, while "HTTP/2 200 OK" yields -1.
		if (statusLine == null)
			return -1;
		final Matcher matcher = STATUS_LINE_PATTERN.matcher(statusLine);
		if (matcher.find()) {
			final String version = matcher.group(1);
			if (!version.toUpperCase().startsWith("HTTP/1."))
				return -1;
			return Integer.valueOf(matcher.group(2));
		} else {
			return -1;
		}
	}

	/*
	 * 内部関数
	 */
	public final String readLine() throws IOException {
		// Collects bytes up to CRLF and drops the CR; a bare LF stays in the line. At end of
		// stream the partial line is returned, or "" if nothing was read.
		StringBuilder result = new StringBuilder();
		for (int b; ;) {
			b = input.read();
			if (b == '\n' && result.length() > 0
					&& result.charAt(result.length() - 1) == '\r') {
				result.deleteCharAt(result.length() - 1);
				break;
			}
			if (b == -1) {
				break;
			} else {
				result.append((char)b);
			}
		}
		return result.toString();
	}

	// チャンクレスポンスパース
	public final byte[] readChunkedBody() throws IOException {

		int len = 0;
		byte [] rdata = new byte[8192]; // 8KB

		ByteArrayOutputStream result = new ByteArrayOutputStream();

		do {
			String line = readLine();
			if ("".equals(line)) {
				break;
			} else {
				Matcher matcher = HttpResponse.CHUNK_SIZE_PATTERN.matcher(line);
				if (!matcher.find()) {
					continue;
				}

				// Chunk extensions after the hex digits are ignored, so "1a;name=v" gives 26. The
				// pattern also matches zero digits, so a line with no hex reaches parseInt("") and
				// becomes an IOException.
				String hex = matcher.group(1);
				try {
					len = Integer.parseInt(hex, 16);
				} catch (NumberFormatException e) {
					throw new IOException("Invalid chunk size.");
				}
				if (len <= 0) {
					break;
				}

				// Reads exactly len bytes in pieces of at most 8 KB and fails if the stream ends
				// first.
				int off = 0;
				while (off < len) {
					int ret = input.read(rdata, 0, Math.min(rdata.length, len - off));
					if (ret < 0) {
						throw new IOException("Unexpected end of chunked body.");
					}
					off += ret;
					result.write(rdata, 0, ret);
				}

				// chunk後に__\r\n__を読み飛ばす
				readLine();
			}
		} while (true);

		input.close();

		return result.toByteArray();
	}

	// Contentパース（非チャンクレスポンス）
	public final byte[] readFixedBody(int maxLength) throws IOException
			{

		int len = 0;
		byte [] rdata = new byte[8192]; // 8KB
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		// Stops when the stream ends or the collected size equals maxLength.
		while ((len = input.read(rdata)) >= 0) {
			result.write(rdata, 0, len);
			if (maxLength == result.size()) {
				break;
			}
		}

		return result.toByteArray();
	}

	// HTTP Header 解析
	public final LinkedHashMap<String, String> readHeaders() throws IOException {
		LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
		for (;;) {
			String line = readLine();
			if (line.length() == 0)
				break;
			Matcher matcher = HEADER_PATTERN.matcher(line);
			// Lines without a colon are skipped and a repeated name keeps only its last value;
			// "Content-Length: 42" is stored as content-length -> 42.
			if (matcher.find())
				headers.put(matcher.group(1).toLowerCase(), matcher.group(2));
		}
		return headers;
	}
}
