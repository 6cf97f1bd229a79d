// Stand-in for the Kotlin runtime's listOf of one element.
package lists;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List<Object> of(Object element) {
        return Collections.singletonList(element);
    }
}
