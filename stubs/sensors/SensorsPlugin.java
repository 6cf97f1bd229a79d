// Stand-in for the sensors plug-in: its method channel and one event stream per sensor.
package sensors;

import S0.ChannelHandler;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.concurrent.EventStreamChannel;
import channels.PlatformBridge;
import engine.EngineBinding;
import holders.SensorStream;
import plugins.EnginePlugin;

public class SensorsPlugin implements EnginePlugin {
    private static final String PREFIX = "dev.fluttercommunity.plus/sensors/";
    public SensorStream accelerometerStreamHandler, magnetometerStreamHandler, userAccelStreamHandler, gyroscopeStreamHandler;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        SensorManager sensorManager = (SensorManager) binding.applicationContext.getSystemService(Context.SENSOR_SERVICE);
        accelerometerStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_ACCELEROMETER);
        magnetometerStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_MAGNETIC_FIELD);
        userAccelStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_LINEAR_ACCELERATION);
        gyroscopeStreamHandler = new SensorStream(sensorManager, Sensor.TYPE_GYROSCOPE);
        new PlatformBridge(binding.messenger, PREFIX + "method", new ChannelHandler(0, this));
        new EventStreamChannel(binding.messenger, PREFIX + "accelerometer").setStreamHandler(accelerometerStreamHandler);
        new EventStreamChannel(binding.messenger, PREFIX + "user_accel").setStreamHandler(userAccelStreamHandler);
        new EventStreamChannel(binding.messenger, PREFIX + "gyroscope").setStreamHandler(gyroscopeStreamHandler);
        new EventStreamChannel(binding.messenger, PREFIX + "magnetometer").setStreamHandler(magnetometerStreamHandler);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        // Only clears the channel handlers here, whereas the sensors plug-in also cancels each
        // stream handler, which unregisters its sensor listener.
        for (String name : new String[] {"method", "accelerometer", "user_accel", "gyroscope", "magnetometer"}) {
            binding.messenger.setHandler(PREFIX + name, null);
        }
    }
}
