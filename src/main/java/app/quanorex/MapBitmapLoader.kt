/*
 * Builds scaled marker bitmaps and label sizes for the map from Android resources, renders a named
 * image off the main thread, and fetches home information. The four marker bitmaps and the label
 * metrics are read once, while the loader is constructed, so the context must already give access
 * to its resources. loadBitmapAsync hands this loader to BitmapRenderJob. The companion extensions
 * scale a bitmap or layer one bitmap over another.
 */
package app.quanorex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import api.HomeApi
import retrofit2.HttpException
import app.skb.AppPreferences
import app.util.WebViewHelper
import util.RequestEncoder
import com.ixvano.android.dcarshare.R
import com.ixvano.android.dcarshare.api.request.HomeInfoRequest
import com.ixvano.android.dcarshare.api.response.ApiResponse
import com.ixvano.android.dcarshare.model.data.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapBitmapLoader(
    private val api: HomeApi,
    private val tokenStore: AppPreferences,
    val config: AppConfig,
    @JvmField
    val context: Context
) {

    /**
     * The plain pin and the selected pin both use the default_mark_size width and height, so both
     * states draw at the same size; the markers below use the mark_size pair instead.
     */
    val pinBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.default_marker_pin_bg).scaleBitmap(
            w = pd(R.dimen.default_mark_size).toInt(),
            h = pd(R.dimen.default_mark_size_h).toInt()
        )

    val pinSelectedBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.default_marker_pin_bg_selected)
            .scaleBitmap(
                w = pd(R.dimen.default_mark_size).toInt(),
                h = pd(R.dimen.default_mark_size_h).toInt()
            )

    val markerBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.default_marker).scaleBitmap(
            w = pd(R.dimen.mark_size).toInt(),
            h = pd(R.dimen.mark_size_h).toInt()
        )

    val markerSelectedBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.default_marker_selected)
            .scaleBitmap(
                w = pd(R.dimen.mark_size).toInt(),
                h = pd(R.dimen.mark_size_h).toInt()
            )

    /**
     * Padding and margin are cut to whole pixels by toInt, while the text size and radius keep
     * their fraction; for example, 7.5px padding becomes 7.
     */
    val labelPadding = pd(R.dimen.map_label_padding).toInt()
    val labelMargin = pd(R.dimen.mark_position).toInt()
    val labelTextSize = pd(R.dimen.map_label_text_size)
    val labelRadius = pd(R.dimen.map_label_radius)

    // Dimension resource value in pixels
    fun pd(res: Int): Float = context.resources.getDimension(res)

    /**
     * Switches to the IO dispatcher and runs BitmapRenderJob, built with the image name, this
     * loader and null, as a suspending block on that scope. The caller resumes with its Bitmap or
     * its exception.
     */
    suspend fun loadBitmapAsync(imageName: String): Bitmap {
        return withContext(Dispatchers.IO) {
            (BitmapRenderJob(imageName, this@MapBitmapLoader, null) as suspend CoroutineScope.() -> Bitmap)(this)
        }
    }

    /**
     * The cookie-derived value goes to getHomeInfo as it is, with no check for a missing session.
     * An HTTP error response is turned into an ApiResponse by RequestEncoder.decodeError, so the
     * caller gets a value instead of an exception.
     */
    suspend fun requestHomeInfo(request: HomeInfoRequest): ApiResponse<*> {
        val decoded = WebViewHelper.extractDcsText(tokenStore.getAuthCookie())
        return try {
            api.getHomeInfo(decoded, request)
        } catch (respError: HttpException) {
            ApiResponse<Any>()
            RequestEncoder.decodeError(respError, ApiResponse::class.java)
        }
    }

    companion object {
        /**
         * The true flag turns on filtering, which smooths the resize.
         */
        fun Bitmap.scaleBitmap(w: Int, h: Int): Bitmap {
            return Bitmap.createScaledBitmap(this, w, h, true)
        }

        /**
         * Returns a new ARGB_8888 bitmap the size of the receiver. The receiver is drawn at the
         * origin, then the overlay with its top-left corner at (x, y). Anything outside the
         * receiver's bounds is clipped; for example, a 20-wide overlay at x = 90 on a 100-wide
         * base keeps only 10 columns.
         */
        fun Bitmap.overlayBitmap(overlay: Bitmap, x: Float, y: Float): Bitmap {
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(this, 0f, 0f, null)
            canvas.drawBitmap(overlay, x, y, null)
            return result
        }
    }
}
