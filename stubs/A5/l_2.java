// Stand-in for the plug-in engine's method-call result as the loyalty-pass plug-in names it: a success, b not implemented, c error.
package A5;

public interface l_2 {
    void a(Object value);

    void b();

    void c(String code, String message, Object details);
}
