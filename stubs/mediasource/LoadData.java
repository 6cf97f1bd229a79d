// Stand-in for the media library's load data of a media load event.
package mediasource;

public class LoadData {
    public final int loadType;

    public LoadData(int loadType) {
        this.loadType = loadType;
    }
}
