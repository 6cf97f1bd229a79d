/*
 * Holds the state for reading a stream of elements, and reads big-endian unsigned integers of up
 * to eight bytes.
 */
package ebml;

import java.util.ArrayDeque;

import q1.l_2;

public final class EbmlReader {
    public final byte[] buffer = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();
    public S4.c_2 callback;
    public long timestamp;
    public int elementId;
    public int elementSize;

    public final long readBytesAsLong(l_2 input, int length) {
        byte[] bytes = this.buffer;
        // The length must not exceed 8, the buffer's size.
        input.c(bytes, 0, length, false);
        long value = 0;
        for (int i = 0; i < length; i++) {
            // For example, bytes 0x01 0x02 with length 2 give 0x0102, which is 258.
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }
}
