package com.mibevex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibevex.activity.LoginActivity;
import com.mibevex.testing.AppDriver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;

/**
 * Clickstream events are recorded for the Kinesis delivery stream, and an event that cannot
 * be recorded reaches the error log. (Attribution stays off: the AppsFlyer SDK needs its
 * licence-check module, which no registry here serves.)
 */
@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    public void clickstreamIsRecordedAndItsFailureLogged() throws Exception {
        AppDriver.signIn();

        List<JsonObject> events = new ArrayList<>();
        File records = RuntimeEnvironment.getApplication().getDir("kenisis_records", 0);
        for (File record : records.listFiles()) {
            assertTrue(record.getName(), record.getName().endsWith(".clickstream-to-redshift"));
            events.add(JsonParser.parseString(new String(Files.readAllBytes(record.toPath())))
                    .getAsJsonObject());
        }
        assertFalse(events.isEmpty());
        JsonObject event = events.get(events.size() - 1);
        assertEquals(3, event.get("clientId").getAsInt());
        assertEquals(MibeVexUtils.loadFromPreference("clickstream.visitorId"),
                event.get("visitorId").getAsString());

        // An event that cannot be recorded (its visitor id is unreadable) goes to the error log.
        int logged = Backend.state(AppDriver.USER).getAsJsonArray("errorLog").size();
        MibeVexUtils.saveIntoPreference("clickstream.visitorId", "unreadable");
        Robolectric.buildActivity(LoginActivity.class).setup();
        AppDriver.settle();
        JsonArray log = Backend.state(AppDriver.USER).getAsJsonArray("errorLog");
        assertTrue(log.size() > logged);
        JsonObject error = log.get(logged).getAsJsonObject();
        assertEquals("publishEventTracking", error.get("method_name").getAsString());
        assertEquals("1001", error.get("user_name").getAsString());
        assertTrue(error.get("application_data").getAsString().startsWith("java.lang.NumberFormatException"));
    }
}
