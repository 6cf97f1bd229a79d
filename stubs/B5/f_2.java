// Stand-in for the plug-in engine's messenger type as the loyalty-pass plug-in names it.
package B5;

public interface f_2 {
}
