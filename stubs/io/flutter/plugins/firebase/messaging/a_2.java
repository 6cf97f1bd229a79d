// Stand-in for the job-intent service base: its job engine, its local work queue and its work-done call.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.jobs.JobEngine;
import app.jobs.WorkItem;

import java.util.ArrayList;

public abstract class a_2 extends Service {
    public JobEngine X;
    public final ArrayList<WorkItem> e0 = new ArrayList<>();

    public void c() {
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
