// Stand-in for the dialog fragment whose dismiss runnable calls its dismiss listener.
package app.fragment;

import android.content.DialogInterface;

public class DialogScreen {
    public DialogInterface.OnDismissListener dismissListener;
}
