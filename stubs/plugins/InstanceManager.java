// Stand-in for the web-view plug-in's instance manager: identifiers to instances and back.
package plugins;

import java.util.HashMap;
import java.util.IdentityHashMap;

public class InstanceManager {
    public final HashMap<Long, Object> instances = new HashMap<>();
    public final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();

    public void addInstance(long identifier, Object instance) {
        if (instances.containsKey(identifier)) throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }
}
