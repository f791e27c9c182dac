// Stand-in for ShareSDK (MobTech; the real SDK is proprietary and can't be had here).
package cn.sharesdk.framework;

import java.util.HashMap;

/** Authorized account; here always the same stand-in account. */
public class PlatformDb {
    private final HashMap<String, String> data = new HashMap<>();

    PlatformDb() {
        data.put("userID", "standin-openid");
        data.put("openid", "standin-openid");
        data.put("unionid", "standin-unionid");
        data.put("nickname", "Stand-in User");
        data.put("icon", "");
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String get(String key) {
        return data.get(key);
    }
}
