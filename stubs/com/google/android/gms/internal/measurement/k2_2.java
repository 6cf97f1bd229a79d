// Stand-in for Play services' measurement helper that hands out the application context.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.context.ContextHolder;

public final class k2_2 {
    public static void k(String tag, String msg, Throwable e) {
        android.util.Log.e(tag, msg, e);
    }

    public static Context m() {
        return ContextHolder.applicationContext;
    }

    public static void j(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static concurrent.CallbackFuture n(futures.SessionUpdater resolver) {
        concurrent.CallbackFuture future = new concurrent.CallbackFuture();
        try {
            resolver.updateSessionConfig(new futures.FutureCompleter(future));
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
