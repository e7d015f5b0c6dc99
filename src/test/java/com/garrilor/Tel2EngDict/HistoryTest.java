/*
 * Checks the history screen. Two lookups are listed newest first with a minutes-ago label and
 * reopen their meaning when tapped. With no lookups, the empty view and the banner are shown.
 * HistoryDBHelper keeps only the newest 200 rows.
 */
package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;
import com.garrilor.Tel2EngDict.db.History;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HistoryTest extends ScreenTest {

    private HistoryActivity openHistory() {
        shadowOf(activity).clickMenuItem(R.id.history);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    @Test
    public void lookupsAreListedNewestFirstWithTheirMeaning() throws Exception {
        startMain();
        tapWord("ఆవు");
        ShadowDialog.getLatestDialog().dismiss();
        Thread.sleep(2); // history rows are keyed by the lookup's time
        tapWord("ఇల్లు");
        ShadowDialog.getLatestDialog().dismiss();

        HistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.historylist);
        assertEquals(2, list.getCount());
        TextView newest = row(list, 0).findViewById(R.id.history_word);
        assertEquals(Encoder.ConvertToASCII(" ఇల్లు"), newest.getText().toString());
        TextView oldestTime = row(list, 1).findViewById(R.id.history_time);
        // A lookup made moments earlier is labelled 0 min. ago.
        assertEquals("0 min. ago", oldestTime.getText().toString());

        // Position 1 is the older lookup, so the dialog must show the meaning of ఆవు.
        list.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("n.cow.\n1. A domestic animal kept for its milk.\n2. Cattle.\n",
                ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void noLookupsShowsTheEmptyView() {
        startMain();
        HistoryActivity history = openHistory();
        assertEquals(View.VISIBLE, history.findViewById(android.R.id.empty).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.adView_history).getVisibility());
    }

    @Test
    public void onlyTheNewest200AreKept() {
        startMain();
        HistoryDBHelper helper = new HistoryDBHelper(activity, true);
        // Times 1 to 201 insert 201 rows, one more than the limit.
        for (long time = 1; time <= 201; time++) {
            helper.insert(new History(time, "w" + time, ""));
        }
        List<History> kept = helper.getHistoryList();
        assertEquals(200, kept.size());
        // The list comes back newest first. Index 0 holds time 201 and index 199 holds time 2, so
        // the oldest row, time 1, was dropped.
        assertEquals(201L, (long) kept.get(0).getTime());
        assertEquals(2L, (long) kept.get(199).getTime());
    }
}
