/*
 * Checks every layout resource under Robolectric. Each layout with a generated view-binding class
 * is inflated through that class, which also looks up the bound views; the rest go through
 * LayoutInflater directly. Failures are collected rather than thrown, so the single assertion at
 * the end reports all of them.
 */
package com.melrevik.mjtt_an_pro.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melrevik.mjtt_an_pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates under the app's theme, and each view-binding class finds all its views in it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; a wrong directory gives null names and fails the check below.
        File dir = new File("src/main/java/com/melrevik/mjtt_an_pro/databinding");
        String[] names = dir.list();
        assertTrue(names != null && names.length > 400);
        for (String name : names) {
            Class<?> binding = Class.forName("com.melrevik.mjtt_an_pro.databinding." + name.replace(".java", ""));
            try {
                try {
                    // Bindings of ordinary layouts have a one-argument inflate, while bindings of
                    // merge-rooted layouts only have inflate(inflater, parent), so that form is
                    // tried next with a throwaway FrameLayout as the parent.
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeLayout) {
                    binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                // The reflective call wraps any inflate or bind error, so the cause is what gets
                // recorded.
                failed.add(name + ": " + e.getCause());
            }
        }
        // layouts that no binding class names: the views the code looks up by id, so they must inflate
        for (String file : new File("src/main/res/layout").list()) {
            String layout = file.replace(".xml", "");
            StringBuilder binding = new StringBuilder();
            // Rebuilds the binding class name from the file name, so item_city.xml gives ItemCity,
            // which is checked as ItemCityBinding.java.
            for (String part : layout.split("_")) {
                binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            if (new File(dir, binding + "Binding.java").exists()) continue;
            try {
                // The resource id is read from the R.layout field of the same name; the parent
                // only supplies layout params, because attachToRoot is false.
                inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(file + ": " + e);
            }
        }
        assertTrue(failed.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
