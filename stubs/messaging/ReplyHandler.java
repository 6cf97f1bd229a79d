// Stand-in for the generated channel code's reply callback.
package messaging;

public interface ReplyHandler {
    void removeStrongReference(Object reply);
}
