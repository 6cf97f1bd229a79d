// Stand-in for the camera library's lifecycle camera provider; it picks the camera from the camera manager by lens facing.
package cameralifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import camera2internal.Camera2CameraInfoImpl;
import cameracore.CameraSelector;
import camerainternal.CameraControlImpl;
import camerainternal.CameraInternal;
import concurrent.CallbackFuture;
import usecase.UseCaseGroup;

public final class CameraXProvider {
    public static final CameraXProvider INSTANCE = new CameraXProvider();
    public final Object lock = new Object();
    public final ArrayList useCases = new ArrayList();
    public CallbackFuture providerFuture;
    public Context context;
    public LifecycleOwner owner;
    public BoundCamera camera;

    /**
     * Only records the use cases and the first camera whose lens facing matches; unlike the
     * library, no camera is opened, no lifecycle observer is added and the main thread is not
     * checked.
     */
    public BoundCamera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) throws CameraAccessException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == selector.lensFacing) {
                useCases.addAll(group.useCases);
                this.owner = owner;
                camera = new BoundCamera(new CameraInternal(new Camera2CameraInfoImpl(id), new CameraControlImpl(manager, id)));
                return camera;
            }
        }
        throw new IllegalArgumentException("No camera matches the camera selector");
    }

    public void unbind() {
        useCases.clear();
        owner = null;
        camera = null;
    }
}
