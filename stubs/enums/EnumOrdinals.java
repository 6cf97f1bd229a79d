// Stand-in for the compiler's helper that turns an unboxed enum constant (1-based) into its ordinal.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int constant) {
        if (constant == 0) {
            throw new NullPointerException();
        }
        return constant - 1;
    }
}
