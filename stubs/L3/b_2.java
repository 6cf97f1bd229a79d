// Stand-in for the task library's cancel listener.
package L3;

public interface b_2 {
    void b();
}
