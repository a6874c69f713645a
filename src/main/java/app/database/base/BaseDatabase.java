/*
 * Abstract subclass of CoreDatabase that adds no members of its own.
 */
package app.database.base;

import app.database.core.CoreDatabase;

public abstract class BaseDatabase extends CoreDatabase {

}
