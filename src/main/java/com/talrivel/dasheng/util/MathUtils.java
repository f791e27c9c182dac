package com.talrivel.dasheng.util;

import java.math.BigDecimal;

/**
 * @discription 加减乘除工具类
 */

public class MathUtils {
    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return
     *     两个参数的和
     */
    public static double add(double v1,double v2){
        // String.valueOf gives the shortest decimal that reads back as the same double, so 0.1
        // becomes exactly "0.1". Passing the double straight to new BigDecimal would keep its long
        // binary expansion. Here add(0.1, 0.2) returns 0.3, not 0.30000000000000004. NaN or
        // infinite input throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        // doubleValue turns the exact sum back into binary, so the result can be inexact again.
        // Only the String-returning variants keep the exact decimal.
        return b1.add(b2).doubleValue();
    }
    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @param scale 保留小数位数
     * @return
     *  两个参数的和
     */
    public static double add(double v1, double v2, int scale){
        // Only a negative scale is rejected; 0 is accepted even though the message says otherwise.
        if(scale<0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        // ROUND_HALF_UP rounds ties away from zero: add(1.0, 0.005, 2) gives 1.01, and add(-1.0,
        // -0.005, 2) gives -1.01.
        return b1.add(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 提供精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return
     *  两个参数的差
     */
    public static double subtract(double v1,double v2){
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return
     *  两个参数的差
     */
    public static String subtract(double v1,double v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return
     *  两个参数的积
     */
    public static double multiply(double v1,double v2){
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return
     *  两个参数的积
     */
    public static String multiply(double v1,double v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.multiply(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供（相对）精确的除法运算。
     * @param v1 被除数
     * @param v2 除数
     * @return
     *  两个参数的商
     */
    public static String divide(double v1,double v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        // Throws ArithmeticException when v2 is 0.
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 提供四舍五入处理。
     * @param v1 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String setScale(double v1, int scale){
        // There is no scale check here. A negative scale rounds left of the point:
        // setScale(1234.5, -2) returns "1.2E+3".
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        return  b1.setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     *取余
     * @param v1
     * @param v2
     * @param scale
     * @return
     */
    public static String remainder(double v1, double v2, int scale){
        if(scale<0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        // Throws ArithmeticException when v2 is 0. The sign follows v1: remainder(-7, 3, 0) is
        // "-1".
        return  b1.remainder(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较大小
     * @param v1
     * @param v2
     * @return
     */

    public static boolean compare(double v1, double v2){
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        // True only when v1 is strictly greater; equal values give false.
        return b1.compareTo(b2)>0;
    }

}
