/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melvebex.csh.fragment.tab;

class Placeholder {
}
