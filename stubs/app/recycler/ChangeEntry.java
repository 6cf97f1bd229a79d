// Stand-in for the item animator's pending change: the old holder fades out, the new one in.
package app.recycler;

public class ChangeEntry {
    public final ItemHolder oldHolder;
    public final ItemHolder newHolder;

    public ChangeEntry(ItemHolder oldHolder, ItemHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }
}
