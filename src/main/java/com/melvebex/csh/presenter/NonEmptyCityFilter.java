/*
 * Predicate in ShopListPresenter2's cache-then-network brand chain. It passes a string only when
 * TextUtils.isEmpty is false, so null and empty strings are dropped.
 */
package com.melvebex.csh.presenter;

import android.text.TextUtils;

import rx.functions.Func1;

class NonEmptyCityFilter implements Func1<String, Boolean> {

    final ShopListPresenter2 presenter;

    NonEmptyCityFilter(ShopListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(String s) {
        return isNonEmpty(s);
    }

    public Boolean isNonEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
