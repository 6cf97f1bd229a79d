package app.concurrent;

/** Three loosely typed values handed to a DispatchRunnable as one target; kind tells which job built it. */
public final class ValueTriple {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public ValueTriple(int kind, boolean flag) {
        this.kind = kind;
    }
}
