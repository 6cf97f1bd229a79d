// Stand-in for the task library's executors: main thread (a) and direct (b).
package L3;

public final class j_2 {
    public static final A.k_2 a = new A.k_2();
    public static final A.a_2 b = new A.a_2();
}
