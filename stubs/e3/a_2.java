// Stand-in for Play services' API options type.
package e3;

public interface a_2 {
}
