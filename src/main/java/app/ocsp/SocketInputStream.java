/*
 * Adapts a non-blocking SocketChannel to an InputStream with a read timeout. Each read serves
 * bytes from a 4096-byte buffer and, only when that is empty, calls fill, which waits on a private
 * selector for readability and copies one channel read into the buffer. readPos and writePos track
 * consumed and filled bytes, and eof latches once the channel reports end of stream. close shuts
 * the selector only; the channel stays with the caller.
 */
package app.ocsp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public final class SocketInputStream extends InputStream {

	/*
	 * フィールド
	 */
	private static final int BUFFER_SIZE = 4096;

	public final byte[] buffer = new byte[BUFFER_SIZE];
	public int writePos = 0;
	public int readPos  = 0;

	public final Selector selector;
	public final SocketChannel channel;

	public boolean eof = false;

	/**
	 * コンストラクタ
	 * @param socketChannel
	 * @throws IOException
	 */
	public SocketInputStream(SocketChannel socketChannel) throws IOException {

			this.channel = socketChannel;
			try {
				this.selector = Selector.open();
				this.channel.register(this.selector, SelectionKey.OP_READ);
			} catch (IOException e) {
				throw new IOException("Failed to create InputStream.");
			}
	}

	/*
	 * バッファ内の未読バイト数
	 */
	public final int remaining() {
		return Math.max(0, writePos - readPos);
	}

	/*
	 * ハンドルのクローズ
	 */
	@Override
	public final void close() throws IOException {

		super.close();

		if (this.selector != null) {
			this.selector.close();
		}
	}

	/*
	 * バッファへのデータ充填
	 */
	public final void fill() throws IOException {
		if (eof) {
			return;
		}

		// Space is reclaimed only after everything up to the end is consumed: once all 4096 bytes
		// are read both positions reset to 0; otherwise new data goes at writePos, so with 1000
		// consumed the next fill takes at most 3096 bytes.
		if (readPos == BUFFER_SIZE) {
			writePos = 0;
			readPos  = 0;
		}

		ByteBuffer workBuffer = ByteBuffer.allocate(BUFFER_SIZE-writePos);

		while (!eof) {
			// Each wait lasts up to OcspUtil.readTimeoutMs; no ready key counts as a timeout, and
			// both a timeout and an interrupt found here throw IOException.
			selector.select(OcspUtil.readTimeoutMs);
			Iterator<SelectionKey> iter = selector.selectedKeys().iterator();
			if (!iter.hasNext()) {
				throw new IOException("read() failed. Because, timeout.");
			}

			if (Thread.interrupted()) {
				throw new IOException("read() failed. Because, interrupted.");
			}

			SelectionKey key = iter.next();
			iter.remove();
			if (key.isReadable() == false) {
				continue;
			}

			((Buffer) workBuffer).clear();

			// A zero-byte read waits again, while the first positive read returns, so one fill
			// adds at most one read's worth of data.
			int ret = channel.read(workBuffer);
			if (0 < ret) {
				System.arraycopy(workBuffer.array(), 0, buffer, writePos, ret);
				writePos += ret;
				break;
			} else {
				if (-1 == ret) {
					eof = true;
					break;
				}
			}
		}
	}

	/*
	 * 単一バイト読み込み
	 */
	@Override
	public final int read() throws IOException {
		// ファイル終端に達した場合は-1を返す。
		int result = -1;
		// Bytes are returned masked to 0 to 255, so a byte value never collides with the -1 end
		// marker.
		int a = remaining();
		if (a <= 0) {
			this.fill();
			if (remaining() == 0) {
				result = eof ? -1 : 0;
			} else {
				result = buffer[readPos] & 0xFF;
				readPos++;
			}
		} else {
			result = buffer[readPos] & 0xFF;
			readPos++;
		}
		return result;
	}

	/*
	 * 可変長バイト読み込み
	 */
	@Override
	public final int read(byte dest[]) throws IOException {
		// 読み込みデータがない場合は0を返す
		// ファイル終端に達した場合は-1を返す
		int result = 0;
		int a = remaining();
		if (a <= 0) {
			this.fill();
			if (remaining() == 0) {
				result = eof ? -1 : 0;
			} else {
				// Returns at most what is already buffered, capped by dest.length, without filling
				// again; 50 buffered bytes and an 8192-byte array give 50.
				int len = Math.min(remaining(), dest.length);
				System.arraycopy(buffer, readPos, dest, 0, len);
				readPos += len;
				result  = len;
			}
		} else {
			int len = Math.min(remaining(), dest.length);
			System.arraycopy(buffer, readPos, dest, 0, len);
			readPos += len;
			result   = len;
		}
		return result;
	}

	/*
	 * 任意サイズバイト読み込み
	 */
	@Override
	public final int read(byte dest[], int offset, int length) throws IOException {
		// 読み込みデータがない場合は0を返す
		// ファイル終端に達した場合は-1を返す
		int result = 0;
		int a = remaining();
		if (a <= 0) {
			this.fill();
			if (remaining() == 0) {
				result = eof ? -1 : 0 ;
			} else {
				// Same as read(byte[]), but copies into dest starting at offset and caps the count
				// at length.
				int len = Math.min(remaining(), length);
				System.arraycopy(buffer, readPos, dest, offset, len);
				readPos += len;
				result   = len;
			}
		} else {
			int len = Math.min(remaining(), length);
			System.arraycopy(buffer, readPos, dest, offset, len);
			readPos += len;
			result   = len;
		}
		return result;
	}

}
