// Stand-in for the sensors plug-in's listener that keeps the latest reading of its stream.
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StreamSensorListener implements SensorEventListener {
    public float[] values;
    public int accuracy;

    @Override
    public void onSensorChanged(SensorEvent event) {
        values = event.values.clone();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        this.accuracy = accuracy;
    }
}
