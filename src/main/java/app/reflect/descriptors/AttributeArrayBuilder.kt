/*
 * Fills the inherited attributes from layout listeners, growing storage only as needed: empty,
 * then one slot, then a map. Indexes come from the shared companion registry.
 */
package app.reflect.descriptors

import app.reflect.util.AttributeOwnerBase
import app.reflect.util.EmptyAttributeMap
import app.reflect.util.MutableAttributeMap
import app.reflect.util.SingleAttribute
import app.support.DigestSink

class AttributeArrayBuilder(listeners: List<PanelLayoutListener>) : AttributeOwnerBase() {
    init {
        attributes = EmptyAttributeMap
        for (listener in listeners) {
            val key = PanelLayoutListener::class
            val index = indexRegistry.indexOf(key)
            // Size 0 makes a single slot. Size 1 either replaces that slot when the index is equal
            // or promotes it to a map. Larger sizes put straight into the map.
            when (attributes.size()) {
                0 -> attributes = SingleAttribute(index, listener)
                1 -> {
                    val s = attributes as SingleAttribute
                    if (s.index == index)
                        attributes = SingleAttribute(index, listener)
                    else {
                        // A second distinct index turns the single entry into a growable map
                        attributes = MutableAttributeMap()
                        attributes.put(s.index, s.value)
                        attributes.put(index, listener)
                    }
                }
                else -> attributes.put(index, listener)
            }
        }
    }

    companion object {
        val indexRegistry = DigestSink(15)
        /**
         * An empty list skips the loop, so attributes stays EmptyAttributeMap.
         */
        val EMPTY = AttributeArrayBuilder(emptyList())
    }
}
