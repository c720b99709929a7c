package com.zz.studyroom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The round check box that the plan, task and login screens read: a tap flips it and reports the new state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmoothCheckBoxTest {

    @Test
    public void tapTogglesAndTellsListenerTheNewState() {
        SmoothCheckBox box = new SmoothCheckBox(RuntimeEnvironment.getApplication());
        List<Boolean> heard = new ArrayList<>();
        box.setOnCheckedChangeListener((checkBox, checked) -> heard.add(checked));

        box.performClick();
        assertTrue(box.checked);
        box.performClick();
        assertFalse(box.checked);
        assertEquals(Arrays.asList(true, false), heard);
    }
}
