/*
 * Shows a queued sequence of background colors across the window on the main thread, each for its
 * own duration. Callers add colors, set running to true and call startDisplay. The coroutine draws
 * the colors on an overlay view that is added once to the window's decor view. It then hides the
 * overlay, empties the queue and resets running, so each run needs new colors and running set
 * again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.error.IlluminationNotReadyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import morpho.urt.msc.mscengine.MSCEngine

class IlluminationDisplayer() {
    private val scope = CoroutineScope(Dispatchers.Main)

    var running = false
    private var overlayAttached = false
    private lateinit var colorEmitter: View

    private val colors = ArrayList<IlluminationColor>()

    private fun Window.decorViewOf(): ViewGroup {
        return decorView as ViewGroup
    }

    private suspend fun emitColor(color: IlluminationColor, view: View) {
        // показать цвет
        view.setBackgroundColor(color.displayColor)
        // Fires an engine event each time a color is shown, and is skipped when no engine instance
        // exists.
        MSCEngine.getInstance()?.TriggerEvent(327688)
        // спать на время
        delay(color.displayTime)
    }

    fun addColor(color: IlluminationColor) {
        colors.add(color)
    }

    fun startDisplay(window: Window) {
        // Throws unless running was set to true and at least one color is queued.
        if (!running || colors.isEmpty()) throw IlluminationNotReadyException()
        scope.launch {
            // получить DecorView окна
            val group = window.decorViewOf()
            var emitter: View = group
            if (!overlayAttached) {
                // если DecorView это ViewGroup, создаем новое View и добавляем в него
                if (emitter is ViewGroup) {
                    emitter = View(group.context).apply {
                        layoutParams = ViewGroup.LayoutParams(group.width, group.height)
                    }
                    group.addView(emitter)
                }
                // The overlay is created on the first run only and reused by later runs, keeping
                // the decor view's width and height as they were at that first run.
                colorEmitter = emitter
                overlayAttached = true
            }
            colorEmitter.visibility = View.VISIBLE
            colorEmitter.bringToFront()
            for (color in colors) {
                emitColor(color, colorEmitter)
            }
            colorEmitter.visibility = View.GONE
            colors.clear()
            running = false
        }
    }
}
