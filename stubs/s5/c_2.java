// Stand-in for the plug-in engine's activity type as the loyalty-pass plug-in names it.
package s5;

public abstract class c_2 extends android.app.Activity {
}
