// Stand-in for ShareSDK (MobTech; the real SDK is proprietary and can't be had here).
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
