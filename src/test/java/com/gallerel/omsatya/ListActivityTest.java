/*
 * Robolectric helpers and tests for the entry list. start sets up an activity and idles the main
 * looper, so its async load has delivered before any assert runs. follow takes the intent the last
 * tap started, checks its target and starts it, and tapRow and openCategory chain these steps from
 * MainActivity. The tests check entry order, rendering and animation, an empty category, and
 * per-row copy and share; DisplayActivityTest reuses the helpers.
 */
package com.gallerel.omsatya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // doInBackground runs at once on this thread; onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup runs create, start and resume. The executor override also covers any later loads
        // in the same test unless it is replaced.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts what the last tap started, checking that it is the given screen. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static <T extends Activity> T tapRow(Activity activity, int row, Class<T> type) {
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, row, row);
        return follow(type);
    }

    static ListActivity openCategory(int row) {
        return tapRow(start(MainActivity.class, null), row, ListActivity.class);
    }

    static View row(ListActivity list, int position) {
        ListView listView = list.findViewById(R.id.listView);
        // Builds a fresh row with no view to reuse, so rows need not be laid out on screen.
        return listView.getAdapter().getView(position, null, listView);
    }

    static void assertUpArrowGoesBack(AppCompatActivity activity) {
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.onSupportNavigateUp();
        // Up is expected to finish this activity rather than leave it running.
        assertTrue(activity.isFinishing());
    }

    static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard has no primary clip, so this fails the test with an exception.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of the ACTION_SEND that the last "Share via" chooser offered. */
    static String sharedText() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The ACTION_SEND is wrapped inside the chooser instead of being started itself.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void categoryListsItsEntriesInOrderRenderedAndScalingIn() {
        ListActivity list = openCategory(0);
        assertEquals("Aarti", list.getSupportActionBar().getTitle());
        // Rows show line breaks where the stored text has <br>, as the raw copies in the tests
        // below show.
        String[] shown = {"Om Jai Jagdish Hare\nSwami Jai Jagdish Hare",
                "Jai Ganesh Jai Ganesh\nJai Ganesh Deva", "Aarti Kunj Bihari Ki"};
        assertEquals(shown.length, ((ListView) list.findViewById(R.id.listView)).getCount());
        for (int i = 0; i < shown.length; i++) {
            View row = row(list, i);
            assertEquals(shown[i], ((TextView) row.findViewById(R.id.title_type1)).getText().toString());
            // Each row gets its ScaleAnimation when the adapter builds it.
            assertTrue(row.getAnimation() instanceof ScaleAnimation);
        }
        assertUpArrowGoesBack(list);
    }

    @Test
    public void categoryWithNoRowsListsNothing() {
        // With ListActivity's +1, sname 9 asks for cat_id 10, which has no entries; the list must
        // still get an adapter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class)
                .putExtra("sname", 9).putExtra("statusname", "None");
        ListView listView = start(ListActivity.class, intent).findViewById(R.id.listView);
        assertNotNull(listView.getAdapter());
        assertEquals(0, listView.getCount());
    }

    @Test
    public void rowCopyPutsItsRawEntryOnTheClipboard() {
        row(openCategory(0), 1).findViewById(R.id.copy1).performClick();
        // Copy takes the stored text with its <br> markup, unlike the rendered row, and the toast
        // text keeps its trailing space.
        assertEquals("Jai Ganesh Jai Ganesh<br>Jai Ganesh Deva", clipboardText());
        assertEquals("copied ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowShareSendsItsRawEntry() {
        row(openCategory(1), 2).findViewById(R.id.share1).performClick();
        // Share, like copy, sends the raw stored entry.
        assertEquals("Om Namo Narayanaya<br>Om Namo Bhagavate Vasudevaya", sharedText());
    }
}
