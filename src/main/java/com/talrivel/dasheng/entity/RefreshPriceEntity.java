/*
 * Models a price-refresh reply as nested plain beans. A top-level success flag and message wrap
 * one EntityBean, which carries order-wide totals, one OrderPriceBean breakdown and a list of
 * ShopVoListBean rows, each with an ImageMapBean holding separate PC and mobile image URL sets.
 * The SerializedName annotation ties the JSON key shopList to the shopVoList field, so Gson is the
 * reader here. By default Gson fills fields directly by their names rather than through the
 * setters, so renaming any other field breaks its mapping without an error. Keys missing from the
 * JSON leave numbers at 0, booleans false and objects or lists null.
 */
package com.talrivel.dasheng.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply: success and message describe the outcome and entity holds the payload. entity
 * is null whenever the JSON has no entity key, so read it only after a null check.
 */
public class RefreshPriceEntity {

    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Payload of the refresh: order-wide totals plus the per-item shopVoList. The sums are stored
     * values taken as given, not computed from the list, so nothing in this class keeps them
     * consistent with the rows.
     */
    public static class EntityBean {

        /**
         * Primitive int, so an absent key reads as 0 rather than null. The same holds for every
         * double and boolean field below, so a zero or false cannot be told apart from a missing
         * field.
         */
        private int buyNum;
        /**
         * Nested breakdown that is null when the JSON omits orderPrice, so getOrderPrice() needs a
         * null check before its fields are read.
         */
        private OrderPriceBean orderPrice;
        /**
         * The boolean getters here are named getHaveBook, getMemberUser and getHaveCourse rather
         * than isX. Gson ignores accessors, so these names matter only to Java callers.
         */
        private boolean haveBook;
        private boolean memberUser;
        private boolean haveCourse;
        /**
         * Order-wide amounts stored exactly as received. freightPrice here and
         * OrderPriceBean.freightPrice are separate fields, read and written independently, so
         * setting one never changes the other.
         */
        private double sumActivityPrice;
        private double freightPrice;
        private double sumRealPrice;
        private double sumMemberSubPrice;
        /**
         * The JSON key is shopList, not shopVoList. Without alternates, Gson reads and writes this
         * field under that one key, so a payload that sends shopVoList leaves the list null. The
         * Java accessors still use the field name.
         */
        @SerializedName("shopList")
        private List<ShopVoListBean> shopVoList;
        private double sumDiscountPrice;
        private double sumOldPrice;

