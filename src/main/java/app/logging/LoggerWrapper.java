/*
 * LoggerProvider implementation that holds a c_2 passed to its constructor and returns it from
 * getLogger.
 */
package app.logging;

import ch.qos.logback.classic.c_2;

public class LoggerWrapper implements LoggerProvider {
    private c_2 logger;

    public LoggerWrapper(c_2 logger) {
       this.logger = logger;
    }

    @Override
    public c_2 getLogger() {
        // Delegates to the public logger() accessor, so both methods return the same stored
        // instance.
        return logger();
    }
    public c_2 logger() {
        return this.logger;
    }
}
