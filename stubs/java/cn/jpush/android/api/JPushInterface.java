// Stand-in for the JPush SDK entry point: no push service; alias and tag requests are answered with code 0 (success) on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
        // No push service to start in this stand-in.
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        // Every request is answered with code 0 on the main looper. The real SDK answers after a
        // server round trip and can report failure codes.
        new Handler(Looper.getMainLooper()).post(new ResultTask(alias, tags, callback));
    }

    private static class ResultTask implements Runnable {
        private final String alias;
        private final Set<String> tags;
        private final TagAliasCallback callback;

        ResultTask(String alias, Set<String> tags, TagAliasCallback callback) {
            this.alias = alias;
            this.tags = tags;
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.gotResult(0, alias, tags);
        }
    }
}
