package app.di

import android.content.Context
import androidx.room.Room
import com.meltatra.longtunman.room.BditRoomDatabase

/**
 * The app's one Room database.
 */
object DatabaseModule {
    fun provideDatabase(context: Context): BditRoomDatabase =
        Room.databaseBuilder(context, BditRoomDatabase::class.java, "bdit_room_database").build()
}