        public OrderPriceBean getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(OrderPriceBean orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setHaveBook(boolean haveBook) {
            this.haveBook = haveBook;
        }

        public boolean getHaveBook() {
            return haveBook;
        }

        public void setSumDiscountPrice(double sumDiscountPrice) {
            this.sumDiscountPrice = sumDiscountPrice;
        }

        public double getSumDiscountPrice() {
            return sumDiscountPrice;
        }
        
        public void setSumOldPrice(double sumOldPrice) {
            this.sumOldPrice = sumOldPrice;
        }
        
        public double getSumOldPrice() {
            return sumOldPrice;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public boolean getMemberUser() {
            return memberUser;
        }

        public void setMemberUser(boolean memberUser) {
            this.memberUser = memberUser;
        }

        public boolean getHaveCourse() {
            return haveCourse;
        }

        public void setHaveCourse(boolean haveCourse) {
            this.haveCourse = haveCourse;
        }

        public double getSumActivityPrice() {
            return sumActivityPrice;
        }

        public void setSumActivityPrice(double sumActivityPrice) {
            this.sumActivityPrice = sumActivityPrice;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public double getSumRealPrice() {
            return sumRealPrice;
        }

        public void setSumRealPrice(double sumRealPrice) {
            this.sumRealPrice = sumRealPrice;
        }

        public double getSumMemberSubPrice() {
            return sumMemberSubPrice;
        }

        public void setSumMemberSubPrice(double sumMemberSubPrice) {
            this.sumMemberSubPrice = sumMemberSubPrice;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show in this bean. It is
         * null when shopList was absent from the JSON.
         */
        public List<ShopVoListBean> getShopVoList() {
            return shopVoList;
        }

        /**
         * Stores the given reference as is. A null argument makes getShopVoList return null.
         */
        public void setShopVoList(List<ShopVoListBean> shopVoList) {
            this.shopVoList = shopVoList;
        }

        /**
         * Per-order price breakdown in six doubles. A missing key reads as 0.0, so a zero here may
         * mean either a real zero or an absent field.
         */
        public static class OrderPriceBean {

            private double activityPrice;
            private double sumPrice;
            private double yhPrice;
            private double memberSubPrice;
            private double realPrice;
            private double freightPrice;

            public double getSumPrice() {
                return sumPrice;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public void setYhPrice(double yhPrice) {
                this.yhPrice = yhPrice;
            }

            public double getMemberSubPrice() {
                return memberSubPrice;
            }

            public void setMemberSubPrice(double memberSubPrice) {
                this.memberSubPrice = memberSubPrice;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public void setFreightPrice(double freightPrice) {
                this.freightPrice = freightPrice;
            }
        }

        /**
         * One row of shopList describing an item in the order: its identity (shopId, shopName,
         * shopType), prices, quantities, validity settings, subject links, image URLs and
         * shopCartId.
         */
        public static class ShopVoListBean {

            private int shopId;
            private String shopName;
            private String shopType;
            /**
             * Four price figures per row, each stored as given. For example, oldPrice 100.0 and
             * price 80.0 are kept with no check that discountPrice equals 20.0.
             */
            private double oldPrice;
            private double price;
            private double discountPrice;
            private double activityPrice;
            /**
             * Quantity and stock are independent ints, and this class does not check buyNum
             * against stockNum.
             */
            private int buyNum;
            private int stockNum;
            private int status;
            private int validDay;
            private int validType;
            /**
             * Typed Object, so Gson fills it with whatever shape the JSON holds: a String, a
             * Double for any number, a Boolean, a List, a map for a nested object, or null.
             * Callers must check the runtime type before casting. shareKey below behaves the same
             * way.
             */
            private Object validTime;
            private int subjectId;
            /**
             * Kept as a single String next to the int subjectId. This class does no splitting or
             * parsing of it.
             */
            private String subjectIds;
            private String courseType;
            private int memberType;
            /**
             * An int, unlike the double prices. A fractional freight such as 5.5 in the JSON makes
             * Gson fail the whole parse with a syntax exception rather than round it.
             */
            private int freight;
            private double realPrice;
            private String recordKey;
            private Object shareKey;
            /**
             * Null when the row has no imageMap key, so check it before reaching the URL sets.
             */
            private ImageMapBean imageMap;
            private int shopCartId;

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(double oldPrice) {
                this.oldPrice = oldPrice;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public int getStockNum() {
              return stockNum;
            }

            public void setStockNum(int stockNum) {
                  this.stockNum = stockNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getValidDay() {
                return validDay;
            }

            public void setValidDay(int validDay) {
                this.validDay = validDay;
            }

            public int getValidType() {
                return validType;
            }

            public void setValidType(int validType) {
                this.validType = validType;
            }

            public Object getValidTime() {
                return validTime;
            }

            public void setValidTime(Object validTime) {
                this.validTime = validTime;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(String subjectIds) {
                this.subjectIds = subjectIds;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public String getRecordKey() {
                return recordKey;
            }

            public void setRecordKey(String recordKey) {
                this.recordKey = recordKey;
            }

            public Object getShareKey() {
                return shareKey;
            }

            public void setShareKey(Object shareKey) {
                this.shareKey = shareKey;
            }

            public ImageMapBean getImageMap() {
                return imageMap;
            }

            public void setImageMap(ImageMapBean imageMap) {
                this.imageMap = imageMap;
            }

            public int getShopCartId() {
                return shopCartId;
            }

            public void setShopCartId(int shopCartId) {
                this.shopCartId = shopCartId;
            }

            /**
             * Groups two URL sets for the item image. pcUrlMap has large, medium and small, while
             * mobileUrlMap has only large and small, so code that picks a medium size must handle
             * the mobile set separately. Either set is null when its key is missing.
             */
            public static class ImageMapBean {

                private PcUrlMapBean pcUrlMap;
                private MobileUrlMapBean mobileUrlMap;

                public PcUrlMapBean getPcUrlMap() {
                    return pcUrlMap;
                }

                public void setPcUrlMap(PcUrlMapBean pcUrlMap) {
                    this.pcUrlMap = pcUrlMap;
                }

                public MobileUrlMapBean getMobileUrlMap() {
                    return mobileUrlMap;
                }

                public void setMobileUrlMap(MobileUrlMapBean mobileUrlMap) {
                    this.mobileUrlMap = mobileUrlMap;
                }

                public static class PcUrlMapBean {

                    /**
                     * Kept as the raw string from the JSON, with no date parsing here. The same is
                     * true of createTime in MobileUrlMapBean.
                     */
                    private String createTime;
                    private String fileName;
                    private String large;
                    private String medium;
                    private String small;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }

                    public String getMedium() {
                        return medium;
                    }

                    public void setMedium(String medium) {
                        this.medium = medium;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }
                }

                public static class MobileUrlMapBean {

                    private String createTime;
                    private String fileName;
                    private String large;
                    private String small;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getFileName() {
                        return fileName;
                    }

                    public void setFileName(String fileName) {
                        this.fileName = fileName;
                    }

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }
                }
            }
        }
        /**
         * A wider price breakdown. It has five of OrderPriceBean's doubles (all except
         * memberSubPrice) plus seven per-category entries. Only coursePriceMap has a concrete
         * type; the other six are typed Object and take whatever shape Gson finds, as with
         * validTime.
         */
        public static class PriceMapBean {

            private CoursePriceMapBean coursePriceMap;
            private Object attendPriceMap;
            private double sumPrice;
            private double activityPrice;
            private Object accountPriceMap;
            private Object examPriceMap;
            private Object memberPriceMap;
            private Object bookPriceMap;
            private double yhPrice;
            private double freightPrice;
            private Object qaPriceMap;
            private double realPrice;

            public CoursePriceMapBean getCoursePriceMap() {
                return coursePriceMap;
            }

            public void setCoursePriceMap(CoursePriceMapBean coursePriceMap) {
                this.coursePriceMap = coursePriceMap;
            }

            public Object getAttendPriceMap() {
                return attendPriceMap;
            }

            public void setAttendPriceMap(Object attendPriceMap) {
                this.attendPriceMap = attendPriceMap;
            }

            public double getSumPrice() {
                return sumPrice;
            }

            public void setSumPrice(double sumPrice) {
                this.sumPrice = sumPrice;
            }

            public double getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public Object getAccountPriceMap() {
                return accountPriceMap;
            }

            public void setAccountPriceMap(Object accountPriceMap) {
                this.accountPriceMap = accountPriceMap;
            }

            public Object getExamPriceMap() {
                return examPriceMap;
            }

            public void setExamPriceMap(Object examPriceMap) {
                this.examPriceMap = examPriceMap;
            }

            public Object getMemberPriceMap() {
                return memberPriceMap;
            }

            public void setMemberPriceMap(Object memberPriceMap) {
                this.memberPriceMap = memberPriceMap;
            }

            public Object getBookPriceMap() {
                return bookPriceMap;
            }

            public void setBookPriceMap(Object bookPriceMap) {
                this.bookPriceMap = bookPriceMap;
            }

            public double getYhPrice() {
                return yhPrice;
            }

            public void setYhPrice(double yhPrice) {
                this.yhPrice = yhPrice;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public void setFreightPrice(double freightPrice) {
                this.freightPrice = freightPrice;
            }

            public Object getQaPriceMap() {
                return qaPriceMap;
            }

            public void setQaPriceMap(Object qaPriceMap) {
                this.qaPriceMap = qaPriceMap;
            }

            public double getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(double realPrice) {
                this.realPrice = realPrice;
            }

            /**
             * Course-level totals in four doubles whose names parallel sumPrice, activityPrice,
             * realPrice and yhPrice one level up. Each is 0.0 when absent.
             */
            public static class CoursePriceMapBean {

                private double courseActivityPrice;
                private double courseSumPrice;
                private double courseRealPrice;
                private double courseYhPrice;

                public double getCourseActivityPrice() {
                    return courseActivityPrice;
                }

                public void setCourseActivityPrice(double courseActivityPrice) {
                    this.courseActivityPrice = courseActivityPrice;
                }

                public double getCourseSumPrice() {
                    return courseSumPrice;
                }

                public void setCourseSumPrice(double courseSumPrice) {
                    this.courseSumPrice = courseSumPrice;
                }

                public double getCourseRealPrice() {
                    return courseRealPrice;
                }

                public void setCourseRealPrice(double courseRealPrice) {
                    this.courseRealPrice = courseRealPrice;
                }

                public double getCourseYhPrice() {
                    return courseYhPrice;
                }

                public void setCourseYhPrice(double courseYhPrice) {
                    this.courseYhPrice = courseYhPrice;
                }
            }
        }

    }
}
