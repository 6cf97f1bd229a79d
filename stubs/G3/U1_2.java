// Stand-in for the measurement library's service side: app records and their conditional properties.
package G3;

import java.util.HashMap;
import java.util.Map;

import app.core.Component;

public class U1_2 extends Component {
    public final Map<String, c2_2> apps = new HashMap<>();

    public U1_2(Object runtime) {
        super(runtime);
    }

    public void B() {
        checkOnWorker();
    }

    public c2_2 Q(String appId) {
        return apps.get(appId);
    }

    public void Y(e conditional, c2_2 app) {
        app.properties.put(conditional.Z.name, conditional);
    }

    public void Z(e conditional, c2_2 app) {
        app.properties.remove(conditional.Z.name);
    }
}
