/*
 * Plain mutable holder for a shortcut's context, id, launch intents, labels, icon and extras, with
 * no logic or validation.
 */
package shortcut.compat;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutInfoHolder {

    public Context context;
    public String id;
    public Intent[] intents;
    public String longLabel;
    public String shortLabel;
    public IconCompat icon;
    public PersistableBundle extras;
}
