/*
 * Statement interface that extends binding with execution methods returning nothing, a count, or a
 * long.
 */
package app.db;

public interface SqliteCompiledStatement extends SqliteStatement {

    int executeUpdateDelete();

    void execute();

    long executeInsert();

}
