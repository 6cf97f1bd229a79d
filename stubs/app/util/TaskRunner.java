// Stand-in for the library's kind-switched runnable; its one caller builds kind 18, the item animator's change batch.
package app.util;

import app.recycler.ChangeEntry;
import app.recycler.ListItemAnimator;

import java.util.ArrayList;

public final class TaskRunner implements Runnable {
    private final ListItemAnimator animator;
    private final ArrayList<?> list;

    public TaskRunner(Object animator, Object list, int kind, boolean flag) {
        this.animator = (ListItemAnimator) animator;
        this.list = (ArrayList<?>) list;
    }

    @Override
    public void run() {
        for (Object entry : list) {
            animator.animateChange((ChangeEntry) entry);
        }
        list.clear();
        animator.changesList.remove(list);
    }
}
