package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlinx.coroutines.channels.SendChannel
import unnamed.Sample

/**
 * SensorHolder's listener: each orientation reading (azimuth, pitch, roll in degrees) goes into
 * the holder's channel, where the rotation strategy judges it.
 */
class OrientationReadings(private val updates: SendChannel<Sample.Triple>) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        updates.trySend(Sample.Triple(event.values[0], event.values[1], event.values[2]))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
