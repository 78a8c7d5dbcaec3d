package app.work

import android.net.Uri

/**
 * コンテンツ URI のトリガー
 *
 * @property [a] 対象の URI
 * @property [b] トリガーのフラグ
 */
class ContentUriTrigger (
	val a: Uri,
	val b: Boolean
) {

	/** 等価判定 */
	override fun equals (other: Any?): Boolean {

		if (this === other) return true

		// Exact class comparison keeps equality symmetric, so a subclass instance never equals a
		// base instance.
		if (other == null || javaClass != other.javaClass) return false

		other as ContentUriTrigger

		if (a != other.a) return false

		if (b != other.b) return false

		return true
	}

	/** ハッシュ値を計算 */
	override fun hashCode (): Int {

		var result = a.hashCode()

		// Uses the same fields as equals, so equal triggers always hash alike.
		result = 31 * result + b.hashCode()

		return result
	}
}
