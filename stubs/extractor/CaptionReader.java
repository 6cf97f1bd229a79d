// Stand-in for the media library's caption SEI utilities.
package extractor;

import java.util.Arrays;
import mediautil.ParsableBytes;

public final class CaptionReader {
    public static void consume(long presentationTimeUs, ParsableBytes data, SampleOutput[] outputs) {
        while (data.bytesLeft() > 1) {
            int payloadType = readValue(data);
            int payloadSize = readValue(data);
            if (payloadSize < 0 || payloadSize > data.bytesLeft()) {
                data.position = data.data.length;
            } else {
                if (payloadType == 4) {
                    for (SampleOutput output : outputs) {
                        output.sample(presentationTimeUs, Arrays.copyOfRange(data.data, data.position, data.position + payloadSize));
                    }
                }
                data.position += payloadSize;
            }
        }
    }

    private static int readValue(ParsableBytes data) {
        int value = 0, b;
        do {
            if (data.bytesLeft() == 0) {
                return -1;
            }
            b = data.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
