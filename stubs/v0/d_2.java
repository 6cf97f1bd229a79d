// Stand-in for the view drag helper used by the swipe-dismiss behavior.
package v0;

import android.view.View;

import app.drag.DragHelper;

public class d_2 extends DragHelper {
    public d_2(View view) {
        super(view);
    }

    public boolean f() {
        return continueSettling();
    }
}
