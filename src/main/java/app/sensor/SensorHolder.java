/*
 * Mutable holder that groups a sensor listener, a channel of sample triples, the sensor manager
 * and an initialization state. All fields are public and stay null until assigned.
 */
package app.sensor;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlinx.coroutines.channels.Channel;

import unnamed.Sample;

public final class SensorHolder {
    public SensorEventListener  listener;
    public Channel<Sample.Triple> updates;
    public SensorManager sensorManager;
    public InitState state;

    public enum InitState {
        INITIALIZE,
        UNINITIALIZED
    }
}
