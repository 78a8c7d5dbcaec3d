/*
 * Stops the web view's loading whenever a non-null value is observed; null values leave the page
 * loading.
 */
package observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.WebViewBinding

/**
 * Stops loading the dialog's page when the SSL check of its URL fails.
 */
class BindingObserver(
    private val binding: WebViewBinding,
    private val kind: Int,
    private val fragment: Fragment,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value != null) {
            binding.webView.stopLoading()
        }
    }
}
