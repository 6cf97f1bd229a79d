// Stand-in for the library's slot that holds a pending callback and its owner.
package app.util;

public final class CallbackSlot {
    public Object callback;
    public Object owner;
}
