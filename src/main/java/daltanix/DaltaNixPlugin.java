/*
 * Connects a method channel with a fixed name to a per-activity call handler. Attaching to the
 * engine creates the channel and a g_2 that wraps it. Attaching to an activity builds a new
 * DaltaNixCallHandler bound to that activity, installs it on the channel, and registers g_2 as an
 * activity-result listener. Both detach paths clear the channel's handler and leave the fields
 * set. Configuration-change detach and reattach reuse the plain detach and attach paths.
 */
package daltanix;

import B2.g_2;

import binding.ActivityBinding;

import channels.PlatformBridge;

import embedding.HostActivity;

import engine.EngineBinding;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.ActivityLifecycleListener;

import plugins.EnginePlugin;

/**
 * onAttachedToEngine must run before the other methods: it creates the channel and result
 * handler, and the rest throw when the channel is absent.
 */
public final class DaltaNixPlugin implements EnginePlugin, ActivityLifecycleListener {
    /**
     * Null until onAttachedToEngine assigns it.
     */
    public PlatformBridge methodChannel;
    /**
     * Built around the same channel instance, so anything it sends goes over that channel.
     */
    public g_2 resultHandler;

    @Override
    public void onAttachedToActivity(ActivityBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        HostActivity activity = (HostActivity) binding.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        // Each attach makes a new handler, so calls always reach the current activity.
        DaltaNixCallHandler callHandler = new DaltaNixCallHandler();
        callHandler.activity = activity;
        PlatformBridge channel = this.methodChannel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            // Never reached, because the call above always throws.
            throw null;
        }
        channel.setMethodCallHandler(callHandler);
        g_2 handler = this.resultHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultHandler");
            throw null;
        }
        // Runs only after the handler is installed, so both fields must be set to reach this
        // point.
        binding.addActivityResultListener(handler);
    }

    @Override
    public void onDetachedFromActivity() {
        PlatformBridge channel = this.methodChannel;
        if (channel != null) {
            // With no handler, calls on the channel are no longer dispatched to the handler that
            // held the old activity.
            channel.setMethodCallHandler(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
    }

    @Override
    public void onReattachedToActivity(ActivityBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Re-runs onAttachedToActivity, rebinding the handler to the new activity.
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        PlatformBridge channel = this.methodChannel = new PlatformBridge(binding.messenger, "com.droidsonroids/loyalty_pass");
        // Shares the channel created on the line above.
        this.resultHandler = new g_2(channel);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        PlatformBridge channel = this.methodChannel;
        if (channel != null) {
            // The fields keep their values, so a later engine attach replaces them.
            channel.setMethodCallHandler(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
    }
}
