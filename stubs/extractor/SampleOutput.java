// Stand-in for the media library's track output, keeping the samples written to it.
package extractor;

import java.util.ArrayList;

public class SampleOutput {
    public final ArrayList<byte[]> samples = new ArrayList<>();
    public final ArrayList<Long> timesUs = new ArrayList<>();

    public void sample(long timeUs, byte[] data) {
        samples.add(data);
        timesUs.add(timeUs);
    }
}
