/*
 * Wraps one private SharedPreferences file with typed setters that commit synchronously and
 * getters that return fixed defaults for missing keys. On top of these it keeps three things. The
 * first is a comma-separated search keyword history, oldest first. The second is a login check on
 * the stored user id and code. The third is a JSON-serialized list of viewed shop ids, most recent
 * first and capped at MAX_READ_COUNT.
 */
package com.melvebex.csh.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melvebex.csh.CSHApplication;
import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.ReadShop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PreferenceStore {
    /**
     * USER_ID 用户id
     */
    public static final String USER_ID = "userId";
    /**
     * USER_CODE 用户code
     */
    public static final String USER_CODE = "userCode";
    /**
     * USER_COOKIE 用户cookie
     */
    public static final String USER_COOKIE = "user_cookie";
    /**
     * USER_PHONE 用户手机号
     */
    public static final String USER_PHONE = "user_phone";
    /**
     * LATITUDE 纬度
     */
    public static final String LATITUDE = "latitude";
    /**
     * LONGITUDE 经度
     */
    public static final String LONGITUDE = "longitude";
    /**
     * BRAND_ID 品牌id
     */
    public static final String BRAND_ID = "brandId";
    /**
     * LINE_ID 车系id
     */
    public static final String LINE_ID = "lineId";
    /**
     * BRAND_LOGO 品牌logo
     */
    public static final String BRAND_LOGO = "brandLogo";
    /**
     * BRAND_NAME 品牌名称
     */
    public static final String BRAND_NAME = "brandName";
    /**
     * LINE_NAME 车系名称
     */
    public static final String LINE_NAME = "lineName";
    /**
     * INIT_TIME 初始化时间
     */
    public static final String INIT_TIME = "initTime";
    /**
     * LOCATION_CITY_ID 重定位城市id
     */
    public static final String LOCATION_CITY_ID = "location_cityId";
    /**
     * LOCATION_CITY_NAME 重定位城市名称
     */
    public static final String LOCATION_CITY_NAME = "location_cityName";
    /**
     * MY_CITY_ID 选择的城市id
     */
    public static final String MY_CITY_ID = "myCityId";
    /**
     * MY_CITY_NAME 选择的城市名称
     */
    public static final String MY_CITY_NAME = "myCityName";
    /**
     * SEARCH_KEY_WORD 搜索关键字
     */
    public static final String SEARCH_KEY_WORD = "search_key_word";

    /**
     * Every accessor goes through getPreferences with this name; changing it leaves all earlier
     * values in the old file.
     */
    private static final String PREF_NAME = "sp_58che";

    //浏览过的id
    private static final String READ_ID = "readId";
    //浏览记录条数
    private static final int MAX_READ_COUNT = 20;

    /**
     * Keywords are joined and split on this, so a keyword that contains a comma is read back as
     * several entries.
     */
    private static final String SEPARATOR = ",";


    public static SharedPreferences getPreferences() {
        return CSHApplication.getInstance().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously and blocks the caller until the value is persisted; its
        // success result is ignored.
        getPreferences().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        // Missing keys give "" rather than null, which the keyword and read-history methods depend
        // on.
        return getPreferences().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void putFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key) {
        return getPreferences().getFloat(key, 0.0f);
    }

    public static void putStringSet(String key, Set<String> values) {
        getPreferences().edit().putStringSet(key, values).commit();
    }

    public static Set<String> getStringSet(String key) {
        // Unlike the other getters, this returns null when the key is absent.
        return getPreferences().getStringSet(key, null);
    }

    public static void addSearchKeyword(String keyword) {
        String value = getString(SEARCH_KEY_WORD);
        if (TextUtils.isEmpty(value)) {
            putString(SEARCH_KEY_WORD, keyword.trim());
        }
        else {
            // Stored entries are compared as split, while the new keyword is trimmed. With "a,b"
            // stored, adding " b " is skipped and adding "c" stores "a,b,c".
            List<String> keywords = Arrays.asList(value.trim().split(SEPARATOR));
            if (!keywords.contains(keyword.trim())) {
                putString(SEARCH_KEY_WORD, new StringBuilder(value).append(SEPARATOR).append(keyword.trim()).toString());
            }
        }
    }

    public static String[] getSearchKeywords() {
        String value = getString(SEARCH_KEY_WORD).trim();
        // Returns null, not an empty array, when no keywords are stored.
        return TextUtils.isEmpty(value) ? null : value.split(SEPARATOR);
    }

    public static boolean isLoggedIn() {
        int userId = getInt(USER_ID);
        String userCode = getString(USER_CODE);
        // Both are needed: a nonzero id with an empty code still counts as logged out.
        return userId != 0 && !TextUtils.isEmpty(userCode);
    }

    public static ReadShop getReadShop() {
        return ResponseUtil.parseData(getString(READ_ID), ReadShop.class);
    }

    /**
     * 将id移到浏览记录最前面，超过上限时移除最旧的一条
     */
    public static void addReadId(int shopId) {
        String value = getString(READ_ID);
        String shopIdStr = String.valueOf(shopId);
        if (TextUtils.isEmpty(value)) {
            ReadShop data = new ReadShop();
            ArrayList<String> readList = new ArrayList<>();
            readList.add(shopIdStr);
            data.setReadList(readList);
            putString(READ_ID, ResponseUtil.toJson(data));
        }
        else {
            ReadShop data = ResponseUtil.parseData(value, ReadShop.class);
            // Given [5,3,9], adding 3 moves it to the front, giving [3,5,9]. Adding 5 when 5 is
            // already first returns without writing.
            if (data.getReadList().contains(shopIdStr)) {
                if (data.getReadList().indexOf(shopIdStr) == 0) return;
                else {
                    data.getReadList().remove(shopIdStr);
                    data.getReadList().add(0, shopIdStr);
                }
            }
            else if (data.getReadList().size() < MAX_READ_COUNT) {
                data.getReadList().add(0, shopIdStr);
            }
            else {
                // At the cap, the last entry, which is the oldest, is dropped before the new id is
                // inserted at the front, so the size stays at MAX_READ_COUNT.
                data.getReadList().remove(data.getReadList().size() - 1);
                data.getReadList().add(0, shopIdStr);
            }
            putString(READ_ID, ResponseUtil.toJson(data));
        }
    }

}
