// Stand-in for the Kotlin runtime's failure result factory.
package com.google.android.gms.internal.measurement;

public final class H1_2 {
    public final Throwable exception;

    private H1_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object i(Throwable exception) {
        return new H1_2(exception);
    }
}
