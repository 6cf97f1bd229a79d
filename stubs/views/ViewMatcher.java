// Stand-in for the view-class matcher interface of the UI library.
package views;

import android.view.View;

public interface ViewMatcher {
    boolean isInstanceOfAny(View view);
}
