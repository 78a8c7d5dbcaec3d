package handlers

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet dialog that a web view dialog fragment shows its content in, with the
 * fragment's theme.
 */
class WebViewDialog(
    fragment: DialogFragment,
    context: Context,
    private val kind: Int,
) : BottomSheetDialog(context, fragment.theme)
