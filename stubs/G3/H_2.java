// Stand-in for the measurement service: records what the client hands it.
package G3;

import java.util.ArrayList;
import java.util.List;

public class H_2 {
    public final List<Object> received = new ArrayList<>();
}
