// Stand-in for the camera library's use case group.
package usecase;

import java.util.ArrayList;

import cameracore.ViewPort;

public final class UseCaseGroup {
    public final ViewPort viewPort;
    public final ArrayList useCases;
    public final ArrayList effects;

    public UseCaseGroup(ViewPort viewPort, ArrayList useCases, ArrayList effects, int kind) {
        this.viewPort = viewPort;
        this.useCases = useCases;
        this.effects = effects;
    }
}
