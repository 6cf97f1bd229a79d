// Stand-in for the font request holder whose Y is the typeface callback.
package K1;

public final class p_2 {
    public volatile Object Y;
}
