package com.mibevex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void compiledIdsAreTheIdsOfAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(AppResources.string.app_name, R.string.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(AppResources.string.app_name));
        assertEquals(context.getString(R.string.app_name), context.getString(AppResources.string.app_name));
    }
}
