// Stand-in for Play services' API-call builder (d: the request, e: features, c: auto-resolve, b: method key); the built call is the builder itself.
package H0;

public final class a_2 {
    public t.b_2 d;
    public d3.d_2[] e;
    public boolean c;
    public int b;

    public static a_2 b() {
        return new a_2();
    }

    public a_2 a() {
        return this;
    }
}
