// Stand-in for the sensors plug-in's listener that sends each reading of its stream to Dart.
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import messaging.EventSink;

public class StreamSensorListener implements SensorEventListener {
    private final EventSink sink;

    public StreamSensorListener(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sink.send(event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
