// Stand-in for the staggered grid layout manager's gap check over its recycler view's first row.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public final RecyclerView view;
    public final int spanCount;

    public StaggeredGridLayoutManager(RecyclerView view, int spanCount) {
        this.view = view;
        this.spanCount = spanCount;
    }

    public boolean checkForGaps() {
        int row = Math.min(spanCount, view.getChildCount());
        for (int i = 1; i < row; i++) {
            if (view.getChildAt(i).getTop() != view.getChildAt(0).getTop()) {
                view.requestLayout();
                return true;
            }
        }
        return false;
    }
}
