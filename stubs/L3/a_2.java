// Stand-in for the task library's continuation.
package L3;

public interface a_2 {
    Object J(h_2 task) throws Exception;
}
