// Stand-in for the empty coroutine context.
package a6;

public final class j_2 {
    public static final j_2 X = new j_2();
}
