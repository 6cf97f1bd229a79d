// Stand-in for the media library's EBML element callback.
package S4;

public interface c_2 {
}
