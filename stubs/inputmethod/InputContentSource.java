// Stand-in for AndroidX core's input content info implementation on API 25+, over the platform's.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentSource {
    public final InputContentInfo info;

    public InputContentSource(InputContentInfo info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public Object getInputContent() {
        return info;
    }

    public void requestPermission() {
        info.requestPermission();
    }
}
