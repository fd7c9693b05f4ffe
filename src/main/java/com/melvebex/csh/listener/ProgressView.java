/*
 * One callback telling a screen to close its progress indicator.
 */
package com.melvebex.csh.listener;

import com.melvebex.csh.mvp.MvpView;

/**
 * 请求结束(成功或失败)时关闭进度
 */
public interface ProgressView extends MvpView {
    void hideProgress();
}
