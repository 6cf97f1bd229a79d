// Stand-in for the Play services connection error messages.
package g3;

import android.content.Context;

public final class p_2 {
    public static String c(Context context, int code) {
        return code == 18 ? "Google Play services is updating." : "Google Play services error " + code + ".";
    }
}
