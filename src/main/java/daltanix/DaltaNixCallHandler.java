/*
 * Answers two kinds of method-channel call. A "saveDaltaNix" call needs a string "token" argument
 * and hands it to a new background thread. An "isGoogleWalletApiAvailable" call builds a client
 * from the stored activity, sends one request, and answers through listeners on the returned task.
 * The activity field must be set before any availability call.
 */
package daltanix;

import A.k_2;

import F2.r_2;

import H3.S_2;

import L3.j_2;
import L3.o_2;

import M3.m_2;

import channel.CallResult;

import d3.d_2;

import e1.A_2;

import embedding.HostActivity;

import e3.f_2;
import e3.g_2;

import kotlin.jvm.internal.Intrinsics;

import messaging.CallHandler;

import platform.ChannelCall;

public final class DaltaNixCallHandler implements CallHandler {
    public HostActivity activity;

    /**
     * Only two method names are handled; any other call gets result.notImplemented().
     */
    @Override
    public void handleCall(ChannelCall call, CallResult result) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (Intrinsics.areEqual(call.method, "saveDaltaNix")) {
            String token = (String) call.argument("token");
            // A missing token is answered with a BadArgument error, and no thread is started.
            if (token == null) {
                result.error("BadArgument", "token null", null);
                return;
            } else {
                // The work runs off the calling thread, so handleCall returns at once.
                new Thread(new r_2(9, token, this)).start();
                return;
            }
        }
        if (!Intrinsics.areEqual(call.method, "isGoogleWalletApiAvailable")) {
            result.notImplemented();
            return;
        }
        e3.a_2 apiOptions = e3.c_2.a;
        f_2 apiSettings = f_2.b;
        A_2 api = H3.b_2.a;
        // The activity is passed twice, as both of the first two arguments.
        g_2 client = new m_2(this.activity, this.activity, api, apiOptions, apiSettings);
        S_2 requestData = new S_2();
        requestData.X = 2;
        H0.a_2 builder = H0.a_2.b();
        builder.d = new t.b_2(12, requestData);
        builder.e = new d_2[]{H3.b_2.h};
        builder.c = false;
        builder.b = 7289;
        o_2 task = client.c(0, builder.a());
        A4.a_2 onResult = new A4.a_2(1, result);
        A5.c_2 listener = new A5.c_2(10, onResult);
        k_2 executor = j_2.a;
        // Two listeners go on the same task, both on the executor j_2.a, and each wraps the same
        // result.
        task.b(executor, listener);
        task.a(executor, new A5.h_2(result, 2));
    }
}
