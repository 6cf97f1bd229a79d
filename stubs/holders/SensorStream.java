// Stand-in for the sensors plug-in's stream handler of one sensor.
package holders;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorStream {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorEventListener listener;
    public int samplingPeriod = SensorManager.SENSOR_DELAY_NORMAL;

    public SensorStream(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(sensorType);
    }
}
