/*
 * Holds direct references to the views of the image preview screen, found once when the binding is
 * built. Every static inflate and bind overload ends in the constructor. The constructor maps the
 * layout's root and each view with a listed id into an array, then casts each slot to its field.
 * The layout declares no binding variables. The dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore only sets and clears one flag and writes
 * nothing to the views.
 */
package com.fenbera.mushroomimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.fenbera.mushroomimages.R;
import com.fenbera.mushroomimages.util.TouchImageView;

public class ActivityImagePreviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the five
     * ids take slots 1 to 5 and mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_preview_toolbar, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.image_preview_touch_image_view, 3);
        sViewsWithIds.put(R.id.setwall, 4);
        sViewsWithIds.put(R.id.download, 5);
    }

    public final AdView adView;
    public final ImageView download;
    public final Toolbar imagePreviewToolbar;
    public final TouchImageView imagePreviewTouchImageView;
    private final LinearLayout mboundView0;
    public final ImageView setwall;
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 0x1, the only
     * flag this layout defines.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[2];
        this.download = (ImageView) bindings[5];
        this.imagePreviewToolbar = (Toolbar) bindings[1];
        this.imagePreviewTouchImageView = (TouchImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been mapped into its
        // field.
        this.mboundView0.setTag(null);
        this.setwall = (ImageView) bindings[4];
        // Records this binding on the root view so the view can lead back to its binding.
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
        boolean variableSet = false;
            // No variables are declared here, so every id is reported as not set and the value is
            // ignored.
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the same lock that invalidateAll and
            // hasPendingBindings use. With no variables there is nothing to apply afterwards, so
            // hasPendingBindings turns false once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the layout tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_image_preview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from activity_image_preview, because its root must
        // carry this exact tag. A view with no tag, for example, fails with the message ending in
        // null.
        if (!"layout/activity_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImagePreviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
