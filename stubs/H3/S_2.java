// Stand-in for the wallet API's availability request (X: API version).
package H3;

public final class S_2 {
    public int X;
}
