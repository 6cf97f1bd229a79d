// Stand-in for Play services' measurement service binding (b: its runtime).
package com.google.android.gms.measurement.internal;

import G3.t0_2;

public class AppMeasurementDynamiteService {
    public t0_2 b;
}
