// Stand-in for AndroidX core's input-content-info implementation interface.
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContent();

    void requestPermission();
}
