// Stand-in for the measurement library's service-side task owner.
package G3;

public class C0_2 {
    public final U1_2 b;

    public C0_2(U1_2 service) {
        b = service;
    }
}
