/*
 * Accepts file names starting with the given prefix, which OcspCache uses to find every file for
 * one key; every value of kind applies the same startsWith test.
 */
package app.ocsp;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

	/*
	 * フィールド
	 */
	public final int    kind;
	public final String prefix;

	// コンストラクタ
	public PrefixFilter(String prefix, int kind){
		super();
		this.kind = kind;
		this.prefix = prefix;
	}

	// FilenameFilter#accept
	@Override
	public final boolean accept(final File dir, final String name) {
		boolean ret = false;
		switch (this.kind) {
		case 0:
			ret = name.startsWith(prefix);
			break;
		default:
			ret = name.startsWith(prefix);
			break;
		}
		return ret;
	}
}
