// Stand-in for the swipe-to-dismiss behavior holding its drag helper.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public v0.d_2 a;
}
