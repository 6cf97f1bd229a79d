// Stand-in for the recycler view's fast-scroll bar: its show/hide state and its fade animator.
package app.recycler;

import android.animation.ValueAnimator;

public class ScrollbarFader {
    public int animationState;
    public final ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
}
