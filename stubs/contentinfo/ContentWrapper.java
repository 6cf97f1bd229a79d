// Stand-in for AndroidX core's content wrapper: holds an IME's input content info, or builds a platform ContentInfo.
package contentinfo;

import android.content.ClipData;

import viewcompat.ClipContentBuilder;

public final class ContentWrapper extends ClipContentBuilder {
    public Object contentInfo;

    public ContentWrapper(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
