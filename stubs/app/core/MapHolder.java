// Stand-in for the maps holder of the map delegate.
package app.core;

public final class MapHolder {
    public final Object delegate;

    public MapHolder(Object delegate) {
        this.delegate = delegate;
    }
}
