/*
 * Integer ids for bindable names; each value is the index of the same name in DataBinderMapper's
 * name table, so the order must match.
 */
package com.fenbera.mushroomimages;

public class BR {
  public static final int _all = 0;

  public static final int imageResourceId = 1;

  public static final int wallpaperHandler = 2;
}
