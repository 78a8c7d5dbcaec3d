/*
 * Keeps a directory of empty marker files whose names record an OCSP response's key, index,
 * production time and expiry. cacheResponse replaces every file for a key with one new file and
 * then trims the directory; latest reads a key's files back as OcspCacheEntry objects and keeps
 * only the one with the latest expiry. cacheDir must be set before any call, and writes and trims
 * are serialized on the shared lock.
 */
package app.ocsp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * OCSPキャッシュ機能を提供します。
 *
 * @hide
 */
public abstract class OcspCache {

	/*
	 * 定数フィールド
	 */
	public final static Object          lock = new Object();
	public final static OcspFileFilter  ocspFilter = new OcspFileFilter();
	public static File cacheDir;

	/*
	 * レスポンスをキャッシュする
	 */
	public static final void cacheResponse(
			final String key,
			final int index,
			final Date producedAt,
			final Date nextUpdate) {

		if (key == null) {
			return;
		}

		// Nothing is recorded for a null key, a producedAt in the future, or a nextUpdate that is
		// missing or already past.
		final long cur = System.currentTimeMillis();
		if(cur < producedAt.getTime()) {
			return;
		}
		if(nextUpdate != null && cur > nextUpdate.getTime()) {
			return;
		}

		// レスポンスのnextUpdateが取得出来ない場合、キャッシュしない
		if(nextUpdate == null) {
			return;
		}

		//// キャッシュファイル名を作成
		final long updateTime = nextUpdate.getTime();
		long nextTime;

		final long delta = 604800000L; // 7日間
		// Expiry is capped at seven days from now: a nextUpdate ten days away records now plus
		// seven days, one two days away records nextUpdate itself.
		if((cur + delta) < updateTime) {
			nextTime = cur + delta;
		} else {
			nextTime = updateTime;
		}

		// ファイル名
		// [key]_[index]_[producedAt]_[endTime].ocsp
		final StringBuilder sb = new StringBuilder();
		sb.append(key);
		sb.append("_");
		sb.append(index);
		sb.append("_");
		sb.append(producedAt.getTime());
		sb.append("_");
		sb.append(nextTime);
		sb.append(".ocsp");
		// With key "abc", index 2, producedAt 1000 and nextTime 5000 the name is
		// "abc_2_1000_5000.ocsp".
		final String fname = sb.toString();

		synchronized (lock) {

			// 既存のエントリを削除
			final File[] oldCacheFiles = cacheDir.listFiles(new PrefixFilter(key, 0));
			if (oldCacheFiles != null) {
				for ( final File oldCache : oldCacheFiles) {
					oldCache.getName();
					oldCache.delete();
				}
			}

			try {
				// ファイル生成
				final File hndl = new File(cacheDir.getPath() + "/" + fname);
				hndl.createNewFile();
			} catch (IOException | NullPointerException e) {
				e.getMessage();
			}

			trimCache();
		}
	}

	/*
	 * 最新のキャッシュエントリ
	 */
	public static final OcspCacheEntry latest(final String uri) {

		final File[] oldCache = cacheDir.listFiles(new PrefixFilter(uri, 0));

		final List<OcspCacheEntry> cacheEntries = new ArrayList<OcspCacheEntry>();
		for (final File cache : oldCache) {
			try {
				// A file whose name fields do not parse as numbers is deleted instead of being
				// returned.
				cacheEntries.add(new OcspCacheEntry(cache));
			} catch (NumberFormatException e) {
				cache.getName();
				cache.delete();
			}
		}

		switch (cacheEntries.size()) {
		case 0:
			return null;
		case 1:
			return cacheEntries.get(0);
		default:
			// Sorted latest endTime first; every other entry's file is deleted so one file per key
			// remains.
			Collections.sort(cacheEntries, new EntryComparator(0));
			for (int i=1; i<cacheEntries.size(); i++) {
				cacheEntries.get(i).file.getName();
				cacheEntries.get(i).file.delete();
			}
			return cacheEntries.get(0);
		}
	}

	/*
	 * キャッシュディレクトリのトリミング
	 */
	public final static void trimCache() {

		final File[] cacheFiles = cacheDir.listFiles(ocspFilter);
		if (cacheFiles == null) {
			return;
		}

		final int maxCount  = 100;
		final int trimCount = 50;

		// Above 100 files, they are sorted newest-modified first and everything from index 50 on
		// is deleted, leaving the 50 newest.
		if (cacheFiles.length > maxCount) {
			final List<File> cacheList = Arrays.asList(cacheFiles);
			Collections.sort(cacheList, new EntryComparator(1));
			for (int i=trimCount; i<cacheList.size(); i++) {
				cacheList.get(i).getName();
				cacheList.get(i).delete();
			}
		}
	}
}
