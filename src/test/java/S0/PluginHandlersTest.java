package S0;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.http.SslError;
import android.webkit.WebStorage;
import channel.CallResult;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import pigeon.InstanceReference;
import platform.ChannelCall;
import plugins.*;
import sensors.SensorsPlugin;
import sensors.StreamSensorListener;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlersTest {
    private static Object send(int type, Object api, Object... message) {
        ChannelCall reply = new ChannelCall(null, null);
        new ChannelHandler(type, api).onMethodCall(Arrays.asList(message), reply);
        return reply.replyMessage;
    }

    @Test
    public void samplingPeriodReregistersListener() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        SensorsPlugin plugin = new SensorsPlugin(manager);
        StreamSensorListener listener = new StreamSensorListener();
        plugin.gyroscopeStreamHandler.listener = listener;
        CallResult result = new CallResult();
        ChannelHandler handler = new ChannelHandler(0, plugin);
        handler.handleCall(new ChannelCall("setGyroscopeSamplingPeriod", 20000), result);
        assertTrue(result.replied && result.value == null);
        assertEquals(20000, plugin.gyroscopeStreamHandler.samplingPeriod);
        assertTrue(shadowOf(manager).hasListener(listener, plugin.gyroscopeStreamHandler.sensor));
        handler.handleCall(new ChannelCall("setMagnetometerSamplingPeriod", 3000), result);
        assertEquals(3000, plugin.magnetometerStreamHandler.samplingPeriod);
    }

    @Test
    public void unknownSensorMethodIsNotImplemented() {
        CallResult result = new CallResult();
        new ChannelHandler(0, null).handleCall(new ChannelCall("setBarometerSamplingPeriod", 1), result);
        assertTrue(result.notImplemented);
    }

    @Test
    public void createsInstancesInInstanceManager() {
        InstanceManager manager = new InstanceManager();
        CallbackProxyApi api = new CallbackProxyApi(new ProxyRegistrar(manager));
        assertEquals(Collections.singletonList(null), send(11, api, 1L));
        send(12, api, 2L, "channel");
        send(14, api, 3L);
        send(0, api, 4L);
        assertSame(api, ((ApiInstance) manager.instances.get(1L)).api);
        assertEquals("channel", ((NamedInstance) manager.instances.get(2L)).name);
        assertTrue(manager.instances.get(3L) instanceof WebStorage);
        assertTrue(manager.instances.get(4L) instanceof CallbackInstance);
    }

    @Test
    public void creationFailureRepliesWrappedError() {
        List<?> reply = (List<?>) send(11, new ProxyApi(new ProxyRegistrar("not a manager")), 1L);
        assertEquals(3, reply.size());
        assertEquals("ClassCastException", reply.get(0));
    }

    @Test
    public void sslErrorTypeMapsToNativeError() {
        ProxyApi api = new ProxyApi(new ProxyRegistrar(new InstanceManager()));
        SslError error = new SslError(SslError.SSL_DATE_INVALID, (android.net.http.SslCertificate) null, "https://example.org");
        assertEquals(Collections.singletonList(true), send(13, api, error, SslErrorType.DATE_INVALID));
        assertEquals(Collections.singletonList(false), send(13, api, error, SslErrorType.EXPIRED));
        assertEquals("IllegalArgumentException", ((List<?>) send(13, api, error, SslErrorType.UNKNOWN)).get(0));
    }

    private static int logsAfterReply(Object reply) {
        ShadowLog.clear();
        new ChannelHandler(0, new InstanceReference(7)).removeStrongReference(reply);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar");
        for (ShadowLog.LogItem item : logs) assertTrue(item.msg.endsWith("identifier: 7"));
        return logs.size();
    }

    @Test
    public void strongReferenceErrorListIsLogged() {
        assertEquals(1, logsAfterReply(Arrays.asList("code", "message", "details")));
    }

    @Test
    public void strongReferenceSuccessLogsNothing() {
        assertEquals(0, logsAfterReply(Collections.singletonList(null)));
    }

    @Test
    public void strongReferenceChannelFailureIsLogged() {
        assertEquals(1, logsAfterReply("no list"));
    }
}
