/*
 * Gives activity_main's views typed fields. The constructor has mapBindings collect the root and
 * the three id'd views into a four-slot array, casts each slot, then sets the single dirty flag
 * and requests a rebind. There are no variables, so executeBindings only clears that flag, and
 * hasPendingBindings turns false after the first pass. The static bind is the way in, and it
 * refuses any view whose tag isn't this layout's.
 */
package com.fenbera.mushroomimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenbera.mushroomimages.R;

/**
 * Binding for activity_main. It has no layout variables and only exposes its views by id.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. For example, the tab layout's id
     * goes to slot 2, which the constructor reads back as bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, so the numbers here must match the casts below.
        sViewsWithIds.put(R.id.activity_main_toolbar, 1);
        sViewsWithIds.put(R.id.activity_main_tab_layout, 2);
        sViewsWithIds.put(R.id.activity_main_container, 3);
    }

    public final ViewPager activityMainContainer;
    public final TabLayout activityMainTabLayout;
    public final Toolbar activityMainToolbar;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to flag 0 (0x1)
     * before anything reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root plus the three ids above, so a new id needs both a slot
        // number and a bigger size.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityMainContainer = (ViewPager) bindings[3];
        this.activityMainTabLayout = (TabLayout) bindings[2];
        this.activityMainToolbar = (Toolbar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the plain tag that bind checked; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal lets a view with no tag fail the check instead of throwing
        // a NullPointerException; the message then ends in "null".
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
