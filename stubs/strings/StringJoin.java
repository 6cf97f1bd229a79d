// Stand-in for the Kotlin compiler's string-concatenation helper.
package strings;

public final class StringJoin {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
