package A5;

import L3.e_2;

import kotlin.jvm.functions.Function1;

/** Kind 10 is a task success listener that passes the task's result to its function. */
public final class c_2 implements e_2 {
    private final int kind;
    private final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void r(Object result) {
        if (kind == 10) {
            ((Function1<Object, ?>) target).invoke(result);
        }
    }
}
