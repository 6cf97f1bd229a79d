// Stand-in for the coroutine dispatcher.
package o6;

public abstract class q_2 {
    public abstract boolean j(Object context);

    public abstract void g(Object context, Runnable block);
}
