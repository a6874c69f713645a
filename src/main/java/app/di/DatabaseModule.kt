package app.di

import android.content.Context
import androidx.room.Room
import com.meltatra.longtunman.room.BditRoomDatabase

/**
 * The app's one Room database. Its users query it on the thread they run on, the main thread among them (the
 * upload managers' main-thread callbacks, the upload coordinator as it starts and on sign-out), so Room lets them.
 */
object DatabaseModule {
    fun provideDatabase(context: Context): BditRoomDatabase =
        Room.databaseBuilder(context, BditRoomDatabase::class.java, "bdit_room_database").allowMainThreadQueries().build()
}
