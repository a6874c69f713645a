/*
 * Sends each status that BaseStatusListener prints to standard output.
 */
package app.status;

import java.io.PrintStream;

public class ConsoleStatusListener extends BaseStatusListener {

    @Override
    protected PrintStream getPrintStream() {
        return System.out;
    }
}
