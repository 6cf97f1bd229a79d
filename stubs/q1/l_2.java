// Stand-in for the media library's extractor input over a byte array.
package q1;

import java.io.EOFException;

public class l_2 {
    public final byte[] data;
    public int position;

    public l_2(byte[] data) {
        this.data = data;
    }

    public boolean c(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        if (allowEndOfInput && position == data.length) {
            return false;
        }
        if (position + length > data.length) {
            l_2.<RuntimeException>raise(new EOFException());
        }
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
        return true;
    }

    // Throws the checked EOFException unchecked: the EBML readers declare no throws.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable e) throws T {
        throw (T) e;
    }
}
