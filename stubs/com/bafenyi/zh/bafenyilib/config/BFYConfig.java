// Stand-in for the maker's SDK config (Bafenyi SDK, not served): only the members this app calls.
// Values come from assets/bfy_config.json; a missing key gives the caller's default.
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class BFYConfig {
    public static JSONObject config = new JSONObject();

    public static void init(Context context) {
        try (InputStream in = context.getAssets().open("bfy_config.json")) {
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException("assets/bfy_config.json unreadable", e);
        }
    }

    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", "0");
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    // Nested JSON values come back as their JSON text.
    public static String getOtherParamsForKey(String key, String defaultValue) {
        Object value = config.opt(key);
        return value == null ? defaultValue : value.toString();
    }
}
