// Stand-in for ShareSDK (MobTech; the real SDK is proprietary and can't be had here).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
