/*
 * Runs one of three jobs on its target, chosen by mode. Mode 0 runs a Runnable and returns null,
 * and mode 1 returns a new object built from a config store's entries. Every other mode runs
 * readiness and worker checks and then throws.
 */
package app.concurrent;

import app.core.ConfigStore;
import app.core.MeasurementEvent;
import app.core.NetworkChecker;
import app.core.ServiceStub;
import app.core.UploadController;

import com.google.android.gms.internal.measurement.P1_2;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

    // Selects which task call() performs.
    public final int mode;
    public final Object target;

    public TaskCallable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Binds mode 2; requireNonNull fails fast on a null stub, before the callable is ever run.
     */
    public TaskCallable(ServiceStub stub, MeasurementEvent event, String name) {
        this.mode = 2;
        Objects.requireNonNull(stub);
        this.target = stub;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                ((Runnable) this.target).run();
                return null;
            case 1:
                ConfigStore configStore = (ConfigStore) this.target;
                return new P1_2(configStore.entries);
            default:
                ServiceStub stub = (ServiceStub) this.target;
                stub.controller.checkReady();
                NetworkChecker checker = stub.controller.networkChecker;
                UploadController.ensureInitialized(checker);
                checker.checkOnWorker();
                // This branch has no normal return: once the checks above pass, it throws
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
