// Stand-in for the task library's success listener.
package L3;

public interface e_2 {
    void r(Object result);
}
