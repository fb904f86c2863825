/*
 * A manual run that is skipped unless the lasting.screenshot system property names a PNG path. It
 * starts a stub server and builds whatever activity the package's launch intent names, then prints
 * that activity's visible texts. After idling the looper, it builds the activity that was started,
 * if there is one, and prints its texts too. The final activity's decor view is drawn with native
 * graphics at the configured 360x640 dp xhdpi screen and written as PNG. The server is stopped
 * even if drawing fails.
 */
package com.cyletix.lasting

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import lastingstub.StubServer
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * The README's start command, run only when -Dlasting.screenshot=<png> is given: starts the app from its launcher
 * against the stub server, drives nothing, prints the texts that each screen shows and saves a picture of the screen
 * it lands on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {

    @Test
    fun start() {
        val png = System.getProperty("lasting.screenshot")
        // assumeTrue marks the test as skipped, not failed, when no path is given.
        assumeTrue(png != null)
        val server = StubServer.start(URI(BuildConfig.SERVER_URL).port)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The launcher class is loaded by name from the launch intent, so no entry activity is
            // fixed in the test.
            var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            show(activity)
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity
            // Only one hop is followed; if the launcher started nothing, the picture shows the
            // launcher itself.
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
                show(activity)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(png).absoluteFile.also { it.parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${File(png).absolutePath} (${bitmap.width}x${bitmap.height})")
        } finally {
            server.stop()
        }
    }

    private fun show(activity: Activity) {
        // The header line is the activity class, then its visible fragments' simple names in
        // parentheses; an activity that is not a FragmentActivity gets no parentheses.
        println("== ${activity.javaClass.name}" + (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString(", ", " (", ")") { it.javaClass.simpleName }.orEmpty())
        fun walk(v: View) {
            // A hidden view is skipped together with its whole subtree; newlines in texts become
            // slashes, so each text prints on one line.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) println("  " + v.text.toString().replace("\n", " / "))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
