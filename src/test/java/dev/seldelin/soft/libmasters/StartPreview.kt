package dev.seldelin.soft.libmasters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a unit test (surefire skips the name): starts MainActivity in Robolectric, lets the splash run
 * and the catalog load, and saves the screen it reaches to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartPreview {
  @Test
  fun saveStartScreen() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Volley answers from its own threads: give the catalog time to load while the clock runs.
    repeat(40) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
      // The real sleep lets those threads deliver; idleFor only moves the looper's clock. 40
      // rounds give 2 s of sleep and 4 s of looper time.
      Thread.sleep(50)
    }
    val root = activity.window.decorView
    // 720×1280 px is the 360×640 dp qualifier at xhdpi's factor of 2, so the decor view fills the
    // bitmap exactly.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 720, 1280)
    val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val out = File(System.getProperty("user.dir"), "target/screenshots/start.png")
    out.parentFile!!.mkdirs()
    // compress returns false when it cannot write, so the run fails instead of passing with a
    // broken file.
    FileOutputStream(out).use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
  }
}
