/*
 * Shows a sample page where each TextView in activity_fonts gets one TextHelper text style, so
 * every style can be compared on screen.
 */
package com.mibevex.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mibevex.R;
import com.mibevex.utils.TextHelper;

public class FontsActivity extends BaseActivity
{

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_fonts;
    }

    @Override
    protected int getActivityTitleResId()
    {
        return R.string.title_activity_fonts;
    }

    @Override
    protected int getMenuLayoutResId()
    {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each helper styles the one view with the matching id, so the layout ids and these calls
        // must stay paired.
        TextHelper.setLargeHeading((TextView) findViewById(R.id.largeheading));
        TextHelper.setMediumHeading((TextView) findViewById(R.id.mediumheading));
        TextHelper.setSmallHeading((TextView) findViewById(R.id.smallheading));
        TextHelper.setExplantionText((TextView) findViewById(R.id.explanationText));
        TextHelper.setPrimaryText((TextView) findViewById(R.id.primaryText));
        TextHelper.setOrderedList((TextView) findViewById(R.id.orderList));
        TextHelper.setUnOrderedList((TextView) findViewById(R.id.unorderList));
        TextHelper.setLinkText((TextView) findViewById(R.id.linkText));
        TextHelper.setBoldBody((TextView) findViewById(R.id.boldbodyText));
        TextHelper.setItalicsBody((TextView) findViewById(R.id.italicsbodyText));
        // Secondary text is the one style applied with an explicit Style argument, here
        // Style.SECONDARY, rather than through a dedicated setter.
        TextView secondaryText = (TextView) findViewById(R.id.secondaryText);
        TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, secondaryText);

    }
}
