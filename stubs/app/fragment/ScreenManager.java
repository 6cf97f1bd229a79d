// Stand-in for the fragment manager, here never attached to a host.
package app.fragment;

public class ScreenManager {
}
