// Stand-in for the measurement library's utils under its short name: builds events from checked names.
package G3;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.Component;

public class a2_2 extends Component {
    public a2_2(Object runtime) {
        super(runtime);
    }

    public v_2 U(String name, Bundle params, String origin, long timestamp, boolean checked) {
        if (TextUtils.isEmpty(name)) return null;
        if (!name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) throw new IllegalArgumentException("Invalid event name: " + name);
        return new v_2(name);
    }
}
