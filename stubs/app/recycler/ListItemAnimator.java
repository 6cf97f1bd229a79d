// Stand-in for the default item animator: pending and running lists, one view animation per entry.
package app.recycler;

import java.util.ArrayList;

public class ListItemAnimator extends ItemAnimatorBase {
    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<MoveEntry> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeEntry> pendingChanges = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ArrayList<MoveEntry>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeEntry>> changesList = new ArrayList<>();
    public final ArrayList<ArrayList<ItemHolder>> additionsList = new ArrayList<>();

    public void animateMove(MoveEntry entry) {
        // Only starts the view animation; the library's item animator also tracks it as running
        // and dispatches move-finished when it ends.
        entry.holder.itemView.animate().translationX(0f).translationY(0f).setDuration(moveDuration).start();
    }

    public void animateChange(ChangeEntry entry) {
        entry.oldHolder.itemView.animate().alpha(0f).setDuration(changeDuration).start();
        entry.newHolder.itemView.animate().alpha(1f).setDuration(changeDuration).start();
    }

    public void animateAdd(ItemHolder holder) {
        holder.itemView.animate().alpha(1f).setDuration(addDuration).start();
    }
}
