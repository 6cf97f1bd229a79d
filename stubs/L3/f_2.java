// Stand-in for the task library's runtime execution exception.
package L3;

public final class f_2 extends RuntimeException {
    public f_2(Throwable cause) {
        super(cause);
    }
}
