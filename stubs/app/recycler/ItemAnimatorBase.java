// Stand-in for the recycler view's item animator base with its default durations.
package app.recycler;

public abstract class ItemAnimatorBase {
    public long addDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;
}
