/*
 * Exposes the app's own permission name as a string constant for code that checks or declares it.
 */
package com.fenbera.mushroomimages;

@SuppressWarnings("all") public final class Manifest {
    public final static class permission {
      public static final String C2D_MESSAGE = "com.fenbera.mushroomimages.permission.C2D_MESSAGE";
    }
}
