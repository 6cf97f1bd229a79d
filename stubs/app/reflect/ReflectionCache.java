// Stand-in for the item animator's cached reflected field.
package app.reflect;

import java.lang.reflect.Field;

public final class ReflectionCache {
    public static Field cachedField;
}
