// Stand-in for the Play services sign-in coordinator and its callbacks.
package app.connection;

import app.result.ConnectionOutcome;

public final class SignInHandler {
    public interface Callbacks {
        void onFailure(ConnectionOutcome outcome);
    }

    public final Callbacks callbacks;

    public SignInHandler(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
