// Stand-in for Play services' API feature.
package d3;

public final class d_2 {
}
