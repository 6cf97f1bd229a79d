/*
 * Robolectric tests check a set of small helpers by how they behave: LooperLocal's per-looper
 * lookup, DispatchRunnable mode 1 draining a SerialExecutor, the equality and text of two value
 * types, shortcut and accessibility-node wrappers, ChannelHandler's content commit and class
 * matching, and a reflected Throwable method. Each test builds its subject directly and sometimes
 * writes fields such as queue or contentInfo instead of going through a constructor. The log list
 * gathers entries from tasks, listeners and proxies, so assertions can check both order and count.
 * JUnit creates a new instance for each test, so log starts empty every time.
 */
package app.concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.net.Uri;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.ContentInfo;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.inputmethod.IInputContentUriToken;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import S0.ChannelHandler;
import compat.EditorView;
import contentinfo.ContentWrapper;
import graphics.GraphicDeviceInfo;
import graphics.OutputSurface;
import inputmethod.InputContentSource;
import shortcut.compat.NodeInfoShortcuts;
import shortcut.compat.ShortcutBuilders;
import throwable.suppression.ThrowableReflection;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The Robolectric application context, used to build views, shortcut builders and editors.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();

    // 1. LooperLocal
    @Test
    public void looperLocalOnMainThreadGivesSharedMainExecutor() {
        // On the main thread, index 0 gives the very same shared main executor (assertSame, not
        // equals), while index 1 gives the long value 0 rather than an executor.
        assertSame(MainThreadExecutors.mainThread(), new LooperLocal(0).get());
        assertEquals(0L, new LooperLocal(1).get());
    }

    @Test
    public void looperLocalOnLooperThreadRunsThereAndIsNullWithoutLooper() throws Exception {
        HandlerThread t = new HandlerThread("h");
        t.start();
        // The reference starts with a non-null marker, so the later assertNull proves that the
        // plain thread really stored null and did not just leave the reference untouched.
        AtomicReference<Object> got = new AtomicReference<>("unset");
        new android.os.Handler(t.getLooper()).post(() -> got.set(new LooperLocal(0).get()));
        // The post runs only when the shadow looper is idled, so got holds the looper thread's
        // value only after this line.
        shadowOf(t.getLooper()).idle();
        ((Executor) got.get()).execute(() -> log.add(Thread.currentThread()));
        // The executor obtained on the HandlerThread runs its task only once that looper is idled,
        // and the task records the HandlerThread itself as the current thread.
        shadowOf(t.getLooper()).idle();
        assertEquals(List.of(t), log);
        // A bare Thread has no Looper, and there LooperLocal(0) yields null.
        Thread plain = new Thread(() -> got.set(new LooperLocal(0).get()));
        plain.start();
        plain.join();
        assertNull(got.get());
        // Quitting ends the looper thread so that it does not outlive the test.
        t.quit();
    }

    // 2. DispatchRunnable mode 1
    @Test
    public void drainRunsInOrderAndLogsRuntimeException() {
        // The middle task throws a RuntimeException, but draining goes on: "c" still runs after
        // "a", and exactly one entry is written under the SequentialExecutor tag.
        SerialExecutor ex = drain(() -> log.add("a"), () -> { throw new RuntimeException("x"); }, () -> log.add("c"));
        assertEquals(List.of("a", "c"), log);
        assertEquals(1, ShadowLog.getLogsForTag("SequentialExecutor").size());
        assertEquals(1, ex.workerState);
        // runCount reads 1 after a single drain of three tasks, so it counts drain passes, not
        // tasks.
        assertEquals(1L, ex.runCount);
    }

    @Test
    public void drainInsideRunningDrainReturnsAtOnce() {
        SerialExecutor ex = new SerialExecutor();
        // The first task starts a nested drain on the same executor. That drain must return
        // without taking "b", so the size logged inside is still 1, and "b" runs afterwards from
        // the outer drain.
        ex.queue.add(() -> { new DispatchRunnable(1, ex).run(); log.add(ex.queue.size()); });
        ex.queue.add(() -> log.add("b"));
        new DispatchRunnable(1, ex).run();
        assertEquals(List.of(1, "b"), log);
        // Still 1, which shows that the nested call did not count as a second drain.
        assertEquals(1L, ex.runCount);
    }

    @Test
    public void drainErrorResetsToIdleAndPropagates() {
        SerialExecutor ex = new SerialExecutor();
        // An Error, unlike the RuntimeException above, escapes run. workerState goes back to 1,
        // and the second task stays queued and unrun.
        ex.queue.add(() -> { throw new Error("e"); });
        ex.queue.add(() -> log.add("b"));
        assertThrows(Error.class, () -> new DispatchRunnable(1, ex).run());
        assertEquals(1, ex.workerState);
        assertEquals(1, ex.queue.size());
    }

    @Test
    public void drainRestoresClearedInterrupt() {
        // The first task sets the interrupt flag, yet the second task sees it cleared. Afterwards
        // the calling thread's flag is set again.
        drain(() -> Thread.currentThread().interrupt(), () -> log.add(Thread.currentThread().isInterrupted()));
        assertEquals(List.of(false), log);
        // Thread.interrupted also clears the restored flag, so it cannot leak into later tests on
        // this thread.
        assertTrue(Thread.interrupted());
    }

    /**
     * Fills a new executor's queue in argument order and runs one mode-1 DispatchRunnable over it
     * on the calling thread, returning the executor so its state can be checked.
     */
    private static SerialExecutor drain(Runnable... tasks) {
        SerialExecutor ex = new SerialExecutor();
        ex.queue.addAll(List.of(tasks));
        new DispatchRunnable(1, ex).run();
        return ex;
    }

    // 3. Value types
    @Test
    public void graphicDeviceInfoEqualityHashAndText() {
        // The four strings map in order to glVersion, eglVersion, glExtensions and eglExtensions,
        // as the toString assertion shows.
        GraphicDeviceInfo a = new GraphicDeviceInfo("1", "2", "3", "4");
        assertEquals(a, new GraphicDeviceInfo("1", "2", "3", "4"));
        assertEquals(a.hashCode(), new GraphicDeviceInfo("1", "2", "3", "4").hashCode());
        // Swapping the first two arguments must break equality, so equals compares fields by
        // position, not as a set.
        assertNotEquals(a, new GraphicDeviceInfo("2", "1", "3", "4"));
        assertEquals("GraphicDeviceInfo{glVersion=1, eglVersion=2, glExtensions=3, eglExtensions=4}", a.toString());
    }

    @Test
    public void outputSurfaceEqualityTextAndNullSurface() {
        // EGLSurface is built reflectively through its constructor that takes a long handle.
        EGLSurface s = ReflectionHelpers.callConstructor(EGLSurface.class, ClassParameter.from(long.class, 7L));
        OutputSurface a = new OutputSurface(s, 3, 4);
        assertEquals(a, new OutputSurface(s, 3, 4));
        assertEquals(a.hashCode(), new OutputSurface(s, 3, 4).hashCode());
        // Swapping width and height must break equality.
        assertNotEquals(a, new OutputSurface(s, 4, 3));
        assertEquals("OutputSurface{eglSurface=" + s + ", width=3, height=4}", a.toString());
        // A null surface is rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new OutputSurface(null, 3, 4));
    }

    // 4. Shortcuts
    @Test
    public void shortcutAndNodeInfoCallsReachPlatform() {
        // The built ShortcutInfo reads back the id, long label and rank that were set through the
        // helpers, so each of those calls reached the platform builder.
        ShortcutInfo.Builder b = ShortcutBuilders.createBuilder(ctx, "id");
        ShortcutBuilders.setRankZero(b);
        ShortcutBuilders.setLongLabel(b, "long");
        NodeInfoShortcuts.setExcludedFromSurfaces(b);
        ShortcutInfo info = b.build();
        assertEquals("id", info.getId());
        assertEquals("long", info.getLongLabel());
        assertEquals(0, info.getRank());
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        // The values are set directly on the platform node and read back through the helpers,
        // which checks that the getters are plain passthroughs.
        node.setUniqueId("u");
        node.setTextSelectable(true);
        assertEquals("u", NodeInfoShortcuts.getNodeUniqueId(node));
        assertTrue(NodeInfoShortcuts.isNodeTextSelectable(node));
    }

    // 5. onCommitContent
    @Test
    public void commitContentFailsWhenPermissionFails() {
        // When the URI token proxy throws SecurityException, onCommitContent returns false and log
        // stays empty, so the editor's listener never received anything.
        assertFalse(new ChannelHandler(0, editor(true)).onCommitContent(content(true), 1, null));
        assertTrue(log.isEmpty());
    }

    @Test
    public void commitContentRequestsPermissionAndIsTrueWhenConsumed() {
        Bundle caller = new Bundle();
        caller.putString("k", "v");
        // With a working token, the proxy logs the invoked method name first, and the editor
        // listener logs the ContentInfo second.
        assertTrue(new ChannelHandler(0, editor(true)).onCommitContent(content(false), 1, caller));
        ContentInfo got = (ContentInfo) log.get(1);
        assertEquals("take", log.get(0));
        // Source 2 and the link URI carry over, and the ContentInfo extras hold both the caller's
        // "k" entry and the InputContentInfo under the androidx key.
        assertEquals(2, got.getSource());
        assertEquals(Uri.parse("https://link"), got.getLinkUri());
        assertEquals("v", got.getExtras().getString("k"));
        assertTrue(got.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO") instanceof InputContentInfo);
        assertNull(caller.getString("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void commitContentBelowApi25SkipsPermissionViaCompatBuilder() {
        // With SDK_INT lowered to 24, content commits even with a token that throws on every call,
        // so this path makes no call to the token.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            assertTrue(new ChannelHandler(0, editor(true)).onCommitContent(content(true), 1, null));
        } finally {
            // Restored in finally so that a failing assertion cannot leave the lowered value in
            // place for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(2, ((ContentInfo) log.get(0)).getSource());
        // On this path the ContentInfo still has source 2 but no extras at all.
        assertNull(((ContentInfo) log.get(0)).getExtras());
    }

    @Test
    public void commitContentIsFalseWhenEditorKeepsIt() {
        // This editor has no receive-content listener, and onCommitContent returns false.
        assertFalse(new ChannelHandler(0, editor(false)).onCommitContent(content(false), 0, null));
    }

    private EditorView editor(boolean consume) {
        EditorView view = new EditorView(ctx);
        if (consume) {
            view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> { log.add(p); return null; });
        }
        return view;
    }

    /**
     * The proxy stands in for the InputContentInfo's URI token. When permissionFails is set it
     * throws SecurityException on every call; otherwise it logs each invoked method name and
     * returns null.
     */
    private ContentWrapper content(boolean permissionFails) {
        InputContentInfo info = new InputContentInfo(Uri.parse("content://x/1"), new ClipDescription("img", new String[] {"image/png"}), Uri.parse("https://link"));
        Class<?> token = IInputContentUriToken.class;
        info.setUriToken((IInputContentUriToken) Proxy.newProxyInstance(token.getClassLoader(), new Class<?>[] {token}, (p, m, a) -> {
            if (permissionFails) throw new SecurityException("no");
            log.add(m.getName());
            return null;
        }));
        ContentWrapper w = new ContentWrapper(null, 0);
        // contentInfo is assigned directly after construction with null and 0.
        w.contentInfo = new InputContentSource(info);
        return w;
    }

    // 6. isInstanceOfAny
    @Test
    public void isInstanceOfAnyMatchesListedClasses() {
        // EditText extends TextView, so a list that contains TextView matches. An empty list gives
        // false, and so does a null object.
        assertTrue(new ChannelHandler(0, new Class<?>[] {ImageView.class, TextView.class}).isInstanceOfAny(new EditText(ctx)));
        assertFalse(new ChannelHandler(0, new Class<?>[0]).isInstanceOfAny(new EditText(ctx)));
        assertFalse(new ChannelHandler(0, new Class<?>[] {TextView.class}).isInstanceOfAny(null));
    }

    // 7. ThrowableReflection
    @Test
    public void addSuppressedIsThrowablesOneParameterMethod() throws Exception {
        // The static field must hold the same Method as Throwable.addSuppressed(Throwable).
        assertEquals(Throwable.class.getMethod("addSuppressed", Throwable.class), ThrowableReflection.addSuppressed);
    }
}
