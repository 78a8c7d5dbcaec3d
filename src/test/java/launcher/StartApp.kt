/*
 * Runs one launch of the app under Robolectric and reports on it. start brings up AppServerStub on
 * port 18080, builds the intent with startIntent, sets up the activity and runs the main looper,
 * then prints the navigation destination, the visible texts and a PNG of the window. The server is
 * stopped in finally, so a failure at any step still frees the port. destination searches the
 * fragment tree depth-first through findNavHost, and texts and screenshot both work on the decor
 * view once the looper has run.
 */
package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixvano.android.dcarshare.service.AppProcessTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServerStub
import java.io.File

/**
 * The start command (see README): starts the stand-in servers, then launches the manifest's
 * launcher activity as a phone's launcher does (or opens -Dstart.uri=URI as a tapped link does),
 * lets the app settle and prints where it is, the texts on screen and a screenshot's path. The
 * app's process starts as on a phone, with the manifest's providers (AppProcessTestRunner).
 * Not a test: surefire leaves it out unless -Dtest=StartApp names it.
 */
@RunWith(AppProcessTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppServerStub.start(18080)
        try {
            val context = RuntimeEnvironment.getApplication()
            val intent = startIntent(context, System.getProperty("start.uri").orEmpty())
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()

            // Fifty rounds of running the main looper and sleeping 100 ms give about five seconds
            // of real time, so work on other threads, such as requests to the server, can post
            // back and be run by the next idle.
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }

            println("Activity: ${activity.javaClass.name}")
            println("Destination: ${destination(activity)}")
            println("Texts on screen:")
            texts(activity.window.decorView).forEach { println("  $it") }
            val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
            screenshot(activity.window.decorView, png)
            println("Screenshot: $png")
        } finally {
            AppServerStub.stop()
        }
    }

    companion object {
        /**
         * The intent the start command opens the app with: the launcher's, or with [uri] a tapped
         * link's, sent to the app's activity that answers it.
         */
        fun startIntent(context: Context, uri: String): Intent {
            // An unset start.uri arrives as an empty string and picks the launcher intent;
            // setPackage keeps resolution within the app.
            val intent = if (uri.isEmpty()) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            }.setPackage(context.packageName)
            // With no matching activity, error throws IllegalStateException, and the finally in
            // start still stops the server.
            val target = context.packageManager.resolveActivity(intent, 0)
                ?: error("No activity of ${context.packageName} answers $intent")
            return intent.setClassName(context, target.activityInfo.name)
        }
    }

    private fun destination(activity: Activity): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        val host = findNavHost(fragments) ?: return "(no navigation host)"
        val current = host.navController.currentDestination ?: return "(none)"
        // getResourceEntryName throws for an id that is no resource, so the numeric id is printed
        // instead; a missing label leaves a trailing space that trim removes.
        val name = runCatching { activity.resources.getResourceEntryName(current.id) }.getOrNull()
        return "${name ?: current.id} ${current.label ?: ""}".trim()
    }

    /**
     * Depth-first in list order: a host nested inside an earlier fragment wins over one later in
     * the same list.
     */
    private fun findNavHost(fragments: List<Fragment>): NavHostFragment? {
        for (fragment in fragments) {
            if (fragment is NavHostFragment) return fragment
            findNavHost(fragment.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing; blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(view: View, file: File) {
        // A view that has not been laid out has size 0, which createBitmap rejects, hence the
        // minimum of 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
