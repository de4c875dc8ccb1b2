package com.minetra.smarthome.android.base.utils;

import java.util.Collection;

public class CollectionUtils {

    /**
     * @return true for null or an empty collection
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
