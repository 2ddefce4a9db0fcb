/*
 * Keys naming Realtime Database nodes; RomanticFragment reads KEY_ROMANTIC, so each value must
 * match a node name.
 */
package com.fenbera.mushroomimages.util;

public class Const {
    public static final String KEY_NATURAL = "natural";
    public static final String KEY_COOL = "cool";
    public static final String KEY_LOVE = "love";
    public static final String KEY_GOD = "god";
    public static final String KEY_FLOWER = "flower";
    public static final String KEY_ROMANTIC = "romantic";
}
