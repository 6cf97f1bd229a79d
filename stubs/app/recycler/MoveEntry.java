// Stand-in for the item animator's pending move: the holder whose view slides back from its offset.
package app.recycler;

public class MoveEntry {
    public final ItemHolder holder;

    public MoveEntry(ItemHolder holder) {
        this.holder = holder;
    }
}
