// Stand-in for the sensors plug-in, holding one stream per sensor.
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import holders.SensorStream;

public class SensorsPlugin {
    public final SensorStream accelerometerStreamHandler, magnetometerStreamHandler, userAccelStreamHandler, gyroscopeStreamHandler;

    public SensorsPlugin(SensorManager sensorManager) {
        accelerometerStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_ACCELEROMETER);
        magnetometerStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_MAGNETIC_FIELD);
        userAccelStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_LINEAR_ACCELERATION);
        gyroscopeStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_GYROSCOPE);
    }
}
