// Stand-in for the Play services value consumer.
package f3;

public interface g_2 {
    void v(Object value);
}
