/*
 * Runs when the logout dialog is confirmed. It blanks the stored session values, resets the push
 * alias and tags to empty, and then refreshes the owning profile tab.
 */
package com.melvebex.csh.fragment.tab;

import android.content.DialogInterface;

import cn.jpush.android.api.JPushInterface;

import com.melvebex.csh.util.PreferenceStore;

import java.util.HashSet;

class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final UserFragment fragment;

    LogoutDialogClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceStore.putInt("userId", 0);
        PreferenceStore.putString("userCode", "");
        PreferenceStore.putString("user_cookie", "");
        // An empty alias and an empty tag set replace whatever the push service held for this
        // device, and AliasResultCallback only logs the outcome.
        JPushInterface.setAliasAndTags(fragment.getActivity(), "", new HashSet<String>(),
                new AliasResultCallback(this));
        // This must come after the stores are cleared, so that loadData reads the cleared session
        // and takes its logged-out branch from that state.
        fragment.loadData();
    }
}
