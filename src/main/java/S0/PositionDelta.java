/*
 * Immutable pair of x and y offsets, added to an event record's coordinates.
 */
package S0;

public final class PositionDelta {
    public final int deltaX;
    public final int deltaY;

    public PositionDelta(int deltaX, int deltaY) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }
}
