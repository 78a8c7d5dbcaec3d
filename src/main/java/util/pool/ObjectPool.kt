/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire returns the most
 * recently released one.
 */
package util.pool

/**
 * オブジェクト用のプール(保持リスト)。
 */
open class ObjectPool {
    val items: Array<Any?>
    var size = 0

    /**
     * プールが保持する最大数を指定してインスタンスを生成する。
     * @param maxPoolSize 0より大きな値であること。
     */
    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxPoolSize)
    }

    /**
     * デフォルトの最大保持数を256としてインスタンスを生成する。
     */
    constructor() {
        this.items = arrayOfNulls(256)
    }

    /**
     * 管理されているオブジェクトを取得する。
     * @return 取得に成功すればオブジェクトのインスタンス。
     * 空である場合はnull。
     */

    open fun acquire(): Any? {
        // The last filled slot is taken and cleared, so the pool keeps no reference to an object
        // it has handed out; with a and b released in that order, b comes back first.
        if (size > 0) {
            val last = --size
            val item = items[last]
            items[last] = null
            return item
        }
        return null
    }

    /**
     * プールへオブジェクトを戻す。
     * @param instance 戻されるべきインスタンス。
     */

    open fun release(instance: Any) {
        // A full pool drops the instance without notice.
        if (size < items.size) {
            items[size++] = instance
        }
    }

    /**
     * プールへオブジェクトを戻す。
     * @param instance 戻されるべきインスタンス。
     * @return 成功すればtrue。既にプールにある場合IllegalStateException。満杯の場合false。
     */

    open fun releaseUnique(instance: Any): Boolean {
        (0 until size).forEach {
            // Identity is checked against every held item, so a duplicate throws
            // IllegalStateException before anything is stored.
            check(items[it] !== instance) { "Already in the pool!" }
        }
        return if (size < items.size) {
            items[size++] = instance
            true
        } else {
            false
        }
    }
}
