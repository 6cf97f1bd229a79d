// Stand-in for the bottom sheet's settling tracker that reposts the settle step on the sheet's view.
package app.fragment;

import android.view.View;

import app.concurrent.DispatchRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettleRunnable {
    public boolean settlePending;
    public final BottomSheetBehavior behavior;
    public int targetState;
    public final View view;
    private final DispatchRunnable step = new DispatchRunnable(19, this);

    public SettleRunnable(BottomSheetBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!settlePending) {
            view.postOnAnimation(step);
            settlePending = true;
        }
    }
}
