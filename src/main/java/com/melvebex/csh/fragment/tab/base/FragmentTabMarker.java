/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.melvebex.csh.fragment.tab.base;

class FragmentTabMarker {
}
