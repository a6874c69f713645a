/*
 * Abstract subclass of RoomBase that adds no members of its own.
 */
package app.database.base;

import app.base4.RoomBase;

abstract public class BaseRoomDatabase extends RoomBase {
}
