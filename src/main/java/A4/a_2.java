package A4;

import channel.CallResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1 replies the value it is invoked with (the wallet availability) on the call's result. */
public final class a_2 implements Function1<Object, Unit> {
    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1) {
            ((CallResult) target).success(value);
        }
        return Unit.INSTANCE;
    }
}
