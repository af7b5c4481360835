/*
 * Inflates every data-bound layout in the module and checks that each one produces its own
 * generated binding class. Each XML file under the layout resource directory is mapped to a
 * binding class name, files with no such class are skipped, and the rest are inflated through
 * DataBindingUtil with an activity's inflater. Failures are collected rather than thrown, so one
 * run reports every broken layout. The number of layouts that bind must equal a fixed total, so
 * adding or removing a data-bound layout changes this test.
 */
package com.daldalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every data-bound layout inflates through DataBindingUtil into its own Binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // an activity's inflater, as the screens have (a <fragment> tag inflates only there)
        android.app.Activity context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The app theme is applied before the inflater is taken, so theme attributes in layouts
        // resolve against the app's theme instead of the plain activity default.
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // The path is relative to the working directory, so the test has to run from the module
        // root.
        for (File xml : new File("src/main/res/layout").listFiles()) {
            String name = xml.getName().replace(".xml", "");
            Class<?> bindingClass = bindingClassOf(name);
            if (bindingClass == null) continue;
            int id = R.layout.class.getField(name).getInt(null);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                assertNotNull(name, binding);
                // The inflated object's class extends the mapped binding class rather than being
                // that class, so its superclass is what gets compared.
                assertEquals(name, bindingClass, binding.getClass().getSuperclass());
                bound++;
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertEquals(226, bound);
    }

    /**
     * Camel-cases a layout name and tries each package in turn; for example, fragment_home becomes
     * FragmentHomeBinding. It returns the first class found, or null when neither package has one.
     */
    private static Class<?> bindingClassOf(String layout) {
        StringBuilder camel = new StringBuilder();
        for (String part : layout.split("_")) {
            camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : new String[]{"com.daldalor.databinding.", "com.daldalor.fan_engine.databinding."}) {
            try {
                return Class.forName(pkg + camel + "Binding");
            } catch (ClassNotFoundException ignored) {
            }
        }
        return null;
    }
}
