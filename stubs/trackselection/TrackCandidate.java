// Stand-in for the media library's candidate track of a selection.
package trackselection;

import media.TrackSet;

public class TrackCandidate {
    public final int rendererIndex;
    public final int trackIndex;
    public final SelectionSettings settings;
    public final int formatSupport;

    /**
     * Ignores trackSet, which the media library's track info keeps.
     */
    public TrackCandidate(int rendererIndex, TrackSet trackSet, int trackIndex, SelectionSettings settings, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackIndex = trackIndex;
        this.settings = settings;
        this.formatSupport = formatSupport;
    }
}
