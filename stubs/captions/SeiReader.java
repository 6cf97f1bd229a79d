// Stand-in for the media library's SEI reader, holding its caption track outputs.
package captions;

import extractor.SampleOutput;

public class SeiReader {
    public final SampleOutput[] outputs;

    public SeiReader(SampleOutput... outputs) {
        this.outputs = outputs;
    }
}
