/*
 * Hides the soft keyboard when Enter goes down in the search input and reports that event as
 * consumed. Every other event, including the Enter release, returns false.
 */
package app.ui.handlers

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.AbstractSearchBinding
import com.ixvano.android.dcarshare.ui.fragment.PlaceSearchDialogFragment

class PlaceSearchKeyListener(
    private val binding: AbstractSearchBinding,
    private val fragment: PlaceSearchDialogFragment
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            val etv = binding.searchInput
            val imm =
                fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The search input's window token picks which window's keyboard is hidden.
            imm.hideSoftInputFromWindow(etv.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            true
        } else false
    }
}
