/*
 * Runs IlluminationDisplayer on a Robolectric activity window and advances the main looper by each
 * colour's display time. startDisplay throws IlluminationNotReadyException while no colours have
 * been added and running is still false. After red is added for 300 ms, blue for 500 ms and
 * running is set, the overlay shows red after one idle pass and blue 300 ms later. After a further
 * 500 ms the overlay is gone and running has turned false again.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.error.IlluminationNotReadyException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Illumination: the colours fill the window one after another, each for its display time. */
@RunWith(RobolectricTestRunner::class)
class IlluminationDisplayerTest {

    @Test
    fun eachColourIsShownForItsTimeThenTheOverlayHides() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        val decor = window.decorView as ViewGroup
        val displayer = IlluminationDisplayer()
        assertThrows(IlluminationNotReadyException::class.java) { displayer.startDisplay(window) }

        displayer.addColor(IlluminationColor(Color.RED, 300))
        displayer.addColor(IlluminationColor(Color.BLUE, 500))
        displayer.running = true
        displayer.startDisplay(window)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The overlay is the decor view's last child, which means it was added on top of the
        // activity's own content.
        val overlay = decor.getChildAt(decor.childCount - 1)
        assertEquals(Color.RED, (overlay.background as ColorDrawable).color)

        looper.idleFor(Duration.ofMillis(300))
        assertEquals(Color.BLUE, (overlay.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, overlay.visibility)

        looper.idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, overlay.visibility)
        assertFalse(displayer.running)
    }
}
