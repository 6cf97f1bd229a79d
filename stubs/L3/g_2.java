// Stand-in for the task library's success continuation.
package L3;

public interface g_2 {
    o_2 a(Object result) throws Exception;
}
