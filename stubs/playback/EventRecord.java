// Stand-in for the media library's playback event record.
package playback;

import media.MediaState;

public class EventRecord {
    public int x;
    public int y;
    public MediaState mediaState;
    public int loadType;
}
