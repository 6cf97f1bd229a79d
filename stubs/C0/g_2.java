// Stand-in for the observed value holder.
package C0;

public final class g_2 {
    public volatile Object b;
}
