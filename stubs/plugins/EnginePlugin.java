// Stand-in for the plug-in engine's plug-in interface.
package plugins;

import engine.EngineBinding;

public interface EnginePlugin {
    void onAttachedToEngine(EngineBinding binding);

    void onDetachedFromEngine(EngineBinding binding);
}
