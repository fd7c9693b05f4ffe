/*
 * Generic view callback: onSuccess receives the parsed data, and onError receives the failure.
 */
package com.melvebex.csh.d.view;

import com.melvebex.csh.mvp.MvpView;

public interface ResultView<T> extends MvpView{
    void onSuccess(T data);
    void onError(Throwable e);
}
