/*
 * Robolectric tests for DisplayActivity, reached as a user would reach it: openEntry starts the
 * category list, taps a category, then taps an entry row, each time starting the activity that tap
 * launched, so the extras passed between screens are the real ones. The tests check the entry and
 * its counter, paging, which side the entry slides in from, copy, share, the home button and the
 * ad request.
 */
package com.gallerel.omsatya;

import static com.gallerel.omsatya.ListActivityTest.clipboardText;
import static com.gallerel.omsatya.ListActivityTest.follow;
import static com.gallerel.omsatya.ListActivityTest.openCategory;
import static com.gallerel.omsatya.ListActivityTest.sharedText;
import static com.gallerel.omsatya.ListActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    /**
     * Both indices are zero-based: openEntry(2, 1) opens the second entry of the third category.
     */
    static DisplayActivity openEntry(int category, int row) {
        return tapRow(openCategory(category), row, DisplayActivity.class);
    }

    static void tap(DisplayActivity display, int id) {
        display.findViewById(id).performClick();
    }

    /**
     * textView1 holds the entry text and textView3 the counter, and both are compared as exact
     * strings.
     */
    static void assertShown(DisplayActivity display, String entry, String counter) {
        assertEquals(entry, ((TextView) display.findViewById(R.id.textView1)).getText().toString());
        assertEquals(counter, ((TextView) display.findViewById(R.id.textView3)).getText().toString());
    }

    /** Where the entry's last animation starts it, across a 100 px wide view. */
    static float animationStartX(DisplayActivity display) {
        Animation animation = display.findViewById(R.id.textView1).getAnimation();
        // The width and the parent width are both 100, so a translation set relative to either one
        // resolves to pixels out of 100.
        animation.initialize(100, 10, 100, 10);
        Transformation transformation = new Transformation();
        animation.getTransformation(0, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // This is the x translation of the first frame: 100 means the entry enters from the right
        // edge, and -100 means it enters from the left.
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void rowOpensThatEntryWithCounterAndTitle() {
        DisplayActivity display = openEntry(2, 1);
        assertShown(display, "Hare Krishna Hare Krishna\nKrishna Krishna Hare Hare", "1/3");
        assertEquals("Bhajan", display.getSupportActionBar().getTitle());
        ListActivityTest.assertUpArrowGoesBack(display);
    }

    @Test
    public void nextAndBackPageWithTheCounter() {
        DisplayActivity display = openEntry(0, 1);
        tap(display, R.id.next1);
        assertShown(display, "Aarti Kunj Bihari Ki", "2/3");
        assertEquals(100, animationStartX(display), 0.01);
        tap(display, R.id.next1);
        // Counter trace: row 1 shows 1/3 and next gives 2/3. Next on the last entry wraps to the
        // first, which shows 0/3, so the counter is the zero-based position over the count.
        assertShown(display, "Om Jai Jagdish Hare\nSwami Jai Jagdish Hare", "0/3");
        tap(display, R.id.back1);
        // Back on the first entry does not wrap, so the counter stays at 0/3.
        assertShown(display, "Om Jai Jagdish Hare\nSwami Jai Jagdish Hare", "0/3");
        tap(display, R.id.next1);
        tap(display, R.id.back1);
        assertShown(display, "Om Jai Jagdish Hare\nSwami Jai Jagdish Hare", "0/3");
        assertEquals(-100, animationStartX(display), 0.01);
    }

    @Test
    public void nextAndBackBeforeTheLoadEndsLeaveTheTappedRow() {
        ((ListView) openCategory(0).findViewById(R.id.listView)).performItemClick(null, 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List<Runnable> loads = new ArrayList<>();
        // Queues the background load instead of running it, so next and back are tapped while no
        // entries are loaded yet.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().get();
        tap(display, R.id.next1);
        tap(display, R.id.back1);
        loads.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The taps made before the load ended have no effect: the tapped row is shown, not a paged
        // one.
        assertShown(display, "Jai Ganesh Jai Ganesh\nJai Ganesh Deva", "1/3");
    }

    @Test
    public void copyAndShareTakeTheEntryShown() {
        DisplayActivity display = openEntry(1, 0);
        // Paging first shows that copy and share follow the entry on screen, not the tapped row.
        tap(display, R.id.next1);
        tap(display, R.id.copy1);
        assertEquals("Om Gan Ganapataye Namah", clipboardText());
        tap(display, R.id.share1);
        assertEquals("Om Gan Ganapataye Namah", sharedText());
    }

    @Test
    public void menuShareSendsTheStoreLinkThenTheEntry() {
        DisplayActivity display = openEntry(1, 0);
        shadowOf(display).clickMenuItem(R.id.action_share);
        assertEquals("Download The App From Below Link:- \nhttps://play.google.com/store/apps/details?id="
                + "com.gallerel.omsatya  \n\nOm Namah Shivaya", sharedText());
    }

    @Test
    public void homeStartsTheCategoryList() {
        tap(openEntry(0, 0), R.id.home1);
        follow(MainActivity.class);
    }

    @Test
    public void adViewGetsAnAdRequest() {
        // The stub AdView keeps the request it is given as its tag, so this proves loadAd was
        // called.
        assertTrue(openEntry(0, 0).findViewById(R.id.adView).getTag() instanceof AdRequest);
    }
}
