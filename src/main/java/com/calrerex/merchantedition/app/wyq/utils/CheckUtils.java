/*
 * Returns true for a null or empty collection, folding both checks into one.
 */
package com.calrerex.merchantedition.app.wyq.utils;

import java.util.Collection;

public class CheckUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
