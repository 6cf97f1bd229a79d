// Stand-in for the measurement library's upload controller options (the constructor taking them does not keep them).
package app.core;

public class ControllerOptions {
}
