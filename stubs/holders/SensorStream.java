// Stand-in for the sensors plug-in's stream handler of one sensor: listen registers a listener at the sampling period, cancel unregisters it.
package holders;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import messaging.EventSink;
import messaging.StreamHandler;
import sensors.StreamSensorListener;

public class SensorStream implements StreamHandler {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorEventListener listener;
    public int samplingPeriod = SensorManager.SENSOR_DELAY_NORMAL;

    public SensorStream(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(sensorType);
    }

    @Override
    public void onListen(Object arguments, EventSink sink) {
        listener = new StreamSensorListener(sink);
        sensorManager.registerListener(listener, sensor, samplingPeriod);
    }

    @Override
    public void onCancel() {
        sensorManager.unregisterListener(listener);
        listener = null;
    }
}
