// Stand-in for the camera library's config option priorities.
package cameraimpl;

public enum OptionPriority {
    ALWAYS_OVERRIDE, OPTIONAL
}
