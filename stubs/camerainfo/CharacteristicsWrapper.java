// Stand-in for the camera library's camera characteristics wrapper.
package camerainfo;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsWrapper {
    private final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
