// Stand-in for the item animator's move (kind 0) and addition (kind 1) batch runnables.
package app.recycler;

import java.util.ArrayList;

public final class AnimationBatch implements Runnable {
    private final ListItemAnimator animator;
    private final ArrayList<?> list;
    private final int kind;

    public AnimationBatch(ListItemAnimator animator, ArrayList<?> list, int kind) {
        this.animator = animator;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object entry : list) {
            if (kind == 0) {
                animator.animateMove((MoveEntry) entry);
            } else {
                animator.animateAdd((ItemHolder) entry);
            }
        }
        list.clear();
        (kind == 0 ? animator.movesList : animator.additionsList).remove(list);
    }
}
