/*
 * Walks every field of R.layout, turns each layout name into its data-binding class name, and
 * inflates every layout that has such a class through DataBindingUtil to check that the binding
 * returned is an instance of it. Failures are collected rather than thrown, so one run reports
 * every broken layout, and a lower bound on the bound count keeps the test from passing when no
 * class resolves.
 */
package com.ixtedex.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixtedex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Every layout that has a generated binding class inflates through DataBindingUtil into that class. */
    @Test
    public void everyLayoutMeetsItsBindingClass() throws Exception {
        // Wrapping the application in AppTheme lets layouts that refer to theme attributes resolve
        // them as they would in an activity.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // Each underscore-separated part is capitalised and joined, so activity_main_v2
            // becomes ActivityMainV2 and is looked up as ActivityMainV2Binding; empty parts from
            // doubled underscores are skipped.
            for (String part : field.getName().split("_")) {
                if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("com.ixtedex.app.databinding." + name + "Binding");
            } catch (ClassNotFoundException e) {
                // A layout with no generated class is simply not checked.
                continue; // plain layouts (item_map_point, activity_edit_sex)
            }
            try {
                // The new FrameLayout supplies layout params for the root, while false keeps the
                // inflated view unattached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
                if (!bindingClass.isInstance(binding)) {
                    failures.add(field.getName() + " gave " + binding);
                } else {
                    bound++;
                }
            } catch (RuntimeException e) {
                // An inflation error is recorded under the layout's name, and the loop goes on to
                // the rest.
                failures.add(field.getName() + ": " + e);
            }
        }
        // The failure list is the assertion message, so a failing run names each layout and its
        // error.
        assertEquals(failures.toString(), 0, failures.size());
        // Requires at least 100 layouts to have inflated into their classes, so a naming mismatch
        // that skips them all cannot pass unnoticed.
        assertTrue(bound >= 100);
    }
}
