/*
 * Simulates the soft keyboard by resizing the root view against the visible display frame and
 * dispatching a global layout. The plugin sends 1 for shown and 0 for hidden on its channel, but
 * only when the state changes while listening. The tests also count ViewTreeObserver listeners to
 * check that detaching removes the plugin's layout listener and reattaching adds it back.
 */
package keyboard.visibility;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import binding.ActivityBinding;
import de.fenmetix.moincard.MainActivity;
import engine.EngineBinding;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityPluginTest {
    private static final String CHANNEL = "flutter_keyboard_visibility";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final KeyboardVisibilityPlugin plugin = (KeyboardVisibilityPlugin) activity.plugins.get(0);
    private final View content = activity.findViewById(android.R.id.content);

    /**
     * Sets the root height to the visible frame height divided by the share. With an 800 px frame,
     * 0.5 gives a 1600 px root and 0.9 gives about 888 px. Returns every message on the channel so
     * far, cumulatively.
     */
    private List<Object> layout(double visibleShare) {
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        View root = content.getRootView();
        root.layout(0, 0, root.getWidth(), (int) (frame.height() / visibleShare));
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        return activity.messenger.received(CHANNEL);
    }

    private int layoutListeners() {
        Object listeners = ReflectionHelpers.getField(content.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        // A null listener list counts as zero.
        return listeners == null ? 0 : (int) ReflectionHelpers.callInstanceMethod(listeners, "size");
    }

    @Test
    public void sendsShownThenHidden() {
        activity.messenger.send(CHANNEL, "listen", null);
        assertEquals(List.of(1), layout(0.5));
        assertEquals(List.of(1, 0), layout(0.9));
    }

    @Test
    public void sendsOnlyChangesWhileListening() {
        activity.messenger.send(CHANNEL, "listen", null);
        // A layout that stays hidden sends nothing.
        assertEquals(List.of(), layout(0.9));
        activity.messenger.send(CHANNEL, "cancel", null);
        assertEquals(List.of(), layout(0.5));
        // After cancel the plugin still tracks the shown state but does not send it.
        assertTrue(plugin.keyboardVisible);
        activity.messenger.send(CHANNEL, "listen", null);
        // Listening again while already shown sends nothing, because the state has not changed.
        assertEquals(List.of(), layout(0.5));
    }

    @Test
    public void detachRemovesLayoutListenerAndReattachAddsIt() {
        int attached = layoutListeners();
        for (Runnable detach : new Runnable[] {plugin::onDetachedFromActivityForConfigChanges, plugin::onDetachedFromActivity,
                () -> plugin.onDetachedFromEngine(new EngineBinding(activity.messenger, activity))}) {
            detach.run();
            // Each detach runs twice, yet the listener count drops only by one, so the repeated
            // detach has no further effect.
            detach.run();
            assertEquals(attached - 1, layoutListeners());
            plugin.onReattachedToActivity(new ActivityBinding(activity));
            assertEquals(attached, layoutListeners());
        }
    }
}
