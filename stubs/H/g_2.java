// Stand-in for the plug-in engine's engine binding as the loyalty-pass plug-in names it (Y: the messenger).
package H;

import messaging.Messenger;

public final class g_2 {
    public final Messenger Y;

    public g_2(Messenger messenger) {
        Y = messenger;
    }
}
