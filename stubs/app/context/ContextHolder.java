// Stand-in for the holder of the application context that the plug-in engine fills in.
package app.context;

public final class ContextHolder {
    public static android.content.Context applicationContext;
}
