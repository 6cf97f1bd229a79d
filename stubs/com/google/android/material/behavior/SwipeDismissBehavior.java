// Stand-in for the swipe-to-dismiss behavior holding its drag helper.
package com.google.android.material.behavior;

import app.drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
}
