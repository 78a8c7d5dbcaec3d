/*
 * Asks the file repository for a share intent for the PDF under the given name. On success the
 * intent is posted on unusedEvent, and on any thrown failure only an error is logged.
 */
package app.quanorex.viewmodel

import android.graphics.pdf.PdfDocument
import app.core.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pdfPrintCoroutine(
    viewModel: UrlRouterViewModel,
    pdfDocument: PdfDocument,
    fileName: String,
) {
    val result = runCatching {
        viewModel.getFileRepository().createShareIntent(fileName, pdfDocument)
    }
    when {
        result.isFailure -> {
            Logger.error()
        }

        else -> {
            val intent = result.getOrNull()
            viewModel.unusedEvent.value = intent
        }
    }
}
