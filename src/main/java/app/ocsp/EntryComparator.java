/*
 * Orders cache items newest-first for sorting: with order 0 it compares OcspCacheEntry objects by
 * endTime, otherwise File objects by lastModified, and a null on either side compares as equal.
 */
package app.ocsp;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class EntryComparator implements Comparator, Serializable {

	/*
	 * フィールド
	 */
	public final int order;

	/*
	 * コンストラクタ
	 */
	public EntryComparator(int order){
		super();
		this.order = order;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		int ret = 0;
		switch (this.order) {
		case 0:
			OcspCacheEntry data0 = (OcspCacheEntry)arg0;
			OcspCacheEntry data1 = (OcspCacheEntry)arg1;

			if (data0 != null && data1 != null) {
				// Descending order: data0.endTime 3000 against data1.endTime 5000 gives
				// signum(2000) = 1, so the later entry sorts first.
				ret = (int)Math.signum(data1.endTime - data0.endTime);
			}
			break;
		default:
			File file0 = (File)arg0;
			File file1 = (File)arg1;

			if (file0 != null && file1 != null) {
				ret = (int)Math.signum(file1.lastModified() - file0.lastModified());
			}
			break;
		}
		return ret;
	}
}
