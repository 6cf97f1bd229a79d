package F2;

import android.util.Log;

import daltanix.DaltaNixCallHandler;
import daltanix.JwtObject;

import org.json.JSONException;

/**
 * Kind 9 saves a loyalty pass: the token is read as a JwtObject and its jwt is handed to the wallet
 * client, for the handler's activity, under B2.g_2's request code. A token that is not a JSON object
 * is logged and nothing is started.
 */
public final class r_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public r_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 9) {
            DaltaNixCallHandler handler = (DaltaNixCallHandler) second;
            try {
                JwtObject pass = new JwtObject((String) first);
                new M3.m_2(handler.activity, handler.activity, H3.b_2.a, e3.c_2.a, e3.f_2.b)
                        .d(pass.jwt, handler.activity, B2.g_2.REQUEST_CODE);
            } catch (JSONException e) {
                Log.e("DaltaNix", "Token is not a JSON object", e);
            }
        }
    }
}
