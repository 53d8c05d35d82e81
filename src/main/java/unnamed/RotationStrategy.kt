/*
 * Turns a channel of three-axis samples into a conflated stream of motion states, so a consumer
 * sees only the latest state. samples must be assigned before movements is called, and each sample
 * after the first yields ROTATION or NOT_MOVING.
 */
package unnamed

import app.sensor.motion.MotionState
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

class RotationStrategy {
    lateinit var samples: Channel<Sample.Triple>
    var delayMillis = 0L
    private fun Sample.Triple.exceedsThreshold(
        other: Sample.Triple,
        threshold: Float
    ) =
        (abs(other.first - this.first) >= threshold ||
                abs(other.second - this.second) >= threshold ||
                abs(other.third - this.third) >= threshold)

    fun movements(): ReceiveChannel<MotionState> =
        CoroutineScope(Dispatchers.Default).produce(capacity = Channel.CONFLATED) {
            if (samples.isClosedForReceive && samples.isEmpty) return@produce
            var prev = samples.receive()
            var ref = prev
            for (sensorMovement in samples) {
                // A jump of 10 on any axis from the previous sample, or a drift of 25 from the
                // last rotation reference, counts as rotation. For example, samples 0, 8, 16 and
                // 24 all stay NOT_MOVING, but a following 26 is 26 away from the reference 0, so
                // it reports ROTATION and becomes the new reference.
                if (prev.exceedsThreshold(sensorMovement, 10f)
                    || ref.exceedsThreshold(sensorMovement, 25f)
                ) {
                    send(MotionState.ROTATION)
                    ref = sensorMovement
                } else {
                    send(MotionState.NOT_MOVING)
                }
                prev = sensorMovement
                delay(delayMillis)
            }
        }
}
