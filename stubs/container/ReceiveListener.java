// Stand-in for the media library's SEI message consumer of a reorder queue.
package container;

import mediautil.ParsableBytes;

public interface ReceiveListener {
    void onReceive(long presentationTimeUs, ParsableBytes data);
}
