/*
 * Single-method interface whose getLogger returns a c_2 value.
 */
package app.logging;

import ch.qos.logback.classic.c_2;

public interface LoggerProvider {
    c_2 getLogger();
}
