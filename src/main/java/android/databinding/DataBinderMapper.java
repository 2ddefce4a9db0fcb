/*
 * Resolves the data-binding lookups for the app's nine layouts. getLayoutId turns a root view tag
 * such as "layout/activity_main_0" into a layout resource id. getDataBinder turns that id and the
 * inflated view into the matching binding by calling its static bind. convertBrIdToString turns a
 * BR index back into its name. The lookups share no state, but the name table in InnerBrLookup
 * must keep the same order as the constants in BR (_all 0, imageResourceId 1, wallpaperHandler 2).
 */
package android.databinding;

import android.view.View;

/**
 * Maps layout ids and layout tags to their generated binding classes.
 */
class DataBinderMapper {
  /**
   * Holds the bindable names in index order. Because the array sits in a nested class, it is
   * created on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "imageResourceId",
      "wallpaperHandler"};
  }

  static final int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * Each listed layout id returns the result of that class's bind with the given view and
   * component. Any other id falls out of the switch and returns the still-null binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ViewDataBinding binding = null;
    switch(layoutId) {
        case com.fenbera.mushroomimages.R.layout.activity_image_preview:
          return com.fenbera.mushroomimages.databinding.ActivityImagePreviewBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.activity_main:
          return com.fenbera.mushroomimages.databinding.ActivityMainBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.fragment_cool:
          return com.fenbera.mushroomimages.databinding.FragmentCoolBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.fragment_flower:
          return com.fenbera.mushroomimages.databinding.FragmentFlowerBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.fragment_god:
          return com.fenbera.mushroomimages.databinding.FragmentGodBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.fragment_love:
          return com.fenbera.mushroomimages.databinding.FragmentLoveBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.fragment_natural:
          return com.fenbera.mushroomimages.databinding.FragmentNaturalBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.fragment_romantic:
          return com.fenbera.mushroomimages.databinding.FragmentRomanticBinding.bind(view, bindingComponent);
        case com.fenbera.mushroomimages.R.layout.layout_wallpaper_image:
          return com.fenbera.mushroomimages.databinding.LayoutWallpaperImageBinding.bind(view, bindingComponent);
    }
    return binding;
  }

  /**
   * No layout here is mapped for a multi-root view array, so this returns null for every id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Returns 0 for a null tag or any tag not listed. Each case compares String.hashCode first and
   * then equals, because different strings can share a hash. A tag whose hash matches a case but
   * whose text differs breaks out and reaches the final return 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // Case constants must equal the hash of the exact tag text checked inside them, including the
    // trailing "_0". Changing a tag without its constant makes that layout unreachable.
    switch(code) {
      case 1491960234: {
        if(tag.equals("layout/activity_image_preview_0")) {
          return com.fenbera.mushroomimages.R.layout.activity_image_preview;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.fenbera.mushroomimages.R.layout.activity_main;
        }
        break;
      }
      case -1259073372: {
        if(tag.equals("layout/fragment_cool_0")) {
          return com.fenbera.mushroomimages.R.layout.fragment_cool;
        }
        break;
      }
      case -507376458: {
        if(tag.equals("layout/fragment_flower_0")) {
          return com.fenbera.mushroomimages.R.layout.fragment_flower;
        }
        break;
      }
      case -452574205: {
        if(tag.equals("layout/fragment_god_0")) {
          return com.fenbera.mushroomimages.R.layout.fragment_god;
        }
        break;
      }
      case -1001209203: {
        if(tag.equals("layout/fragment_love_0")) {
          return com.fenbera.mushroomimages.R.layout.fragment_love;
        }
        break;
      }
      case -2017773200: {
        if(tag.equals("layout/fragment_natural_0")) {
          return com.fenbera.mushroomimages.R.layout.fragment_natural;
        }
        break;
      }
      case 1570898892: {
        if(tag.equals("layout/fragment_romantic_0")) {
          return com.fenbera.mushroomimages.R.layout.fragment_romantic;
        }
        break;
      }
      case -1027950977: {
        if(tag.equals("layout/layout_wallpaper_image_0")) {
          return com.fenbera.mushroomimages.R.layout.layout_wallpaper_image;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * The bounds check makes -1 or 3 give null rather than an array exception. An id of 1 gives
   * "imageResourceId".
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
}
