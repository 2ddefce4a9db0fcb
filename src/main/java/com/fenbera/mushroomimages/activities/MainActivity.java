/*
 * Hosts the main screen: a toolbar above three swipeable tabs, each one a fragment, with the tab
 * strip kept in step with the pager. setViewPager fills a local adapter with title and fragment
 * pairs. The adapter's two lists share an index, so position 0 gives both the "Mushroom" title and
 * LoveFragment. Pressing back runs the default handling and then requests an interstitial ad.
 */
package com.fenbera.mushroomimages.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenbera.mushroomimages.R;
import com.fenbera.mushroomimages.databinding.ActivityMainBinding;
import com.fenbera.mushroomimages.fragments.LoveFragment;
import com.fenbera.mushroomimages.fragments.NaturalFragment;
import com.fenbera.mushroomimages.fragments.RomanticFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity

{
    ActivityMainBinding mainBinding;
    /**
     * Replaced with a new ad object by each setAdMobInterstitial call.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding= DataBindingUtil.setContentView(this,R.layout.activity_main);

        // Sets the toolbar
        Toolbar mToolbar = mainBinding.activityMainToolbar;
        setSupportActionBar(mToolbar);
        // Runs after setContentView, because it reaches the pager and tab layout through
        // mainBinding.
        setViewPager();
    }

    private void setViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows call order, and titles come from these strings rather than the
        // fragments, so "Rain" shows NaturalFragment.
        viewPagerAdapter.addFragment("Mushroom",new LoveFragment());
        viewPagerAdapter.addFragment("Rain",new NaturalFragment());
        viewPagerAdapter.addFragment("Nature",new RomanticFragment ());
        // A limit of three pages on each side covers all three tabs, so no fragment is torn down
        // while swiping between them.
        mainBinding.activityMainContainer.setOffscreenPageLimit(3);
        mainBinding.activityMainContainer.setAdapter(viewPagerAdapter);
        // Creates one tab per adapter page, titled from getPageTitle.
        mainBinding.activityMainTabLayout.setupWithViewPager(mainBinding.activityMainContainer);
    }

    /**
     * Two parallel lists. addFragment appends to both, so getItem and getPageTitle stay in range
     * for every position below getCount.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Fragment> fragmentList= new ArrayList<>();
        ArrayList<String> fragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm); }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    @Override
    public int getCount() {
            return fragmentList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitleList.get(position);
        }
        void addFragment(String title, Fragment fragment) {
            fragmentList.add(fragment);
            fragmentTitleList.add(title); } }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Requested after the default back handling, and shown only if the ad finishes loading.
        setAdMobInterstitial();

    }

    /**
     * Creates and loads a new interstitial using the unit id from resources, and shows it from
     * onAdLoaded once loading ends.
     */
    public void setAdMobInterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.full));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });
    }
}
