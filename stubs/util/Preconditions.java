// Stand-in for the camera library's argument checks.
package util;

public final class Preconditions {
    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
