// Stand-in for the camera library's provider initializer; it completes with the provider once the camera service is there.
package provider;

import android.content.Context;

import cameracore.ProviderBuilder;
import cameralifecycle.CameraXProvider;
import futures.FutureCompleter;
import futures.SessionUpdater;

public final class ProviderSupplier implements SessionUpdater {
    private final CameraXProvider provider;
    private final ProviderBuilder builder;

    public ProviderSupplier(int kind, CameraXProvider provider, ProviderBuilder builder) {
        this.provider = provider;
        this.builder = builder;
    }

    @Override
    public Object updateSessionConfig(FutureCompleter completer) {
        if (builder.context.getSystemService(Context.CAMERA_SERVICE) == null) {
            completer.setException(new IllegalStateException("No camera service"));
        } else {
            completer.set(provider);
        }
        return "CameraX-initialize";
    }
}
