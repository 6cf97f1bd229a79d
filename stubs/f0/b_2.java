// Stand-in for the font loading callback.
package f0;

import android.graphics.Typeface;

public interface b_2 {
    void g(Typeface typeface);
}
