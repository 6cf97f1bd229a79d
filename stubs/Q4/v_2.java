// Stand-in for the Play services IPC request failure.
package Q4;

public final class v_2 extends Exception {
    public v_2(String message, Throwable cause) {
        super(message, cause);
    }
}
