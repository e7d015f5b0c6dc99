package com.garrilor.Tel2EngDict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garrilor.CommonLib.Encoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.garrilor.Tel2EngDict");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        Class<?> cls = Class.forName(found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), main).setup().get();
        TextView title = activity.findViewById(R.id.dialog_title);
        assertEquals(Encoder.ConvertToASCII(" తెలుగు ఇంగ్లీషు నిఘంటువు"), title.getText().toString());
        ListView list = activity.findViewById(R.id.listView1);
        assertEquals(15, list.getAdapter().getCount());
    }
}
