/*
 * Robolectric tests of the main screen's tabs and back button and of the six category fragments,
 * each hosted alone by showGrid in a bare AppCompatActivity. The grids get their rows from the
 * database stub, which answers a listener only when the main looper runs, so a test hooks its
 * observers first and then idles the looper. firstCell must lay a grid out before any cell exists
 * to inspect or click. The firebase.database system property is JVM-wide and read on every fetch,
 * so the test that changes it clears it in a finally block.
 */
package com.fenbera.mushroomimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbera.mushroomimages.activities.ImagePreviewActivity;
import com.fenbera.mushroomimages.activities.MainActivity;
import com.fenbera.mushroomimages.fragments.CoolFragment;
import com.fenbera.mushroomimages.fragments.FlowerFragment;
import com.fenbera.mushroomimages.fragments.GodFragment;
import com.fenbera.mushroomimages.fragments.LoveFragment;
import com.fenbera.mushroomimages.fragments.NaturalFragment;
import com.fenbera.mushroomimages.fragments.RomanticFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen and the category grids, fed from stubs/database.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsThreeTabs() {
        // setupActivity drives the activity through create, start and resume, so the action bar,
        // pager and fragments exist by the time they are read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.getSupportActionBar());
        ViewPager pager = activity.findViewById(R.id.activity_main_container);
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"Mushroom", "Rain", "Nature"};
        Class<?>[] fragments = {LoveFragment.class, NaturalFragment.class, RomanticFragment.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            // Assumes the fragment manager lists the pager's fragments in page order, so index i
            // pairs with the title at i.
            assertEquals(fragments[i], activity.getSupportFragmentManager().getFragments().get(i).getClass());
        }
    }

    @Test
    public void backClosesTheMainScreenAndRequestsAnInterstitial() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Back must both finish the activity and start an interstitial request; the ads stub never
        // loads one, so nothing is shown.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(Ads.requested("InterstitialAd"));
    }

    @Test
    public void eachCategoryGridShowsItsNode() throws Exception {
        Fragment[] fragments = allGrids();
        for (int i = 0; i < fragments.length; i++) {
            RecyclerView grid = showGrid(fragments[i]);
            // Registered before idling because the stub delivers its answer on the looper; an
            // observer added after the answer would miss the change.
            boolean[] redrawn = watchRedraws(grid);
            // Runs the answer that Query posted when the fragment added its listener; until then
            // the adapter holds nothing.
            shadowOf(Looper.getMainLooper()).idle();
            // stubs/database.json gives each node one child more than the one before.
            assertEquals(i + 1, grid.getAdapter().getItemCount());
            // onChanged fires for notifyDataSetChanged and not for item-range notifications, so
            // this checks that the adapter redrew as a whole.
            assertTrue(redrawn[0]);
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // Rebinding without a frame in between catches the cell's slide-in before it ends.
            grid.getAdapter().notifyDataSetChanged();
            ImageView cell = firstCell(grid);
            assertNotNull(cell.getAnimation());
            Idle.untilImageWidth(cell, 160);
        }
    }

    @Test
    public void aGridWhoseViewIsGoneStopsListening() {
        Fragment[] fragments = allGrids();
        for (Fragment fragment : fragments) {
            RecyclerView grid = showGrid(fragment);
            boolean[] redrawn = watchRedraws(grid);
            // The fragment goes before the looper runs, so the posted answer finds its listener
            // gone only if the fragment's teardown unregistered it; Query's answer then returns
            // without reading, leaving 0 items and no redraw.
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, grid.getAdapter().getItemCount());
            assertFalse(redrawn[0]);
        }
    }

    @Test
    public void aCellOpensItsPreviewOnlyOnline() {
        RecyclerView grid = showGrid(new LoveFragment());
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity host = (AppCompatActivity) grid.getContext();
        firstCell(grid).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check after the second
        // click sees only what that click started.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("android.resource://com.fenbera.mushroomimages/drawable/start", intent.getStringExtra("image_url"));

        // With no active network the second click must start nothing and show the toast instead.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        firstCell(grid).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("Please On Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadableDatabaseLeavesTheGridEmpty() {
        // read() then fails with an IOException, so Query's answer calls onCancelled rather than
        // delivering children, and the grid keeps 0 items.
        System.setProperty("firebase.database", "missing.json");
        try {
            RecyclerView grid = showGrid(new GodFragment());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, grid.getAdapter().getItemCount());
        } finally {
            System.clearProperty("firebase.database");
        }
    }

    private static Fragment[] allGrids() {
        // The order matters: eachCategoryGridShowsItsNode expects the grid at index i to hold i +
        // 1 items, from 1 for LoveFragment to 6 for GodFragment.
        return new Fragment[] {new LoveFragment(), new NaturalFragment(), new RomanticFragment(),
                new CoolFragment(), new FlowerFragment(), new GodFragment()};
    }

    /**
     * Its one flag turns true when the grid is redrawn as a whole.
     */
    private static boolean[] watchRedraws(RecyclerView grid) {
        // A one-element array, because the anonymous observer can only capture an effectively
        // final local but may still change its element.
        final boolean[] redrawn = {false};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        return redrawn;
    }

    private static RecyclerView showGrid(Fragment fragment) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // read; a plain commit would leave it null here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Expects the RecyclerView to be the first child of the fragment's root layout.
        return (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    private static ImageView firstCell(RecyclerView grid) {
        // Until measured and laid out the grid has no child views, so getChildAt(0) would be null;
        // 480 pixels across the three spans gives 160-pixel columns, the width the category test
        // waits for.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid.getChildAt(0).findViewById(R.id.layout_image_view);
    }
}
