package com.garlenia.fakeinsta;

import com.bumptech.glide.Glide;
import com.garlenia.fakeinsta.db.InstaDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Runs each test on a fresh App under Robolectric. Robolectric keeps loaded classes between tests, so the
 * database and Glide singletons of one test are dropped after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void resetSingletons() throws Exception {
        Field instance = InstaDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        InstaDatabase database = (InstaDatabase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
        Glide.tearDown();
    }

    protected static InstaDatabase database() {
        return InstaDatabase.getInstance(App.getAppContext());
    }
}
