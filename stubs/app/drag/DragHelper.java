// Stand-in for the view drag helper: settles its captured view along its scroller.
package app.drag;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public final View view;
    public final OverScroller scroller;

    public DragHelper(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    public boolean continueSettling() {
        boolean more = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
        return more;
    }
}
