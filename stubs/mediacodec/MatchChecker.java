// Stand-in for the media library's codec filter.
package mediacodec;

public interface MatchChecker {
    int matches(Object codec);
}
