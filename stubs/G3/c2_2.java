// Stand-in for the measurement library's stored app record: its conditional properties by name.
package G3;

import java.util.HashMap;
import java.util.Map;

public class c2_2 {
    public final Map<String, e> properties = new HashMap<>();
}
