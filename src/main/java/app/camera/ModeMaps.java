package app.camera;

final class ModeMaps {
    // Indexed by ordinal: off -> 2 ("off"), on -> 1 ("torch"), auto -> 0 (unchanged).
    static final int[] flashModeMap = {2, 1, 0};
    // Indexed by ordinal: continuous -> 1, fixed -> 0 (not handled by Camera1).
    static final int[] focusModeMap = {1, 0};
}
