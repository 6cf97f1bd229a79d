/*
 * Routes many unrelated callbacks through one class: each instance carries an integer type and a
 * payload object, and every interface method casts that payload to the kind it expects. Four
 * methods serve several roles and branch on type: accept, onMethodCall, runDatabaseTask and
 * handleCall. The remaining methods ignore type, so an instance only works with the methods and
 * type value it was built for, and a mismatched payload ends in a ClassCastException. Channel
 * handlers register objects in an InstanceManager and reply with a one-element list or a wrapped
 * error. Database tasks each run inside a transaction that is ended in a finally block.
 */
package S0

import platform.BooleanResultTask
import platform.ChannelCall

import android.content.ClipData
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.http.SslError
import android.net.wifi.WifiConfiguration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.WebStorage

import androidx.lifecycle.Observer

import cameraimpl.ImageListener
import cameraimpl.ImageSource
import camerainternal.ZslController
import channel.CallResult
import compat.EditorView
import compat.WifiSpecifiers
import container.ReceiveListener
import eventstore.EventCleaner
import eventstore.LocalEventStore
import eventstore.MetricsLoader
import extractor.CaptionReader
import futures.FutureCompleter
import futures.SessionUpdater
import guard.DatabaseTask
import holders.SensorStream
import immutable.ItemList
import immutable.ItemLists
import loading.LoadEvent
import logmetrics.DropReason
import media.MediaState
import media.TrackFormat
import media.TrackSet
import mediacodec.CodecInfo
import mediacodec.CodecUtil
import mediacodec.MatchChecker
import mediautil.MessageConsumer
import mediautil.ParsableBytes
import messaging.CallHandler
import messaging.PigeonDispatcher
import messaging.ReplyHandler
import pigeon.InstanceReference
import playback.EventContext
import playback.EventRecord
import plugins.ApiInstance
import plugins.CallbackInstance
import plugins.ChannelError
import plugins.IndexedFunction
import plugins.InstanceManager
import plugins.NamedInstance
import plugins.SslErrorType
import scheduling.MetricsUploader
import scheduling.RescheduleTask
import sensors.SensorsPlugin
import sensors.StreamSensorListener
import trackselection.ItemFactory
import trackselection.SelectionSettings
import trackselection.TrackCandidate
import transport.TransportTarget
import views.ViewMatcher

import com.google.android.gms.internal.measurement.k2_2

