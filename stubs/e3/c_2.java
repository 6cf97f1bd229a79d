// Stand-in for Play services' "no options" API options.
package e3;

public final class c_2 implements a_2 {
    public static final c_2 a = new c_2();
}
