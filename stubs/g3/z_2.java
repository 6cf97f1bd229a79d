// Stand-in for the Play services preconditions.
package g3;

public final class z_2 {
    public static Object h(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static String e(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void j(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
