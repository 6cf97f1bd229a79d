// Stand-in for the recycler view: a real view group holding its item animator.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

import app.recycler.ItemAnimatorBase;

public class RecyclerView extends FrameLayout {
    public ItemAnimatorBase itemAnimator;

    public RecyclerView(Context context) {
        super(context);
    }
}
