/*
 * Returns true once any message logged under the tag Ads begins with kind, such as "AdView"; if no
 * message matches, it returns false.
 */
package com.fenbera.mushroomimages;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads the ad requests that the ads stand-in logs.
 */
final class Ads {

    static boolean requested(String kind) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith(kind)) {
                return true;
            }
        }
        return false;
    }
}
