package app.sensors.movement

import kotlinx.coroutines.channels.consumeEach
import unnamed.ScanSession

class DeviceMovementStartJob(private val scanSession: ScanSession) {
    suspend fun run() {
        // Drains each strategy's movement channel in turn, forwarding every event to the session.
        for (strategy in scanSession.results) {
            // consumeEach returns only when this channel closes, so later strategies wait until
            // then.
            strategy.movements().consumeEach { scanSession.handleEvent(it) }
        }
    }
}
