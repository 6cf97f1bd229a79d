// Stand-in for the measurement library's stored state: the last uploaded trigger timestamps by source id.
package G3;

import android.util.SparseArray;

import app.core.Component;

public class h0_2 extends Component {
    public final SparseArray<Long> uploaded = new SparseArray<>();

    public h0_2(Object runtime) {
        super(runtime);
    }

    public SparseArray<Long> y() {
        return uploaded;
    }
}
