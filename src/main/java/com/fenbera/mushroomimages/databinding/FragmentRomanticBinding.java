/*
 * Gives fragment_romantic's grid a typed field. The constructor has mapBindings fill a two-slot
 * array with the root FrameLayout and the RecyclerView, casts both, then sets dirty flag 0 and
 * requests a rebind. With no variables, executeBindings only clears the flag, so
 * hasPendingBindings answers false once the first pass has run. The static bind is the only
 * creator, and it accepts only a view tagged as this exact layout.
 */
package com.fenbera.mushroomimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenbera.mushroomimages.R;

/**
 * Binding for fragment_romantic. It has no layout variables and only exposes its grid.
 */
public class FragmentRomanticBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root FrameLayout and slot 1 the grid.
        sViewsWithIds.put(R.id.fragment_romantic_recycler_view, 1);
    }

    public final RecyclerView fragmentRomanticRecyclerView;
    private final FrameLayout mboundView0;
    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows it to 0x1 before any
     * read.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRomanticBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 holds slot 0, the root, and slot 1, the grid id from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentRomanticRecyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that bind checked; setRootTag then attaches this binding to the root.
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
    public static FragmentRomanticBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes an untagged view fail the check, with "null" in the
        // message, instead of throwing a NullPointerException.
        if (!"layout/fragment_romantic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRomanticBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
