// Stand-in for the web-view plug-in's reference to a Dart instance by identifier.
package pigeon;

public class InstanceReference {
    public final long identifier;

    public InstanceReference(long identifier) {
        this.identifier = identifier;
    }
}
