/*
 * Hands out one Room database per process, built lazily from the application context under
 * double-checked locking on the volatile field. It allows queries on the main thread, and on a
 * schema version mismatch it drops and recreates the tables, losing their rows.
 */
package com.garlenia.fakeinsta.db;

import android.content.Context;

import android.arch.persistence.room.RoomDatabase;
import unnamed.ChatDao;
import android.arch.persistence.room.Room;

public abstract class InstaDatabase extends RoomDatabase {
    private static volatile InstaDatabase instance;

    public static InstaDatabase getInstance(Context context){
        if (instance == null) {
            // synchronized is used to make it thread safe
            synchronized (InstaDatabase.class) {
                if (instance == null) {

                            instance = Room.databaseBuilder(context.getApplicationContext(),InstaDatabase.class, "database")
                                    .allowMainThreadQueries()
                                    .fallbackToDestructiveMigration()
                                    .build();

                }
            }
        }
        return instance;
    }

    public abstract ChatDao getInstaDao();
}
