// Stand-in for the camera library's provider setup step that hands the provider its context.
package cameralifecycle;

import android.content.Context;

public final class ProviderSetup {
    private final Context context;

    public ProviderSetup(int kind, Context context) {
        this.context = context;
    }

    public Object apply(Object provider) {
        ((CameraXProvider) provider).context = context;
        return provider;
    }
}
