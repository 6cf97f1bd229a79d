// Stand-in for the Play services lifecycle fragment that hosts API callbacks.
package f3;

import android.app.Fragment;

public class x_2 extends Fragment {
}
