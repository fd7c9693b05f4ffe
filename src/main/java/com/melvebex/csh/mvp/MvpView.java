package com.melvebex.csh.mvp;

/**
 * MVP中的视图：所有界面回调接口的标记接口
 */
public interface MvpView {
}
