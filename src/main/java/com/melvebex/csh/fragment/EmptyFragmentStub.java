/*
 * Declares an empty package-private class with no declared members.
 */
package com.melvebex.csh.fragment;

class EmptyFragmentStub {
}
