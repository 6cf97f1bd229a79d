// Stand-in for the camera library's use case group builder.
package cameracore;

import java.util.ArrayList;

public final class UseCaseGroupBuilder {
    public final ArrayList useCases = new ArrayList();
    public final ArrayList effects = new ArrayList();
    public ViewPort viewPort;
}
