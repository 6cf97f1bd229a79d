// Stand-in for the task library's failure listener.
package L3;

public interface d_2 {
    void w(Exception e);
}
