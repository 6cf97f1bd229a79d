// Stand-in for the media library's track selection parameters.
package trackselection;

public final class SelectionSettings {
}
