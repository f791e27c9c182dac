// Stand-in for ShareSDK (MobTech; the real SDK is proprietary and can't be had here).
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
