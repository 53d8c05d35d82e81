package app.sensors.tracking

import kotlinx.coroutines.awaitCancellation
import unnamed.TimedJobRunner

/**
 * The face-tracking job FaceCaptureHandler launches on its runner's scope when tracking starts:
 * it lasts until the handler cancels it at stop. The positions themselves reach the runner
 * through reportProgress.
 */
class TrackingStartJob(private val runner: TimedJobRunner) {
    suspend fun run() {
        awaitCancellation()
    }
}
