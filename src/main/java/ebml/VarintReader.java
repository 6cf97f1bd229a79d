/*
 * Reads variable-length integers whose byte count is set by the highest set bit of the first byte.
 * The reader keeps the first byte and its length between calls.
 */
package ebml;

import q1.l_2;

public final class VarintReader {
    /**
     * The entry at index i marks a total length of i + 1 bytes.
     */
    public static final long[] lengthMasks = {128, 64, 32, 16, 8, 4, 2, 1};
    public final byte[] buffer = new byte[8];
    public int length;
    public int varintLength;

    public static long decodeVarint(int length, boolean removeLengthMask, byte[] bytes) {
        long value = bytes[0] & 255;
        if (removeLengthMask) {
            // For example, with length 2 and first byte 0x41, clearing 0x40 leaves 0x01. A second
            // byte 0x23 then gives 0x0123, which is 291.
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public static int findLengthMask(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & lengthMasks[i]) != 0) {
                return i + 1;
            }
        }
        // Only a zero first byte has no set bit.
        return -1;
    }

    public final long readVarint(l_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength) {
        int state = this.length;
        byte[] bytes = this.buffer;
        // A length of 0 means a new varint starts here. If a later read throws, length stays 1,
        // and the next call reuses the first byte already read.
        if (state == 0) {
            if (!input.c(bytes, 0, 1, allowEndOfInput)) {
                // A return of -1 means the input ended before the first byte.
                return -1;
            }
            int maskLength = findLengthMask(bytes[0] & 255);
            this.varintLength = maskLength;
            if (maskLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.length = 1;
        }
        int currentLength = this.varintLength;
        if (currentLength > maxLength) {
            this.length = 0;
            // A return of -2 means the varint is too long. The first byte is already consumed, but
            // the state is reset.
            return -2;
        }
        if (currentLength != 1) {
            input.c(bytes, 1, currentLength - 1, false);
        }
        this.length = 0;
        return decodeVarint(this.varintLength, removeLengthMask, bytes);
    }
}
