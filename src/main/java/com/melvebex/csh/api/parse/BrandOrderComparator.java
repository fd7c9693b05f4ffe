/*
 * Orders map keys with "hot" ahead of every other key and sorts the rest by String.compareTo, so
 * keys B, hot, A come out as hot, A, B.
 */
package com.melvebex.csh.api.parse;

import java.io.Serializable;
import java.util.Comparator;

final class BrandOrderComparator implements Comparator, Serializable {
    @Override
    public int compare(Object first, Object second) {
        return compareKeys((String) first, (String) second);
    }

    public int compareKeys(String key1, String key2) {
        return key1.equals(key2) && key1.equals("hot") ? 0 : (
                key1.equals("hot") ? -1 : (
                        key2.equals("hot") ? 1 : key1.compareTo(key2)));
    }
}
