// Stand-in for the wallet API's constants: the API (a) and its feature (h).
package H3;

public final class b_2 {
    public static final e1.A_2 a = new e1.A_2(0, false);
    public static final d3.d_2 h = new d3.d_2();
}
