// Stand-in for the measurement library's logger: each level records its lines and writes them to Log.
package app.core;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class Logger {
    public final Level error = new Level(Log.ERROR), warn = new Level(Log.WARN), info = new Level(Log.INFO),
            debug = new Level(Log.DEBUG), verbose = new Level(Log.VERBOSE);

    public static class Level {
        public final List<String> lines = new ArrayList<>();
        private final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            lines.add(message);
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }

        public void a(String message) {
            log(message);
        }

        public void b(Object value, String message) {
            logValue(value, message);
        }
    }
}