import de.fenmetix.moincard.MainActivity

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/** Shared callback for several listeners and channels; [type] selects which behaviour applies. */
class ChannelHandler(val type: Int, val payload: Any?) : MessageConsumer, DatabaseTask, ReplyHandler,
    PigeonDispatcher, ViewMatcher, ReceiveListener, MatchChecker, CallHandler, ItemFactory,
    SessionUpdater, Observer<Any?>, ImageListener {
    /**
     * Keeps only loadData and fixes type to 4, so accept takes its else branch and copies
     * loadData.loadType onto the record; the event context, load event, error and canceled flag
     * are dropped.
     */
    constructor(
        eventContext: EventContext?,
        loadEvent: LoadEvent?,
        loadData: mediasource.LoadData?,
        error: IOException?,
        canceled: Boolean
    ) : this(4, loadData)

    /**
     * The index becomes the type and the payload passes through unchanged; the event context is
     * discarded.
     */
    constructor(eventContext: EventContext?, payload: Any?, index: Int) : this(index, payload)

    /**
     * The payload's kind depends on type: 0 expects a List, 2 a PositionDelta, 3 a MediaState, and
     * any other value a LoadData; o must be the matching listener or EventRecord.
     */
    override fun accept(o: Any?) {
        when (this.type) {
            0 -> {
                (o as media.ItemsListener).onItems(this.payload as List<*>)
            }

            // Shifts the record by the stored delta, e.g. x=10 with deltaX=5 becomes 15, and
            // likewise for y.
            2 -> {
                val record = o as EventRecord
                val delta = this.payload as PositionDelta
                record.x += delta.deltaX
                record.y += delta.deltaY
            }

            3 -> {
                (o as EventRecord).mediaState = this.payload as MediaState
            }

            else -> {
                // Reached for type 4 and for any type not listed above, so every such instance
                // needs a LoadData payload.
                val record = o as EventRecord
                val loadType = (this.payload as mediasource.LoadData).loadType
                record.loadType = loadType
            }
        }
    }

    /**
     * message is the argument list, read by position. Failures inside each try become a wrapped
     * error reply, but the argument casts run before the try, so a message of the wrong shape
     * throws instead of replying.
     */
    override fun onMethodCall(message: Any?, reply: ChannelCall) {
        when (this.type) {
            // Type 11 registers a new ApiInstance wrapping the api under the identifier taken from
            // the first argument.
            11 -> {
                val api = this.payload as plugins.ProxyApi
                val identifierArg = (message as List<*>)[0]
                val identifier = identifierArg as Long
                var list: List<*>
                try {
                    val instanceManager = api.registrar.payload as InstanceManager
                    instanceManager.addInstance(identifier, ApiInstance(api))
                    // A one-element list holding null is the success reply when there is no return
                    // value.
                    list = lists.Lists.of(null)
                } catch (e: Throwable) {
                    list = errors.Errors.wrap(e)
                }
                reply.reply(list)
            }

            // Type 12 expects two arguments, the identifier followed by a name string, and
            // registers a NamedInstance built from both.
            12 -> {
                val api = this.payload as plugins.CallbackProxyApi
                val args = message as List<*>
                val identifierArg = args[0]
                val identifier = identifierArg as Long
                val nameArg = args[1]
                val str = nameArg as String
                var list: List<*>
                try {
                    val instanceManager = api.registrar.payload as InstanceManager
                    instanceManager.addInstance(identifier, NamedInstance(str, api))
                    list = lists.Lists.of(null)
                } catch (e: Throwable) {
                    list = errors.Errors.wrap(e)
                }
                reply.reply(list)
            }

            // Type 13 answers whether the given SslError contains the requested error type; the
            // reply holds one Boolean.
            13 -> {
                val api = this.payload as plugins.ProxyApi
                val args = message as List<*>
                val sslErrorArg = args[0]
                val sslError = sslErrorArg as SslError
                val typeArg = args[1]
                val sslErrorType = typeArg as SslErrorType
                var result: List<*>
                try {
                    // Maps the error type to the matching SslError constant.
                    val nativeError: Int
                    // Ordinals 0 to 5 map to their SslError constants. Ordinal 6 throws, and the
                    // catch below turns that into an error reply. Any other ordinal passes -1 to
                    // hasError.
                    when (sslErrorType.ordinal) {
                        0 -> nativeError = SslError.SSL_DATE_INVALID
                        1 -> nativeError = SslError.SSL_EXPIRED
                        2 -> nativeError = SslError.SSL_IDMISMATCH
                        3 -> nativeError = SslError.SSL_INVALID
                        4 -> nativeError = SslError.SSL_NOTYETVALID
                        5 -> nativeError = SslError.SSL_UNTRUSTED
                        6 -> {
                            throw IllegalArgumentException("$sslErrorType doesn't represent a native value.")
                        }

                        else -> nativeError = -1
                    }
                    result = lists.Lists.of(sslError.hasError(nativeError))
                } catch (e: Throwable) {
                    result = errors.Errors.wrap(e)
                }
                reply.reply(result)
            }

            // Type 14 registers the process-wide WebStorage instance under the identifier rather
            // than creating a new object.
            14 -> {
                val api = this.payload as plugins.ProxyApi
                val identifierArg = (message as List<*>)[0]
                val identifier = identifierArg as Long
                var list: List<*>
                try {
                    val instanceManager = api.registrar.payload as InstanceManager
                    val webStorage = WebStorage.getInstance()
                    instanceManager.addInstance(identifier, webStorage)
                    list = lists.Lists.of(null)
                } catch (e: Throwable) {
                    list = errors.Errors.wrap(e)
                }
                reply.reply(list)
            }

            else -> {
                // Covers every type not listed above and registers a CallbackInstance for a
                // CallbackProxyApi payload.
                val api = this.payload as plugins.CallbackProxyApi
                val identifierArg = (message as List<*>)[0]
                val identifier = identifierArg as Long
                var list: List<*>
                try {
                    val instanceManager = api.registrar.payload as InstanceManager
                    val instance = CallbackInstance(api)
                    instanceManager.addInstance(identifier, instance)
                    list = lists.Lists.of(null)
                } catch (e: Throwable) {
                    list = errors.Errors.wrap(e)
                }
                reply.reply(list)
            }
        }
    }

    /**
     * Takes only the newest image from the reader and queues it in the controller's buffer. A null
     * image means none is ready, so nothing is queued. An IllegalStateException from the reader is
     * logged and swallowed, so it does not leave the callback.
     */
    override fun onImageAvailable(reader: ImageSource) {
        val zslControl = this.payload as ZslController
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                val buffer = zslControl.imageBuffer
                buffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            k2_2.j("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Returns true if the view is an instance of any class in the payload array. The loop keeps
     * scanning after a match, which does not change the result. An empty array or a null view
     * gives false, because isInstance(null) is false for every class.
     */
    override fun isInstanceOfAny(view: View?): Boolean {
        var matched = false
        for (viewType in this.payload as Array<Class<*>>) {
            if (viewType.isInstance(view)) {
                matched = true
            }
        }
        return matched
    }

    /**
     * Passes the timestamp and bytes to CaptionReader together with the output array held by the
     * payload reader, so every output receives the same data.
     */
    override fun onReceive(presentationTimeUs: Long, data: ParsableBytes) {
        CaptionReader.consume(
            presentationTimeUs,
            data,
            (this.payload as captions.SeiReader).outputs as Array<extractor.SampleOutput>
        )
    }

    /**
     * Each branch that opens a transaction marks it successful only after all its statements
     * finish. If anything throws first, endTransaction in the finally block runs without that mark
     * and nothing is committed.
     */
    override fun runDatabaseTask(): Any? {
        when (this.type) {
            // Type 6 starts from an empty holder with no window, no globals and an empty label.
            // RowCallback fills the holder and the map from each row of the dropped-event table.
            6 -> {
                val store = (this.payload as MetricsLoader) as LocalEventStore
                val holder = holders.MetricsHolder()
                holder.timeWindow = null
                holder.entries = ArrayList<Any?>()
                holder.globals = null
                holder.label = ""
                val map = HashMap<Any?, Any?>()
                val writableDatabase = store.getDatabase()
                writableDatabase.beginTransaction()
                try {
                    val loaded =
                        LocalEventStore.useCursor(
                            writableDatabase.rawQuery(
                                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                arrayOf<String>()
                            ), lambdas.RowCallback(
                                store,
                                map,
                                holder,
                                10
                            )
                        )
                    // Marked successful before returning so that the finally block commits rather
                    // than rolls back.
                    writableDatabase.setTransactionSuccessful()
                    return loaded
                } finally {
                    writableDatabase.endTransaction()
                }
            }

            // Type 7 purges expired events. For example, now=1,000,000 ms and
            // maxEventAgeMs=600,000 give a cutoff of 400,000, so every event with timestamp_ms
            // below 400,000 is counted and then deleted.
            7 -> {
                val store = (this.payload as EventCleaner) as LocalEventStore
                val cutoffMs = store.clock.getTime() - store.config.maxEventAgeMs
                val writableDatabase = store.getDatabase()
                writableDatabase.beginTransaction()
                try {
                    val cutoffArgs =
                        arrayOf<String>(cutoffMs.toString())
                    val cursor =
                        writableDatabase.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            cutoffArgs
                        )
                    // The cursor is closed in its own finally block, so it is released even if
                    // recording a drop throws, and it is closed before the delete runs.
                    try {
                        while (cursor.moveToNext()) {
                            // Records one drop entry per transport, with that transport's count,
                            // under MESSAGE_TOO_OLD. This happens before deletion, inside the same
                            // transaction.
                            store.recordDropped(
                                cursor.getInt(0),
                                DropReason.MESSAGE_TOO_OLD,
                                cursor.getString(1)
                            )
                        }
                    } finally {
                        cursor.close()
                    }
                    // Reuses cutoffArgs so that the delete removes exactly the rows that were just
                    // counted.
                    val deletedRows = writableDatabase.delete("events", "timestamp_ms < ?", cutoffArgs)
                    writableDatabase.setTransactionSuccessful()
                    // Returns the number of deleted rows, which is 0 when nothing has expired.
                    return deletedRows
                } finally {
                    writableDatabase.endTransaction()
                }
            }

            // Type 8 clears all dropped-event counters and stamps the last upload time with the
            // current clock reading. Both statements share one transaction, so either both apply
            // or neither does.
            8 -> {
                val store = (this.payload as MetricsUploader).store as LocalEventStore
                val writableDatabase = store.getDatabase()
                writableDatabase.beginTransaction()
                try {
                    val deleteStatement =
                        writableDatabase.compileStatement("DELETE FROM log_event_dropped")
                    deleteStatement.execute()
                    val updateStatement = writableDatabase.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    )
                    updateStatement.execute()
                    writableDatabase.setTransactionSuccessful()
                    return null
                } finally {
                    writableDatabase.endTransaction()
                }
            }

            else -> {
                // Any other type loads transport targets through the event store's query and
                // schedules each one on the task's scheduler with the same fixed arguments. An
                // empty result schedules nothing.
                val task = this.payload as RescheduleTask
                val contexts =
                    (task.eventStore as LocalEventStore).runQuery(IndexedFunction(16)) as Iterable<TransportTarget>
                val scheduler = task.scheduler
                val iterator = contexts.iterator()
                while (iterator.hasNext()) {
                    scheduler.schedule(iterator.next(), 1, false)
                }
                return null
            }
        }
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
     * alternate, and the codec also reports support for the format. Every other case returns 0.
     */
    override fun matches(o: Any?): Int {
        val codecInfo = o as CodecInfo
        val format = this.payload as TrackFormat
        val sampleMimeType = format.sampleMimeType
        return if (codecInfo.mimeType == sampleMimeType || codecInfo.mimeType == CodecUtil.alternateMimeType(format)) {
            if (codecInfo.isFormatSupported(format, false)) 1 else 0
        } else 0
    }

    /**
     * Builds one TrackCandidate per track index from 0 to length-1, each paired with formatSupport
     * at the same index, so formatSupport needs at least trackSet.length entries. An empty track
     * set yields an empty list.
     */
    override fun createItems(rendererIndex: Int, trackSet: TrackSet, formatSupport: IntArray): ItemList {
        val builder = ItemLists.builder()
        var index = 0
        val settings = this.payload as SelectionSettings
        while (index < trackSet.length) {
            builder.add(TrackCandidate(rendererIndex, trackSet, index, settings, formatSupport[index]))
            index++
        }
        return builder.build()
    }

    /**
     * Type 22 serves the activity's brightness, Wi-Fi and PDF methods; any other type treats the
     * payload as a SensorsPlugin and handles sampling-period calls.
     */
    override fun handleCall(call: ChannelCall, result: CallResult) {
        val target = this.payload
        when (this.type) {
            22 -> {
                val mainActivity = target as MainActivity
                val method = call.method as String
                when (method) {
                    "setBrightness" -> {
                        // The brightness argument is read as a nullable Double, so a missing
                        // argument passes null to setScreenBrightness.
                        mainActivity.setScreenBrightness(call.argument("brightness") as Double?)
                        result.success(null)
                    }

                    "brightness" -> {
                        result.success(mainActivity.getScreenBrightness())
                    }

                    "restorePreSetting" -> {
                        // Reapplies the value stored in savedBrightness.
                        mainActivity.setScreenBrightness(mainActivity.savedBrightness)
                        result.success(null)
                    }

                    "getSSID" -> {
                        // Strips one pair of surrounding double quotes, e.g. "\"Home\"" becomes
                        // Home; an SSID without quotes on both ends is returned as is.
                        val wifiManager = mainActivity.getWifiManager()
                        val connectionInfo = wifiManager.connectionInfo
                        result.success(
                            if (connectionInfo.ssid.startsWith("\"") && connectionInfo.ssid.endsWith(
                                    "\""
                                )
                            ) connectionInfo.ssid.substring(1, connectionInfo.ssid.length - 1) else connectionInfo.ssid
                        )
                    }

                    "connect" -> {
                        // Takes one of two paths depending on the SDK level: below 29 it uses the
                        // older WifiManager configuration calls, and from 29 on it uses a
                        // NetworkRequest.
                        val ssid = call.argument("ssid") as String?
                        val handler = Handler(Looper.getMainLooper())

                        // Builds an open network configuration with the SSID wrapped in quotes,
                        // then reuses a matching configured network or adds a new one.
                        if (Build.VERSION.SDK_INT < 29) {
                            val wifiConfiguration = WifiConfiguration()
                            wifiConfiguration.SSID = "\"$ssid\""
                            wifiConfiguration.hiddenSSID = false
                            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                            val wifiManager = mainActivity.getWifiManager()
                            val configuredNetworks = wifiManager.configuredNetworks
                            var networkId = -1
                            if (configuredNetworks != null) {
                                for (next in configuredNetworks) {
                                    // Matches on the quoted SSID. If several configured entries
                                    // match, each is updated in turn and the id from the last
                                    // update wins.
                                    if (next.SSID == wifiConfiguration.SSID) {
                                        wifiConfiguration.networkId = next.networkId
                                        networkId = mainActivity.getWifiManager().updateNetwork(wifiConfiguration)
                                    }
                                }
                            }
                            // -1 means no configured entry matched or the update failed, so the
                            // network is added and the configuration saved.
                            if (networkId == -1) {
                                networkId = mainActivity.getWifiManager().addNetwork(wifiConfiguration)
                                mainActivity.getWifiManager().saveConfiguration()
                            }
                            // connected becomes true only if a network id exists, disconnect
                            // succeeds, enableNetwork succeeds, and polling then sees exactly that
                            // network id.
                            var connected = false
                            if (networkId == -1) {
                                connected = false
                            } else if (!mainActivity.getWifiManager().disconnect()) {
                                connected = false
                            } else if (mainActivity.getWifiManager().enableNetwork(
                                    networkId,
                                    true
                                )
                            ) {
                                // Polls once a second, up to 30 times, until a network is joined.
                                var attempt = 0
                                // The loop stops after 30 attempts (about 30 seconds), at the
                                // first connection id that is not -1 (success only if it equals
                                // networkId), or on interrupt. It sleeps on the calling thread.
                                while (true) {
                                    if (attempt >= 30) {
                                        break
                                    }
                                    val currentId = mainActivity.getWifiManager().connectionInfo.networkId
                                    if (currentId != -1) {
                                        if (currentId == networkId) {
                                            connected = true
                                        }
                                        break
                                    }
                                    try {
                                        Thread.sleep(1000)
                                        attempt++
                                    } catch (unused: InterruptedException) {
                                        break
                                    }
                                }
                            } else {
                                connected = false
                            }
                            // The result is delivered through a task posted to the main looper,
                            // whatever thread ran the polling.
                            handler.post(BooleanResultTask(result, connected))
                        } else {
                            // Requests a Wi-Fi transport network matched by SSID that does not
                            // require internet capability.
                            val builder = WifiSpecifiers.newBuilder()
                            WifiSpecifiers.setSsid(builder, ssid)
                            val networkRequest = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(builder.build()).build()
                            val connectivityManager =
                                mainActivity.getSystemService("connectivity") as ConnectivityManager
                            // An earlier callback is unregistered and cleared, then the thread
                            // pauses 500 ms before the new request is made.
                            if (mainActivity.networkCallback != null) {
                                connectivityManager.unregisterNetworkCallback(mainActivity.networkCallback!!)
                                mainActivity.networkCallback = null
                                try {
                                    Thread.sleep(500)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }
                            // The new callback holds the result, so completing the call is left to
                            // it. It is stored on the activity so that the next connect can
                            // unregister it.
                            mainActivity.networkCallback =
                                wifi.WifiNetworkCallback(
                                    connectivityManager,
                                    result
                                )
                            // Callback events are delivered on the main-looper handler.
                            connectivityManager.requestNetwork(
                                networkRequest,
                                mainActivity.networkCallback!!,
                                handler
                            )
                        }
                    }

                    "openPdfApp" -> {
                        val url = call.argument("url") as String?
                        if (url != null && url.isNotEmpty() && url.matches(
                                Regex(
                                    ".*/.*.pdf"
                                )
                            )
                        ) {
                            val intent = Intent("android.intent.action.VIEW")
                            intent.setDataAndType(Uri.parse(url), "application/pdf")
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(3)
                            mainActivity.startActivity(intent)
                        }
                        result.success(null)
                    }

                    else -> {
                        // Any other method name is answered with notImplemented.
                        result.notImplemented()
                        return
                    }
                }
            }

            else -> {
                // Picks the stream handler by the method name's hash code and then confirms the
                // exact name with equals, so a colliding hash yields null. Four sampling-period
                // methods are recognised, each mapped to one stream handler.
                val method = call.method as String?
                var stream: SensorStream? = null
                if (method != null) {
                    stream = when (method.hashCode()) {
                        -1748473046 -> {
                            if (!method.equals("setAccelerationSamplingPeriod")) {
                                null
                            } else {
                                (target as SensorsPlugin).accelerometerStreamHandler
                            }
                        }

                        -1203963890 -> {
                            if (!method.equals("setMagnetometerSamplingPeriod")) {
                                null
                            } else {
                                (target as SensorsPlugin).magnetometerStreamHandler
                            }
                        }

                        -521809110 -> {
                            if (!method.equals("setUserAccelerometerSamplingPeriod")) {
                                null
                            } else {
                                (target as SensorsPlugin).userAccelStreamHandler
                            }

                        }

                        1134117419 -> {
                            if (!method.equals("setGyroscopeSamplingPeriod")) {
                                null
                            } else {
                                (target as SensorsPlugin).gyroscopeStreamHandler
                            }
                        }
                        else -> {null}
                    }
                }
                // Stores the new period from the call's Int argument. If a listener is already
                // registered, it is unregistered and registered again so the period takes effect.
                // Otherwise the period is only stored.
                if (stream != null) {
                    val arguments = call.arguments
                    stream.samplingPeriod = arguments as Int
                    val listener = stream.listener as StreamSensorListener?
                    if (listener != null) {
                        val sensorManager = stream.sensorManager as SensorManager
                        sensorManager.unregisterListener(listener)
                        sensorManager.registerListener(
                            (stream.listener as StreamSensorListener),
                            (stream.sensor as Sensor),
                            stream.samplingPeriod
                        )
                    }
                }
                // A null method or an unrecognised name gets notImplemented; every recognised name
                // gets a null success.
                if (stream != null) {
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * A list reply with more than one element is read as an error triple of code, message and
     * details, and a failure is logged with the identifier. A non-list reply is treated as the
     * channel being unreachable and is also logged. A list of zero or one element logs nothing.
     */
    override fun removeStrongReference(reply: Any?) {
        val identifier = (this.payload as InstanceReference).identifier
        if (reply is List<*>) {
            if (reply.size > 1) {
                val codeArg = reply[0]
                val code = codeArg as String
                val messageArg = reply[1]
                val errorMessage = messageArg as String
                // details is read as nullable, so a null third element is accepted.
                val details = reply[2] as String?
                Result.failure<Unit>(ChannelError(code, errorMessage, details))
                Log.e(
                    "PigeonProxyApiRegistrar",
                    "Failed to remove Dart strong reference with identifier: $identifier"
                )
            }
        } else {
            Result.failure<Unit>(ChannelError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                ""
            ))
            Log.e(
                "PigeonProxyApiRegistrar",
                "Failed to remove Dart strong reference with identifier: $identifier"
            )
        }
    }

    /**
     * Forwards each observed value directly to the payload's state receiver.
     */
    override fun onChanged(value: Any?) {
        (this.payload as camerainternal.StateReceiver).onValue(value)
    }

    /**
     * Queues an IndexedRunnable built from the session and the completer on the session's
     * executor. The returned string only labels the operation.
     */
    override fun updateSessionConfig(completer: FutureCompleter): Any {
        val session = this.payload as camerainternal.SessionController
        val task = tasks.IndexedRunnable(8, session, completer)
        val executor = session.executor
        executor.execute(task)
        return "updateSessionConfigAsync"
    }

    /**
     * From SDK 25 on, when the read-permission grant flag is set, permission is requested before
     * anything else, and a failure returns false with nothing delivered. The content info is then
     * added to the extras under a fixed key.
     */
    fun onCommitContent(wrapper: contentinfo.ContentWrapper, flags: Int, bundle: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras = bundle
        if (sdkInt >= 25 && flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                (wrapper.contentInfo as inputmethod.InputContentSource).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val parcelable = (wrapper.contentInfo as inputmethod.InputContentSource).getInputContent() as Parcelable
            // Copies the caller's bundle, or starts a new one when it is null, so the caller's
            // bundle is never changed.
            extras = if (bundle == null) Bundle() else Bundle(bundle)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val value: inputmethod.InputContentSource = wrapper.contentInfo as inputmethod.InputContentSource
        val clipData = ClipData(
            value.getDescription(),
            ClipData.Item(value.getContentUri())
        )
        // SDK 31 and above uses ContentWrapper, and older levels use ClipContentBuilder. Both
        // carry the same clip and the input-method source, then receive the same link URI and
        // extras.
        val builder: viewcompat.ContentBuilder = if (sdkInt >= 31) {
            contentinfo.ContentWrapper(clipData, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val clipBuilder = viewcompat.ClipContentBuilder()
            clipBuilder.clip = clipData
            clipBuilder.source = ContentInfo.SOURCE_INPUT_METHOD
            clipBuilder
        }
        builder.setLinkUri(value.getLinkUri())
        builder.setExtras(extras)
        // Returns true only when receiveContent returns null for the editor view given as the
        // payload.
        return viewcompat.ViewContent.receiveContent(payload as EditorView, builder.build()) == null
    }
}
