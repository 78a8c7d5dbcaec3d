/*
 * Turns Android Uris and PDF documents into local files, intents and file text, running each job
 * on the IO dispatcher through withContext. Most work is delegated to job objects
 * (DocumentUriPathJob, CaptureImageJob, PdfShareJob, ReadFileBase64Job, ReadUriPathJob). Each job
 * is invoked as a suspending lambda on the current coroutine scope, and most are handed this
 * FileManager. resolveContentUri ties them together: it takes the path straight from a file Uri
 * and looks one up for a content Uri. In every other case it copies the Uri's data to a file via
 * copyUriToFile.
 */
package app.quanorex

import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.net.Uri
import com.ixvano.android.dcarshare.common.NetworkConstant
import timber.log.Timber
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileManager(
    @JvmField
    val context: Context,
) {

    suspend fun copyUriToFile(uri: Uri): String = withContext(Dispatchers.IO) {
        (DocumentUriPathJob(uri, this@FileManager, null) as suspend CoroutineScope.() -> String)(this)
    }

    suspend fun createPickerIntent(): Triple<Intent, Uri, String> = withContext(
        Dispatchers.IO, CaptureImageJob(this@FileManager, null) as suspend CoroutineScope.() -> Triple<Intent, Uri, String>
    )

    /**
     * Writes the PDF to app storage on the IO dispatcher and returns the SEND intent sharing it.
     */
    suspend fun createShareIntent(sendFileName: String?, pdfDocument: PdfDocument): Intent = withContext(
        Dispatchers.IO, PdfShareJob(sendFileName, this@FileManager, pdfDocument, null) as suspend CoroutineScope.() -> Intent
    )

    suspend fun readFileText(path: String): String = withContext(Dispatchers.IO) {
        (ReadFileBase64Job(path, null) as suspend CoroutineScope.() -> String)(this)
    }

    /**
     * Throws IllegalArgumentException on a null uri. The scheme checks compare the Uri's full
     * string against NetworkConstant prefixes, and their order matters: a file Uri is matched
     * first, then anything that is not a content Uri is copied.
     */
    suspend fun resolveContentUri(uri: Uri?): String = withContext(Dispatchers.IO) {
        Timber.d(uri?.toString())
        if(uri == null) {
            throw IllegalArgumentException("uri is null")
        }
        if (uri.toString().startsWith(NetworkConstant.UrlSchemeFile.rawValue)) {
            return@withContext uri.path!!
        }
        else if(!uri.toString().startsWith(NetworkConstant.UrlSchemeContent.rawValue)) {
            return@withContext copyUriToFile(uri)
        } else {
            val data = withContext(Dispatchers.IO) {
                (ReadUriPathJob(uri, this@FileManager, null) as suspend CoroutineScope.() -> String?)(this)
            }
            // When ReadUriPathJob yields no path for a content Uri, the data is copied to a file
            // instead, so the caller still gets a path.
            if(data != null) {
                return@withContext data
            } else {
                return@withContext copyUriToFile(uri)
            }
        }
    }

    companion object {
        /**
         * Deletes the file at the given [filePath] if it exists.
         * No exception occurs if the file does not exist.
         *
         * @param filePath The path of the file to be deleted.
         */
        fun deleteFile(filePath: String) {

            val file = File(filePath)

            if (file.exists()) {
                Timber.d("deleteFile. $filePath")
                file.delete()
            }
        }
    }
}
