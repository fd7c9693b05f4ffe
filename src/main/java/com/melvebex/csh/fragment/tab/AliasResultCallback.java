/*
 * Receives the push service's answer to an alias-and-tags request and only writes the alias, the
 * tag set and the response code to the debug log; nothing is retried or passed on.
 */
package com.melvebex.csh.fragment.tab;

import cn.jpush.android.api.TagAliasCallback;

import com.melvebex.csh.util.Logger;

import java.util.Set;

public class AliasResultCallback implements TagAliasCallback {
    final Object caller;

    public AliasResultCallback(Object caller) {
        this.caller = caller;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        Logger.debug("Alias：" + alias + "\tTag: + " + tags.toString() + "\tcode::" + responseCode);
    }
}
