// Stand-in for the plug-in engine's plug-in interface as the loyalty-pass plug-in names it.
package y5;

public interface a_2 {
    void j(H.g_2 binding);

    void l(H.g_2 binding);
}
