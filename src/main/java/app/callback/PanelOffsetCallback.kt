/*
 * A no-argument callback that, depending on kind, casts payload to one panel binding and calls
 * update() on that binding's variable.
 */
package app.callback

import app.databinding.AboutStationBinding
import app.databinding.PanelBinding
import app.databinding.QuanoRexBaseBinding
import app.databinding.QuanoRexContentBinding
import app.databinding.QuanoRexDetailBinding2

/**
 * Runs as a reservation panel's move ends: the panel's variable hears that the panel has moved.
 * These are bodies 18 to 23 of app/dispatch/PanelOffsetCallback.kt (a minified lambda holding many
 * unrelated bodies, not built); kind picks the panel binding that payload is.
 */
class PanelOffsetCallback(@JvmField val kind: Int, @JvmField val payload: Any) : () -> Unit {
    override fun invoke() {
        // Kind 22 and any unlisted kind do nothing, and a null variable skips update() through the
        // safe call. A payload of the wrong binding type throws ClassCastException.
        when (kind) {
            18 -> (payload as QuanoRexBaseBinding).mDataHolder?.update()
            19 -> (payload as QuanoRexContentBinding).viewModel?.update()
            20 -> (payload as QuanoRexDetailBinding2).viewModel?.update()
            21 -> (payload as AboutStationBinding).viewModel?.update()
            23 -> (payload as PanelBinding).handler?.update()
        }
    }
}
