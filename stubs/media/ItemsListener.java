// Stand-in for the media library's listener that receives a list of items.
package media;

import java.util.List;

public interface ItemsListener {
    void onItems(List<?> items);
}
