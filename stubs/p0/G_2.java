// Stand-in for the view-compat helper's cached reflected field.
package p0;

import java.lang.reflect.Field;

public final class G_2 {
    public static Field a;
}
