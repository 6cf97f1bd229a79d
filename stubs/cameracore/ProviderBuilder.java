// Stand-in for the camera library's provider configuration builder.
package cameracore;

import android.content.Context;

public final class ProviderBuilder {
    public final Context context;

    public ProviderBuilder(Context context) {
        this.context = context;
    }
}
