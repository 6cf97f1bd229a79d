// Stand-in for the string-building helper that appends a last value and a suffix.
package W;

public final class f_2 {
    public static String i(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String j(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
