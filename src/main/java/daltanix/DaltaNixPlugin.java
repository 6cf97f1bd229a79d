package daltanix;

import B2.g_2;

import B5.f_2;

import Q4.w_2;

import i.b1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * j must run before the other methods: it creates the channel and result handler, and the rest
 * throw when the channel is absent.
 */
public final class DaltaNixPlugin implements y5.a_2, z5.a_2 {
    public w_2 methodChannel;
    public g_2 resultHandler;

    @Override
    public void a(b1_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        s5.c_2 activity = (s5.c_2) binding.X;
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
        // A fresh handler bound to the current activity replaces any earlier one on the channel.
        DaltaNixCallHandler callHandler = new DaltaNixCallHandler();
        callHandler.activity = activity;
        w_2 channel = this.methodChannel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
        channel.B(callHandler);
        g_2 handler = this.resultHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultHandler");
            throw null;
        }
        binding.a(handler);
    }

    @Override
    public void d() {
        w_2 channel = this.methodChannel;
        if (channel != null) {
            channel.B(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
    }

    @Override
    public void e(b1_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Re-runs a, rebinding the handler to the new activity.
        a(binding);
    }

    @Override
    public void f() {
        d();
    }

    @Override
    public void j(H.g_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The name must match the one callers on the other end of the channel use.
        w_2 channel = this.methodChannel = new w_2((f_2) binding.Y, "com.droidsonroids/loyalty_pass");
        this.resultHandler = new g_2(channel);
    }

    @Override
    public void l(H.g_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        w_2 channel = this.methodChannel;
        if (channel != null) {
            channel.B(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            throw null;
        }
    }
}
