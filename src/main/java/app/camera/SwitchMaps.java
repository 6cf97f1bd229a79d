package app.camera;

/**
 * Switch maps of CameraXController, indexed by the ordinal of a 1-based constant.
 * sizes: decoder resolution 1..4 to the cases 640x360, 1280x720, 1920x1080, 3840x2160.
 * afModes: focus mode 1 (continuous auto focus) and 2 (fixed focus) to their cases.
 */
final class SwitchMaps {
    static final int[] sizes = {1, 2, 3, 4};
    static final int[] afModes = {1, 2};
}
