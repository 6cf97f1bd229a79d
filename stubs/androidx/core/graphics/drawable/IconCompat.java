// Stand-in for AndroidX core's icon holder (served only as an AAR).
package androidx.core.graphics.drawable;

public class IconCompat {
}
