// Stand-in for a maps listener interface.
package app.maplisteners;

public interface InfoWindowLongClickCallback {
}
