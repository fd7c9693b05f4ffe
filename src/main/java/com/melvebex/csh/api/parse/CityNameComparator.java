/*
 * Orders keys by plain String.compareTo, so the letter keys A to Z come out alphabetically.
 */
package com.melvebex.csh.api.parse;

import java.util.Comparator;

final class CityNameComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return compareKeys((String) first, (String) second);
    }

    public int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }
}
