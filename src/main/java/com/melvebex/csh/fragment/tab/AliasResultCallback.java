package com.melvebex.csh.fragment.tab;

import cn.jpush.android.api.TagAliasCallback;

import com.melvebex.csh.util.Logger;

import java.util.Set;

/**
 * Only logs the push result; a failing result code is neither retried nor shown to the user.
 */
public class AliasResultCallback implements TagAliasCallback {
    final Object dialogListener;

    public AliasResultCallback(Object dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        Logger.debug("Alias：" + s + "\tTag: + " + set.toString() + "\tcode::" + i);
    }
}
