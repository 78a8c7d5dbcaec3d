/*
 * Parses a cache file name into index, start and end times by splitting on '.' and '_' and taking
 * tokens 2, 3 and 4; "a_b_3_100_200.ocsp" gives index 3, start 100, end 200.
 */
package app.ocsp;

import java.io.File;

public final class OcspCacheEntry {

	/*
	 * フィールド
	 */
	public final int  index;
	public final long startTime;
	public final long endTime;
	public final File file;

	/*
	 * コンストラクタ
	 */
	public OcspCacheEntry(final File file) {

		final String[] value = file.getName().split("[\\._]");

		this.index     = Integer.parseInt(value[2]);
		this.startTime = Long.parseLong(value[3]);
		this.endTime   = Long.parseLong(value[4]);
		this.file      = file;
	}
}
