package com.mibevex.activity;

import androidx.fragment.app.Fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.R;
import com.mibevex.fragments.InsightsDisplayFragment;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the insights card on the Scores tab opens a score factor's measures for its bureau. */
@RunWith(RobolectricTestRunner.class)
public class InsightsDetailsActivityTest {

    @Before
    public void backend() throws Exception {
        AppDriver.backend();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void paymentHistoryCardOpensItsMeasures() {
        Dashboard dashboard = AppDriver.dashboard().get();
        ScorePageFragment scores = AppDriver.tab(dashboard, ScorePageFragment.class);
        Fragment[] card = new Fragment[1];
        assertTrue(AppDriver.waitFor(() -> (card[0] = scores.getChildFragmentManager()
                .findFragmentById(R.id.insightsHolder)) instanceof InsightsDisplayFragment
                && card[0].getView() != null, AppDriver.TIMEOUT_MS));
        RecyclerView insights = card[0].getView().findViewById(R.id.insightsList);
        assertEquals(8, insights.getAdapter().getItemCount());

        AppDriver.lastStartedActivity();
        row(insights, 1).itemView.findViewById(R.id.mainContainerChildCard).performClick();
        Intent intent = AppDriver.lastStartedActivity();
        assertEquals(InsightsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("parameterIndex", 0));

        InsightsDetailsActivity details =
                Robolectric.buildActivity(InsightsDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.findViewById(R.id.insightDetailsList);
        // Dividers, header and footnote around the two payment-history measures of the report.
        assertEquals(7, list.getAdapter().getItemCount());
        TextView first = row(list, 3).itemView.findViewById(R.id.attrName);
        assertEquals("Late payments 30+ days", first.getText().toString());
        TextView share = row(list, 4).itemView.findViewById(R.id.attrValue);
        assertTrue(share.getText().toString(), share.getText().toString().endsWith("%"));
    }
}
