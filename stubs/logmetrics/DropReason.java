// Stand-in for the log metrics' reasons for dropped events.
package logmetrics;

public enum DropReason {
    MESSAGE_TOO_OLD(1);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
