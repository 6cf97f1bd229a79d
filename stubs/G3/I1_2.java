// Stand-in for the measurement library's trigger URI (X uri, Y timestamp, Z source id).
package G3;

public class I1_2 {
    public final String X;
    public final long Y;
    public final int Z;

    public I1_2(String uri, long timestamp, int id) {
        X = uri;
        Y = timestamp;
        Z = id;
    }
}
