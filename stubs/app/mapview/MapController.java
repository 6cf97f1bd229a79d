// Stand-in for the maps controller that registers itself as the map's listeners.
package app.mapview;

import app.core.MapHolder;
import app.maplisteners.InfoWindowClickCallback;
import app.maplisteners.InfoWindowLongClickCallback;
import app.maplisteners.MarkerClickCallback;
import app.maplisteners.MarkerDragCallback;

public class MapController implements InfoWindowClickCallback, InfoWindowLongClickCallback, MarkerClickCallback, MarkerDragCallback {
    public MapHolder mapHolder;
}
