// Stand-in for the camera library's ordinal helper for 1-based enum constants.
package camera2internal;

public final class ResolutionUtil {
    public static int ordinalOf(int constant) {
        return constant - 1;
    }
}
