// Stand-in for the plug-in engine's method-call handler as the loyalty-pass plug-in names it.
package B5;

public interface n_2 {
    void i(G3.O0_2 call, A5.l_2 result);
}
