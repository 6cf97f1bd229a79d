// Stand-in for the media library's caption SEI utilities.
package extractor;

import java.nio.charset.StandardCharsets;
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
                int next = data.position + payloadSize;
                if (payloadType == 4 && payloadSize >= 8) {
                    int country = data.readUnsignedByte();
                    int provider = data.readUnsignedByte() << 8 | data.readUnsignedByte();
                    boolean ga94 = provider == 0x31 && new String(data.data, data.position, 4, StandardCharsets.US_ASCII).equals("GA94");
                    data.position += provider == 0x31 ? 4 : 0;
                    int userDataType = data.readUnsignedByte();
                    // DirecTV (0x2F) puts a user_data_length byte before cc_data.
                    data.position += provider == 0x2F ? 1 : 0;
                    if (country == 0xB5 && (ga94 || provider == 0x2F) && userDataType == 3) {
                        // Takes cc_count from the low five bits without checking
                        // process_cc_data_flag (0x40). The media library's caption code drops the
                        // cc_data when that flag is clear.
                        int length = (data.readUnsignedByte() & 0x1F) * 3;
                        data.position++;
                        for (SampleOutput output : outputs) {
                            output.sample(presentationTimeUs, Arrays.copyOfRange(data.data, data.position, data.position + length));
                        }
                    }
                }
                data.position = next;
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
