/*
 * In-memory byte buffer whose writeLine writes a string's default-charset bytes without adding a
 * terminator, so callers supply CRLF themselves.
 */
package app.ocsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class LineOutputStream extends ByteArrayOutputStream {

	/*
	 * 1行の出力
	 */
	public final void writeLine(final String line) throws IOException {
		super.write(line.getBytes());
	}
}
