// Stand-in for the fragment that keeps its lazily made animation info.
package app.fragment;

import app.concurrent.ValueTriple;

public class ScreenFragment {
    public static final Object UNSET = new Object();
    public ValueTriple animationInfo;
}
