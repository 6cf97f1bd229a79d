// Stand-in for the library's precondition checks.
package app.checks;

public final class Guards {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
