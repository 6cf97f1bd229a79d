// Stand-in for the plug-in engine's method-call result; it keeps the reply for the Dart side.
package channel;

public class CallResult {
    public volatile boolean replied;
    public volatile boolean notImplemented;
    public volatile Object value;
    public volatile String errorCode;
    public volatile String errorMessage;
    public volatile Object errorDetails;

    public void success(Object value) {
        this.value = value;
        replied = true;
    }

    public void error(String code, String message, Object details) {
        errorCode = code;
        errorMessage = message;
        errorDetails = details;
        replied = true;
    }

    public void notImplemented() {
        notImplemented = true;
        replied = true;
    }
}
