package com.calrerex.merchantedition.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Guards against double taps: a second click on the same id within a second is reported.
 */
public class AntiShake {
    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> lastClicks = new HashMap<>();

    /**
     * @return true when the same id was clicked less than a second ago (drop the click)
     */
    public static boolean check(Object id) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(id);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        lastClicks.put(id, now);
        return false;
    }
}
