/*
 * Static one-line wrappers that create a ShortcutInfo.Builder or set a single field on it or on an
 * EditorInfo. Each setter changes the passed object in place and returns nothing, so calls can be
 * made in any order before the builder is built.
 */
package shortcut.compat;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

public abstract class ShortcutBuilders {

    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    public static void noOp() {}

    public static void setRankZero(ShortcutInfo.Builder builder) {
        // Rank 0 places the shortcut first among the app's shortcuts.
        builder.setRank(0);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
        builder.setExtras(extras);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, String label) {
        builder.setLongLabel(label);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo,
                                           String[] contentMimeTypes) {
        // The array itself is assigned, so later changes to it show through the EditorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static void clearDisabledMessage(ShortcutInfo.Builder builder) {
        // Null removes any disabled message set earlier on this builder.
        builder.setDisabledMessage(null);
    }
}
