package co.syvitro.android.wind.f2g.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_Material3_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (SparseIntArray lookup : new SparseIntArray[] {
                co.syvitro.android.wind.f2g.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP,
                co.syvitro.countdownview.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP}) {
            for (int i = 0; i < lookup.size(); i++) {
                int layoutId = lookup.keyAt(i);
                String name = context.getResources().getResourceEntryName(layoutId);
                try {
                    // The countdown layouts are <merge> layouts and need a parent to attach to.
                    boolean merge = name.startsWith("v_countdown");
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId,
                            new FrameLayout(context), merge);
                    if (binding == null) {
                        failures.add(name + ": no binding");
                        continue;
                    }
                    binding.executePendingBindings();
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            boolean held = View.class.isAssignableFrom(f.getType())
                                    || ViewDataBinding.class.isAssignableFrom(f.getType());
                            if (held && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                                f.setAccessible(true);
                                if (f.get(binding) == null) {
                                    failures.add(name + ": " + f.getName() + " missing");
                                }
                            }
                        }
                    }
                    checked++;
                } catch (Throwable e) {
                    failures.add(name + ": " + e);
                }
            }
        }
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(checked == 100);
    }
}
