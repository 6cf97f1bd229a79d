/*
 * Robolectric tests of small media helpers reached through ChannelHandler, whose constructor
 * arguments pick the behaviour: event-record updates, item delivery, codec matching, track
 * candidate creation, SEI caption extraction, and EBML byte and varint reading. Each test builds
 * its inputs from literals and checks the exact values produced.
 */
package S0;

import static org.junit.Assert.*;

import captions.SeiReader;
import ebml.EbmlReader;
import ebml.VarintReader;
import extractor.SampleOutput;
import immutable.ItemList;
import java.util.Arrays;
import java.util.List;
import media.ItemsListener;
import media.MediaState;
import media.TrackFormat;
import media.TrackSet;
import mediacodec.CodecInfo;
import mediasource.LoadData;
import mediautil.ParsableBytes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import playback.EventRecord;
import q1.l_2;
import trackselection.SelectionSettings;
import trackselection.TrackCandidate;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    /**
     * Narrows each int to a byte so literals such as 0x40 need no casts, and always passes true as
     * the third flag; with true the bytes 0x40 0x02 read 2 because the length marker bit is
     * dropped, with false they read 0x4002.
     */
    private static long varint(boolean allowEnd, int maxLength, int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        return new VarintReader().readVarint(new l_2(data), allowEnd, true, maxLength);
    }

    @Test
    public void positionDeltaAccumulates() {
        EventRecord record = new EventRecord();
        record.x = 10;
        // Each accept adds (5, 3): x goes 10, 15, 20 and y, starting at 0, goes 0, 3, 6.
        ChannelHandler handler = new ChannelHandler(2, new PositionDelta(5, 3));
        handler.accept(record);
        assertEquals(15, record.x);
        handler.accept(record);
        assertEquals(20, record.x);
        assertEquals(6, record.y);
    }

    @Test
    public void otherTypesDeliverItemsStateAndLoadType() {
        List<?>[] got = new List<?>[1];
        List<String> items = Arrays.asList("a", "b");
        // Kind 0 with a list hands that same list instance to the listener.
        new ChannelHandler(0, items).accept((ItemsListener) list -> got[0] = list);
        assertSame(items, got[0]);
        EventRecord record = new EventRecord();
        MediaState state = new MediaState();
        new ChannelHandler(3, state).accept(record);
        assertSame(state, record.mediaState);
        // The five-argument constructor with LoadData(2) copies load type 2 onto the record.
        new ChannelHandler(null, null, new LoadData(2), null, false).accept(record);
        assertEquals(2, record.loadType);
    }

    @Test
    public void codecMatchesMimeTypeOrAlternate() {
        // An eac3-joc track matches an eac3 codec through its alternate type but not ac3; with
        // matching types, a 1920x1080 track against a 1280x720 codec still gives 0.
        ChannelHandler handler = new ChannelHandler(0, new TrackFormat("audio/eac3-joc", 0, 0));
        assertEquals(1, handler.matches(new CodecInfo("audio/eac3", 0, 0)));
        assertEquals(0, handler.matches(new CodecInfo("audio/ac3", 0, 0)));
        assertEquals(0, new ChannelHandler(0, new TrackFormat("video/avc", 1920, 1080)).matches(new CodecInfo("video/avc", 1280, 720)));
    }

    @Test
    public void createItemsBuildsOneCandidatePerTrack() {
        SelectionSettings settings = new SelectionSettings();
        TrackFormat format = new TrackFormat("video/avc", 640, 480);
        // The int array gives one support value per track, so index 1 gets 3, and the first
        // argument 1 becomes each candidate's renderer index.
        ItemList items = new ChannelHandler(0, settings).createItems(1, new TrackSet(format, format), new int[] {4, 3});
        assertEquals(2, items.size());
        TrackCandidate candidate = (TrackCandidate) items.get(1);
        assertEquals(1, candidate.rendererIndex);
        assertEquals(1, candidate.trackIndex);
        assertSame(settings, candidate.settings);
        assertEquals(3, candidate.formatSupport);
    }

    @Test
    public void seiCaptionPayloadsGoToEveryOutput() {
        SampleOutput a = new SampleOutput(), b = new SampleOutput();
        byte[] sei = {4, 3, 1, 2, 3, (byte) 0xFF, 0, 1, 9, 4, 8, (byte) 0xB5, 0, 0x3C, 0, 1, 4, 1, 0,
            4, 13, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3, (byte) 0xC1, (byte) 0xFF, 7, 8, 9};
        // Only the payload 7, 8, 9 is expected at each output, once, at the 1000 time passed to
        // onReceive.
        new ChannelHandler(0, new SeiReader(a, b)).onReceive(1000L, new ParsableBytes(sei));
        for (SampleOutput output : Arrays.asList(a, b)) {
            assertEquals(1, output.samples.size());
            assertArrayEquals(new byte[] {7, 8, 9}, output.samples.get(0));
            assertEquals(Arrays.asList(1000L), output.timesUs);
        }
    }

    @Test
    public void ebmlReadsBytesAndVarint() {
        // Two bytes read big-endian: 1 * 256 + 2 = 258.
        assertEquals(258, new EbmlReader().readBytesAsLong(new l_2(new byte[] {1, 2}), 2));
        assertEquals(2, varint(false, 8, 0x40, 0x02));
        assertEquals(0x4002, new VarintReader().readVarint(new l_2(new byte[] {0x40, 2}), false, false, 8));
    }

    @Test
    public void varintEdgeResults() {
        // No bytes with allowEnd true gives -1; a two-byte varint with maxLength 1 gives -2; a
        // zero first byte has no length marker and throws.
        assertEquals(-1, varint(true, 8));
        assertEquals(-2, varint(false, 1, 0x40, 0x02));
        assertThrows(IllegalStateException.class, () -> varint(false, 8, 0));
    }
}
