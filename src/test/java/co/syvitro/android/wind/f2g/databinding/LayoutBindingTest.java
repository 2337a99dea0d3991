/*
 * Inflates, under Robolectric, every layout listed in the lookup tables of two generated
 * data-binding mappers and checks the binding each one produces. Each layout goes through
 * DataBindingUtil into a throwaway FrameLayout under a Material3 theme, and its pending bindings
 * are executed. Then every final instance field of type View or ViewDataBinding, declared from the
 * binding's class up to but not including ViewDataBinding, is read by reflection. A null field or
 * any throwable is recorded as a failure rather than stopping the loop, and at the end the failure
 * list must be empty and exactly 100 layouts must have been checked.
 */
package co.syvitro.android.wind.f2g.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout the data-binding mappers know inflates through DataBindingUtil into its binding
 * class, and every view and included binding that class holds was found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // The mappers are found by name, as DataBindingUtil finds them, so this compiles while the
        // binding classes still wait for the views and resources they name.
        assumeTrue("binding classes not in the build yet", present("androidx.databinding.DataBinderMapperImpl"));
        // Wrapping the application context in a Material3 theme gives the inflated views the theme
        // attributes they resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_Material3_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // Counts layouts that got through inflation and the field check without throwing; a layout
        // with fields reported missing still counts here.
        int checked = 0;
        for (String mapper : new String[] {"co.syvitro.android.wind.f2g.DataBinderMapperImpl",
                "co.syvitro.countdownview.DataBinderMapperImpl"}) {
            // INTERNAL_LAYOUT_ID_LOOKUP is a public static field, hence get(null); its keys are
            // the layout resource ids this mapper can bind.
            SparseIntArray lookup = (SparseIntArray) Class.forName(mapper)
                    .getField("INTERNAL_LAYOUT_ID_LOOKUP").get(null);
            for (int i = 0; i < lookup.size(); i++) {
                int layoutId = lookup.keyAt(i);
                // The resource entry name labels each failure and also picks out the merge layouts
                // below.
                String name = context.getResources().getResourceEntryName(layoutId);
                try {
                    // The countdown layouts are <merge> layouts and need a parent to attach to.
                    boolean merge = name.startsWith("v_countdown");
                    // With attachToParent true, a merge layout's children go into the FrameLayout;
                    // other layouts are inflated detached, and the FrameLayout only supplies
                    // layout params.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId,
                            new FrameLayout(context), merge);
                    // A null binding is recorded and the field check is skipped for this layout.
                    if (binding == null) {
                        failures.add(name + ": no binding");
                        continue;
                    }
                    // Runs the binding expressions now, so an exception in one is thrown inside
                    // this try and listed against the layout.
                    binding.executePendingBindings();
                    // Walks from the concrete binding class up through its superclasses and stops
                    // before ViewDataBinding, so fields in both the generated class and its base
                    // are checked.
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            boolean held = View.class.isAssignableFrom(f.getType())
                                    || ViewDataBinding.class.isAssignableFrom(f.getType());
                            // Only final instance fields are checked, which the language requires
                            // to be assigned during construction; static and non-final fields are
                            // skipped.
                            if (held && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                                // Generated fields may be non-public, so access checks are turned
                                // off before the field is read.
                                f.setAccessible(true);
                                if (f.get(binding) == null) {
                                    failures.add(name + ": " + f.getName() + " missing");
                                }
                            }
                        }
                    }
                    checked++;
                } catch (Throwable e) {
                    // Catching Throwable also catches Errors, so one broken layout is listed and
                    // the loop goes on to the rest.
                    failures.add(name + ": " + e);
                }
            }
        }
        // The message gives the failure count, then each failure on its own line.
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
        // The expected layout count is fixed, so adding or removing a mapped layout makes this
        // assertion fail.
        assertTrue(checked == 100);
    }

    /**
     * Reports whether the class loads; only ClassNotFoundException is caught, so any other loading
     * error propagates.
     */
    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
