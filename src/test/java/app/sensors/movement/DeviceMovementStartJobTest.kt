package app.sensors.movement

import app.sensor.MotionCallback
import app.sensor.motion.MotionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.RotationStrategy
import unnamed.Sample
import unnamed.ScanSession

/** Device movement: readings through the rotation strategy to the session's callback. */
class DeviceMovementStartJobTest {

    @Test
    fun aTurnOfTheDeviceIsReportedAsRotationBetweenStillness() = runBlocking {
        val states = mutableListOf<MotionState>()
        // The strategy's channel keeps only the latest state: a pause per reading lets each through.
        val strategy = RotationStrategy().apply { samples = Channel(Channel.UNLIMITED); delayMillis = 100 }
        val session = ScanSession().apply {
            callback = MotionCallback { states += it }
            strategies += strategy
        }
        // 2 stays under both thresholds, 30 is 28 from the previous reading, 36 is 6 from it.
        for (x in listOf(0f, 2f, 30f, 36f)) strategy.samples.send(Sample.Triple(x, 0f, 0f))
        strategy.samples.close()

        DeviceMovementStartJob(session).run()

        assertEquals(listOf(MotionState.NOT_MOVING, MotionState.ROTATION, MotionState.NOT_MOVING), states)
    }
}
