// Stand-in for the plug-in engine's method channel as the loyalty-pass plug-in names it.
package Q4;

import B5.n_2;
import G3.O0_2;
import messaging.Messenger;
import platform.ChannelCall;

public final class w_2 {
    private final Messenger messenger;
    private final String name;

    public w_2(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void B(n_2 handler) {
        messenger.setHandler(name, handler == null ? null : (call, result) -> handler.i(new O0_2(call.method, call.arguments), new A5.l_2() {
            public void a(Object value) {
                result.success(value);
            }

            public void b() {
                result.notImplemented();
            }

            public void c(String code, String message, Object details) {
                result.error(code, message, details);
            }
        }));
    }

    public void a(String method, Object arguments) {
        messenger.post(name, new ChannelCall(method, arguments));
    }
}
