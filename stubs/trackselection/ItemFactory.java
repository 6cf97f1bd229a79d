// Stand-in for the media library's track-info factory of a track selector.
package trackselection;

import immutable.ItemList;
import media.TrackSet;

public interface ItemFactory {
    ItemList createItems(int rendererIndex, TrackSet trackSet, int[] formatSupport);
}
