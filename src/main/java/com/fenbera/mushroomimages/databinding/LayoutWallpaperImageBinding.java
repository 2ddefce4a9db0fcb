/*
 * Binding for the single-image row layout, the same layout_wallpaper_image row that each
 * fragment's adapter inflates for ImageViewHolder. It maps the RelativeLayout root and the
 * layout_image_view image into fields. It also keeps two variables, a WallpaperHandler and an
 * image resource id, which can be set through the typed setters or by id through setVariable. The
 * flag mapping at the end gives one dirty bit to each variable plus one for a full refresh. The
 * setters only store values, and executeBindings clears the flags without reading them, so neither
 * variable reaches a view.
 */
package com.fenbera.mushroomimages.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenbera.mushroomimages.BR;
import com.fenbera.mushroomimages.R;
import com.fenbera.mushroomimages.handler.WallpaperHandler;

public class LayoutWallpaperImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only layout_image_view gets an id slot, slot 1. Together with the root at slot 0, that gives
     * mapBindings 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_image_view, 1);
    }

    public final AppCompatImageView layoutImageView;
    private final RelativeLayout mboundView0;
    private WallpaperHandler mWallpaperHandler;
    private int mImageResourceId;
    /**
     * All bits are set at first. The constructor's invalidateAll call then leaves only 0x4, the
     * full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWallpaperImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutImageView = (AppCompatImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id, and an unknown id returns false so the caller can tell the
        // value was not taken. A value of the wrong type throws ClassCastException. A null
        // imageResourceId throws NullPointerException when it is unboxed into the int parameter.
        switch(variableId) {
            case BR.wallpaperHandler: {
                this.setWallpaperHandler((WallpaperHandler) variable);
                return true;
            }
            case BR.imageResourceId: {
                this.setImageResourceId((Integer) variable);
                return true;
            }
        }
        return false;
    }

    public void setWallpaperHandler(WallpaperHandler WallpaperHandler) {
        // Stores the handler only. No dirty bit is set and no rebind is requested.
        this.mWallpaperHandler = WallpaperHandler;
    }
    public WallpaperHandler getWallpaperHandler() {
        return mWallpaperHandler;
    }
    public void setImageResourceId(int ImageResourceId) {
        // Any int is stored as given, 0 included, and getImageResourceId returns it unchanged.
        this.mImageResourceId = ImageResourceId;
    }
    public int getImageResourceId() {
        return mImageResourceId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock shared with invalidateAll. The value read is
            // not used further, so no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_wallpaper_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWallpaperImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below applies.
        return bind(inflater.inflate(R.layout.layout_wallpaper_image, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutWallpaperImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutWallpaperImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // a RuntimeException that shows the tag it found.
        if (!"layout/layout_wallpaper_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWallpaperImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): wallpaperHandler
        flag 1 (0x2L): imageResourceId
        flag 2 (0x4L): null
    flag mapping end*/
}
