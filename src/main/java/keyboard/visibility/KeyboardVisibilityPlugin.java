/*
 * Detects whether the soft keyboard is showing by watching layout passes of the activity's content
 * view, and streams changes as 1 or 0 on the "flutter_keyboard_visibility" event channel.
 * Attaching to the engine registers the stream handler, attaching or reattaching to an activity
 * adds the layout listener, and each detach path removes it and clears contentView. onListen
 * stores the sink and onCancel clears it, so events go out only while someone is subscribed. Only
 * transitions are sent, not every layout pass.
 */
package keyboard.visibility;

import app.concurrent.EventStreamChannel;

import messaging.EventSink;
import messaging.StreamHandler;

import engine.EngineBinding;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import binding.ActivityBinding;

import embedding.HostActivity;

import lifecycle.ActivityLifecycleListener;

import plugins.EnginePlugin;

public class KeyboardVisibilityPlugin implements EnginePlugin, ActivityLifecycleListener, StreamHandler, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Ratio of visible frame height to root view height below which the keyboard counts as shown.
     */
    private static final double KEYBOARD_VISIBILITY_THRESHOLD = 0.85;

    public View contentView;
    /**
     * Last reported state; starts false, so nothing is sent until the keyboard first appears.
     */
    public boolean keyboardVisible;

    public EventSink sink;

    @Override
    public final void onAttachedToActivity(ActivityBinding binding) {
        contentView = ((HostActivity) binding.activity).findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            contentView = null;
        }
    }

    @Override
    public final void onReattachedToActivity(ActivityBinding binding) {
        contentView = ((HostActivity) binding.activity).findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetachedFromActivity() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            contentView = null;
        }
    }

    @Override
    public final void onCancel() {
        sink = null;
    }

    @Override
    public final void onAttachedToEngine(EngineBinding binding) {
        new EventStreamChannel(binding.messenger, "flutter_keyboard_visibility").setStreamHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding binding) {
        // Removes the layout listener if an activity is still attached when the engine goes away.
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            contentView = null;
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (contentView != null) {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);

            // Example: a 2000 px root with a 1100 px visible frame gives 0.55, below 0.85, so
            // visible; a 1900 px frame gives 0.95, hidden.
            boolean isVisible = r.height() / (double) contentView.getRootView().getHeight() < KEYBOARD_VISIBILITY_THRESHOLD;
            if (isVisible != keyboardVisible) {
                keyboardVisible = isVisible;

                // The state updates even without a sink, so a later subscriber receives only the
                // next change.
                if (sink != null) {
                    sink.send(isVisible ? 1 : 0);
                }
            }
        }
    }

    @Override
    public final void onListen(Object arguments, EventSink eventSink) {
        this.sink = eventSink;
    }
}
