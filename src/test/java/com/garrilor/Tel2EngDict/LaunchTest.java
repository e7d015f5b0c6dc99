/*
 * Starts the app the way the home screen does. The test resolves the single launcher activity from
 * the manifest, builds it with the launcher intent and waits for its progress dialog to close. It
 * then checks that no toast appeared, that the dictionary file exists, and that the title, the
 * hint and a laid-out 15-row list are shown.
 */
package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilor.CommonLib.Encoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Starts the app as the launcher does: `mvn -B test -Dtest=LaunchTest`. */
public class LaunchTest extends ScreenTest {
    @Test
    public void launcherOpensTheMainScreenAndTheDictionary() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one activity in this package must answer MAIN with the LAUNCHER category.
        assertEquals(1, found.size());
        // Loading the class by its resolved name makes the test follow whatever the manifest
        // declares, instead of naming Tel2EngDictActivity directly.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity app = Robolectric.buildActivity(launcher, main).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitUntil(() -> !progress.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(new File(Utility.getDictFile(app)).isFile());

        TextView title = app.findViewById(R.id.dialog_title);
        assertEquals(Encoder.ConvertToASCII(" తెలుగు ఇంగ్లీషు నిఘంటువు"), title.getText().toString());
        EditText field = app.findViewById(R.id.editText);
        assertEquals(Encoder.ConvertToASCII("శోధన ఇక్కడ టైప్ చేయండి."), field.getHint().toString());
        ListView list = app.findViewById(R.id.listView1);
        assertEquals(15, list.getAdapter().getCount());
        // A positive height and at least one child show the list was measured and laid out, not
        // just given an adapter.
        assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);
    }
}
