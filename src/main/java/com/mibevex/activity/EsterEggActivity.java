/*
 * Plays the R.anim.ester animation on the app logo, and credits are revealed only when it ends. At
 * that point the container is made visible, and the three team headings share one shake animation.
 * The three team-name views get their text from DynamicResourceUtils and share one horizontal
 * slide.
 */
package com.mibevex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mibevex.R;
import com.mibevex.utils.DynamicResourceUtils;

public class EsterEggActivity extends BaseActivity
{
    /**
     * Made visible only in onAnimationEnd, once the logo animation has finished.
     */
    private RelativeLayout container;
    private ImageView logo;
    private TextView designTeamHeading;
    private TextView designTeamName;
    private TextView devTeamHeading;
    private TextView devTeamName;
    private TextView qaTeamHeading;
    private TextView qaTeamName;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_ester_egg;
    }

    @Override
    protected int getActivityTitleResId()
    {
        return R.string.title_activity_ester_egg;
    }

    @Override
    protected int getMenuLayoutResId()
    {
        return R.menu.menu_ester_egg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        container = (RelativeLayout) findViewById(R.id.container);
        logo = (ImageView) findViewById(R.id.appLogo);
        designTeamHeading = (TextView) findViewById(R.id.designTeamHeading);
        designTeamName = (TextView) findViewById(R.id.designTeamName);
        devTeamHeading = (TextView) findViewById(R.id.devTeamHeading);
        devTeamName = (TextView) findViewById(R.id.devTeamName);
        qaTeamHeading = (TextView) findViewById(R.id.qaTeamHeading);
        qaTeamName = (TextView) findViewById(R.id.qaTeamName);
        final Animation ester = AnimationUtils.loadAnimation(this, R.anim.ester);
        logo.startAnimation(ester);
        // Everything after the logo animation is driven from this listener, and onAnimationEnd is
        // the only callback that does any work.
        ester.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                container.setVisibility(View.VISIBLE);

                // A single shake instance is set on all three headings, so they share its timing
                // and move in step.
                Animation shake = AnimationUtils.loadAnimation(EsterEggActivity.this, R.anim.shake);
                designTeamHeading.setAnimation(shake);
                devTeamHeading.setAnimation(shake);
                qaTeamHeading.setAnimation(shake);

                designTeamName.getLayoutParams();
                getResources().getDisplayMetrics();

                // Slides from 400 px right of the view's place to 100 px left of it, which is 500
                // px over 10000 ms, or about 50 px per second. Both y deltas are 0, so the motion
                // stays level.
                Animation trasnlate = new TranslateAnimation(400.0f, -100.0f, 0.0f, 0.0f);
                trasnlate.setDuration(10000);
                trasnlate.setRepeatMode(-1);
                // A repeat count of 0 means the slide plays once and does not loop.
                trasnlate.setRepeatCount(0);

                // Each name view gets its text before the slide is attached. All three share the
                // one trasnlate instance, so the names travel together.
                designTeamName.setText(DynamicResourceUtils.getString(getResources(), R.string.design_team_names));
                designTeamName.setAnimation(trasnlate);
                designTeamName.setSelected(true);

                devTeamName.setText(DynamicResourceUtils.getString(getResources(), R.string.dev_team_names));
                devTeamName.setAnimation(trasnlate);
                devTeamName.setSelected(true);

                qaTeamName.setText(DynamicResourceUtils.getString(getResources(), R.string.qa_team_names));
                qaTeamName.setAnimation(trasnlate);
                qaTeamName.setSelected(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

}
