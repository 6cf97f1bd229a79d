// Stand-in for the bottom-sheet behavior: its drag helper, its state and the state setter.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L;

    public void A(int state) {
        L = state;
    }
}
