/*
 * Robolectric tests of the app's plugin message handling: the sensors plugin's event stream and
 * sampling period, WebView instance creation over pigeon channels, ChannelHandler kinds that
 * create instances or map SSL error types, and logging of strong-reference replies. Some tests
 * drive a real MainActivity's messenger; others call ChannelHandler.onMethodCall directly through
 * send.
 */
package S0;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.http.SslError;
import android.webkit.WebStorage;
import channel.CallResult;
import de.fenmetix.moincard.MainActivity;
import holders.SensorStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import pigeon.InstanceReference;
import platform.ChannelCall;
import plugins.*;
import sensors.SensorsPlugin;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlersTest {
    /**
     * Passes the message as a list to the handler picked by type and returns whatever reply was
     * recorded; the ChannelCall gets nulls because only its reply is read.
     */
    private static Object send(int type, Object api, Object... message) {
        ChannelCall reply = new ChannelCall(null, null);
        new ChannelHandler(type, api).onMethodCall(Arrays.asList(message), reply);
        return reply.replyMessage;
    }

    @Test
    public void sensorsPluginStreamsReadingsAndSetsSamplingPeriod() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Adds a shadow accelerometer before listen, so the stream has a sensor to register for.
        shadowOf(manager).addSensor(sensor);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String prefix = "dev.fluttercommunity.plus/sensors/";
        activity.messenger.send(prefix + "accelerometer", "listen", null);
        CallResult result = activity.messenger.send(prefix + "method", "setAccelerationSamplingPeriod", 20000);
        // A handled call replies null rather than not-implemented.
        assertTrue(result.replied && result.value == null);
        SensorStream stream = ((SensorsPlugin) activity.plugins.get(2)).accelerometerStreamHandler;
        assertEquals(20000, stream.samplingPeriod);
        // Exactly one listener is registered, the stream's own.
        assertEquals(List.of(stream.listener), shadowOf(manager).getListeners());
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {1f, 2f, 3f}).build());
        assertArrayEquals(new float[] {1f, 2f, 3f}, (float[]) activity.messenger.received(prefix + "accelerometer").get(0), 0f);
        // The barometer setter reports not implemented here.
        assertTrue(activity.messenger.send(prefix + "method", "setBarometerSamplingPeriod", 1).notImplemented);
    }

    @Test
    public void webViewPluginCreatesInstancesFromMessages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String client = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_defaultConstructor";
        // A successful constructor call replies a one-element list holding null.
        assertEquals(Collections.singletonList(null), activity.messenger.sendMessage(client, List.of(1L)));
        activity.messenger.sendMessage(client, List.of(2L));
        activity.messenger.sendMessage("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.pigeon_defaultConstructor", List.of(3L, "Print"));
        InstanceManager manager = ((WebViewPlugin) activity.plugins.get(3)).instanceManager;
        assertTrue(manager.instances.get(1L) instanceof ApiInstance && manager.instances.get(2L) instanceof ApiInstance);
        assertEquals("Print", ((NamedInstance) manager.instances.get(3L)).name);
        // Reusing identifier 1 replies an error list whose first element is the exception's simple
        // class name.
        assertEquals("IllegalArgumentException", ((List<?>) activity.messenger.sendMessage(client, List.of(1L))).get(0));
    }

    @Test
    public void createsInstancesInInstanceManager() {
        InstanceManager manager = new InstanceManager();
        CallbackProxyApi api = new CallbackProxyApi(new ProxyRegistrar(manager));
        // Kind 14 creates a WebStorage and kind 0 a CallbackInstance, each stored under the
        // identifier sent.
        send(14, api, 3L);
        send(0, api, 4L);
        assertTrue(manager.instances.get(3L) instanceof WebStorage);
        assertTrue(manager.instances.get(4L) instanceof CallbackInstance);
    }

    @Test
    public void creationFailureRepliesWrappedError() {
        // A registrar given a string instead of an InstanceManager makes creation fail; the reply
        // is a three-element error list starting with the exception's class name.
        List<?> reply = (List<?>) send(11, new ProxyApi(new ProxyRegistrar("not a manager")), 1L);
        assertEquals(3, reply.size());
        assertEquals("ClassCastException", reply.get(0));
    }

    @Test
    public void sslErrorTypeMapsToNativeError() {
        ProxyApi api = new ProxyApi(new ProxyRegistrar(new InstanceManager()));
        SslError error = new SslError(SslError.SSL_DATE_INVALID, (android.net.http.SslCertificate) null, "https://example.org");
        // Kind 13 answers whether the native error has the given type: DATE_INVALID matches
        // SSL_DATE_INVALID, EXPIRED does not, and UNKNOWN replies an error list instead of a
        // boolean.
        assertEquals(Collections.singletonList(true), send(13, api, error, SslErrorType.DATE_INVALID));
        assertEquals(Collections.singletonList(false), send(13, api, error, SslErrorType.EXPIRED));
        assertEquals("IllegalArgumentException", ((List<?>) send(13, api, error, SslErrorType.UNKNOWN)).get(0));
    }

    /**
     * Clears the log, feeds one reply to removeStrongReference for identifier 7 and returns how
     * many messages the registrar tag logged; each must end with that identifier.
     */
    private static int logsAfterReply(Object reply) {
        ShadowLog.clear();
        new ChannelHandler(0, new InstanceReference(7)).removeStrongReference(reply);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar");
        for (ShadowLog.LogItem item : logs) assertTrue(item.msg.endsWith("identifier: 7"));
        return logs.size();
    }

    @Test
    public void strongReferenceErrorListIsLogged() {
        // A three-element list is an error reply and is logged once.
        assertEquals(1, logsAfterReply(Arrays.asList("code", "message", "details")));
    }

    @Test
    public void strongReferenceSuccessLogsNothing() {
        // A one-element list is a success and logs nothing.
        assertEquals(0, logsAfterReply(Collections.singletonList(null)));
    }

    @Test
    public void strongReferenceChannelFailureIsLogged() {
        // A reply that is not a list counts as a channel failure and is logged once.
        assertEquals(1, logsAfterReply("no list"));
    }
}
