/*
 * Builds the credits page and lets the main looper run two seconds before reading the dev and QA
 * team name texts.
 */
package com.mibevex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.mibevex.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The credits page shows the team names once its logo animation has played.
 */
@RunWith(RobolectricTestRunner.class)
public class EsterEggActivityTest {

    @Test
    public void showsTheCreditsAfterTheLogo() {
        EsterEggActivity activity = Robolectric.buildActivity(EsterEggActivity.class).setup().get();
        // Runs the logo animation's delayed steps; the names are read only after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Dev team names", ((TextView) activity.findViewById(R.id.devTeamName)).getText().toString());
        assertEquals("Qa team names", ((TextView) activity.findViewById(R.id.qaTeamName)).getText().toString());
    }
}
