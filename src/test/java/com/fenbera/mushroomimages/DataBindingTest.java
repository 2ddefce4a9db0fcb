/*
 * Checks the data binding lookup under Robolectric. Each data-bound layout in the app, once
 * inflated and bound, must yield its own binding class, and the two variable ids must translate
 * back to their names. The second test covers the misses: a layout with no binding, a root
 * carrying an unknown layout tag, and ids that have no name.
 */
package com.fenbera.mushroomimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.fenbera.mushroomimages.databinding.ActivityImagePreviewBinding;
import com.fenbera.mushroomimages.databinding.ActivityMainBinding;
import com.fenbera.mushroomimages.databinding.FragmentCoolBinding;
import com.fenbera.mushroomimages.databinding.FragmentFlowerBinding;
import com.fenbera.mushroomimages.databinding.FragmentGodBinding;
import com.fenbera.mushroomimages.databinding.FragmentLoveBinding;
import com.fenbera.mushroomimages.databinding.FragmentNaturalBinding;
import com.fenbera.mushroomimages.databinding.FragmentRomanticBinding;
import com.fenbera.mushroomimages.databinding.LayoutWallpaperImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void eachLayoutBindsToItsBindingClass() {
        // The inflater comes from a set-up AppCompatActivity, so every layout inflates with that
        // activity's context.
        LayoutInflater inflater = Robolectric.setupActivity(AppCompatActivity.class).getLayoutInflater();
        // The two arrays are parallel: layouts[i] must bind to bindings[i], so an entry added to
        // one needs its partner at the same index in the other.
        int[] layouts = {R.layout.activity_image_preview, R.layout.activity_main, R.layout.fragment_cool,
                R.layout.fragment_flower, R.layout.fragment_god, R.layout.fragment_love,
                R.layout.fragment_natural, R.layout.fragment_romantic, R.layout.layout_wallpaper_image};
        Class<?>[] bindings = {ActivityImagePreviewBinding.class, ActivityMainBinding.class, FragmentCoolBinding.class,
                FragmentFlowerBinding.class, FragmentGodBinding.class, FragmentLoveBinding.class,
                FragmentNaturalBinding.class, FragmentRomanticBinding.class, LayoutWallpaperImageBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // bind reads the layout from the root view's tag.
            ViewDataBinding binding = DataBindingUtil.bind(inflater.inflate(layouts[i], null, false));
            // Comparing the exact class catches a lookup that returns the wrong binding, not just
            // a missing one.
            assertEquals(bindings[i], binding.getClass());
        }
        assertEquals("imageResourceId", DataBindingUtil.convertBrIdToString(BR.imageResourceId));
        assertEquals("wallpaperHandler", DataBindingUtil.convertBrIdToString(BR.wallpaperHandler));
    }

    @Test
    public void unknownLayoutsTagsAndIdsGiveNoBinding() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Inflating R.layout.start must still work, but it must return null because no binding
        // class is registered for it.
        assertNull(DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.start, null, false));
        View view = new View(activity);
        // A well-formed layout tag that names no known layout must throw IllegalArgumentException;
        // returning anything at all fails the test.
        view.setTag("layout/unknown_0");
        try {
            DataBindingUtil.bind(view);
            fail("an unknown tag was bound");
        } catch (IllegalArgumentException expected) {
        }
        // Neither id has a name, so both lookups must return null instead of throwing.
        assertNull(DataBindingUtil.convertBrIdToString(3));
        assertNull(DataBindingUtil.convertBrIdToString(-1));
    }
}
