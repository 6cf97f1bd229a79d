// Stand-in for the Play services failed-connection record: client id and result.
package f3;

public final class w_2 {
    public final int a;
    public final d3.b_2 b;

    public w_2(d3.b_2 result, int clientId) {
        a = clientId;
        b = result;
    }
}
