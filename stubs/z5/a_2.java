// Stand-in for the plug-in engine's activity-aware plug-in interface as the loyalty-pass plug-in names it.
package z5;

import i.b1_2;

public interface a_2 {
    void a(b1_2 binding);

    void d();

    void e(b1_2 binding);

    void f();
}
