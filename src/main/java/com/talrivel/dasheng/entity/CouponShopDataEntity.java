/*
 * Wraps the courses a coupon applies to as a list, each reached through getShop().getShopName();
 * only the name is carried.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 优惠券适用的课程
public class CouponShopDataEntity extends BaseBean<List<CouponShopDataEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private ShopBean shop;

        public ShopBean getShop() { return shop; }

        public static class ShopBean implements Serializable {
            private String shopName;

            public String getShopName() { return shopName; }
        }
    }
}
