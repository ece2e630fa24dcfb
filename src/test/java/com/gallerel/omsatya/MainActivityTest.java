/*
 * Launches whatever the manifest marks as the launcher activity. It then checks that the screen
 * lists three categories and renders row 1 as Mantra. Finally it checks that a tap starts
 * ListActivity with that row's index and name.
 */
package com.gallerel.omsatya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsCategoriesAndTapOpensListActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The activity is resolved from the manifest rather than named, so the cast below fails if
        // the launcher is not MainActivity.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(context, info.activityInfo.name);
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        ListView listView = main.findViewById(R.id.listView);
        assertEquals(3, listView.getCount());
        // The adapter's row view is itself a TextView.
        TextView row = (TextView) listView.getAdapter().getView(1, null, listView);
        assertEquals("Mantra", row.getText().toString());

        listView.performItemClick(row, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(1, next.getIntExtra("sname", -1));
        assertEquals("Mantra", next.getStringExtra("statusname"));
    }
}
