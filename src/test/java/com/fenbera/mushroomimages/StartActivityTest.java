/*
 * Robolectric tests of the start screen: its ad request online but not offline, one shared
 * blinking animation on nine markers, the start button's storage-permission gate and the store
 * links. Each test builds a fresh StartActivity and reads what it launched from the shadow's queue
 * of started intents, which getNextStartedActivity empties one at a time.
 */
package com.fenbera.mushroomimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.animation.Animation;

import com.fenbera.mushroomimages.activities.MainActivity;
import com.fenbera.mushroomimages.activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Tests mask the intent's flags with these, so other flags may also be set, but all three must
     * be.
     */
    private static final int MARKET_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    @Test
    public void startScreenRequestsItsAdAndBlinksItsMarkers() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertTrue(Ads.requested("NativeExpressAdView"));
        Animation blink = activity.findViewById(R.id.ne1).getAnimation();
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        int[] markers = {R.id.ne2, R.id.ne3, R.id.ne4, R.id.ne5, R.id.ne6, R.id.ne7, R.id.ne8, R.id.ne9};
        for (int marker : markers) {
            // Identity, not equality: all nine markers must share the one Animation object found
            // on ne1.
            assertTrue(blink == activity.findViewById(marker).getAnimation());
        }
    }

    @Test
    public void offlineStartScreenRequestsNoAd() {
        // Set on the application's manager before the activity is built, so the activity sees no
        // network from its first lifecycle call.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.setupActivity(StartActivity.class);
        assertFalse(Ads.requested("NativeExpressAdView"));
    }

    @Test
    public void startAsksForStorageWhenNeitherPermissionIsGranted() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Robolectric denies every permission until one is granted, so this click finds neither
        // storage permission.
        activity.findViewById(R.id.start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The framework records the permission request as a started activity with this action; the
        // null on the next poll proves the main screen was not opened as well.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startOpensMainScreenWhenOnePermissionIsGranted() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Granting only the read permission must be enough to get past the gate.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.fenbera.mushroomimages", intent.getDataString());
        assertEquals(MARKET_FLAGS, intent.getFlags() & MARKET_FLAGS);
    }

    @Test
    public void eachStoreLinkOpensItsOwnMarketPage() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        int[] links = {R.id.ad1, R.id.ad2, R.id.ad3, R.id.ad4, R.id.ad5, R.id.ad6, R.id.ad7, R.id.ad8, R.id.ad9};
        Set<String> pages = new HashSet<>();
        for (int link : links) {
            activity.findViewById(link).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertTrue(intent.getDataString().startsWith("market://details?id="));
            assertEquals(MARKET_FLAGS, intent.getFlags() & MARKET_FLAGS);
            pages.add(intent.getDataString());
        }
        // Nine distinct URIs are required; a link that repeated another's page would shrink the
        // set.
        assertEquals(links.length, pages.size());
    }
}
