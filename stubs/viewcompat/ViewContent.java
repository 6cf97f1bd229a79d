// Stand-in for AndroidX core's ViewCompat content receiving.
package viewcompat;

import android.view.ContentInfo;

import compat.EditorView;

public final class ViewContent {
    public static ContentInfo receiveContent(EditorView view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }
}
