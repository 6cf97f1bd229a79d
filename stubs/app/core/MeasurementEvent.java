// Stand-in for the measurement library's event parcel.
package app.core;

public class MeasurementEvent {
}
