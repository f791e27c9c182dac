/*
 * Renders a string as a square QR code bitmap using ZXing. Each public overload forwards to the
 * full createQRCodeBitmap with UTF-8 encoding, error-correction level H and margin "4", varying
 * only the colours, the fill bitmap or the logo. The full method encodes the content into a
 * BitMatrix and colours each pixel from the matrix. Set cells take either color_black or the
 * matching pixel of a scaled target bitmap; unset cells take color_white. When a logo is given,
 * addLogo then draws it centred over the finished code.
 */
package com.talrivel.dasheng.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * info : 生成二維碼
 */
public class QRCodeUtil {

    //加logo二维码
    public static Bitmap createQRCodeBitmap( String content,   int widthAndHeight,
                                             Bitmap logoBitmap,float logoPercent){
        // A logoPercent outside 0 to 1 is replaced with 0.2 inside addLogo.
        return createQRCodeBitmap(content,widthAndHeight,
                "UTF-8","H","4",
                Color.BLACK,Color.WHITE,
                null,logoBitmap,logoPercent);
    }


    // 使用默认的颜色和logo占位二维码的比例
    /*
     * @param content 二维码内容
     * @param widthAndHeight 二维码的宽高（单位：像素）
     */
    public static Bitmap createQRCodeBitmap(String content,int widthAndHeight){
        return createQRCodeBitmap(content,widthAndHeight,
                "UTF-8","H","4",
                Color.BLACK,Color.WHITE,
                null,null,0);
    }


    //加背景
    public static Bitmap createQRCodeBitmap( String content,  int widthAndHeight, Bitmap targetBitmap){
        // The target bitmap supplies the colour of the dark cells only; light cells stay white.
        return createQRCodeBitmap(content,widthAndHeight,
                "UTF-8","H","4",
                Color.BLACK,Color.WHITE,
                targetBitmap,null,0);
    }

    //自定义色彩
    public static Bitmap createQRCodeBitmap(String content,  int widthAndHeight,
                                            int color_black,int color_white){
        return createQRCodeBitmap(content,widthAndHeight,
                "UTF-8","H","4",
                color_black,color_white,
                null,null,0);
    }



    /**
     * 生成二维码 Bitmap
     * @param content                  内容
     * @param widthAndHeight        宽高（单位：像素）
     * @param character_set         编码方式（一般使用UTF-8）
     * @param error_correction      容错率 L： 7% M： 15% Q： 25% H： 35%
     * @param margin                  空白边距（二维码与边框的空白区域）
     * @param color_black           黑色色块
     * @param color_white           白色色块
     * @param targetBitmap          自定义blackBitmap
     * @param logoBitmap                logo 图片（可以为 null）
     * @param logoPercent           logo 所占百分比（logo 宽度对于二维码宽度的占比 取值范围{0 ~ 1}）
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeight,
                                            String character_set, String error_correction,
                                            String margin, int color_black, int color_white,
                                            Bitmap targetBitmap, Bitmap logoBitmap, float logoPercent) {
        /** 1.参数合法性判断*/
        if (TextUtils.isEmpty(content)) { // 二维码内容为空
            // Empty content and a non-positive size both return null instead of throwing.
            return null;
        }
        if (widthAndHeight <= 0) { // 宽高小于0
            return null;
        }

        // Only WriterException from encoding is caught, and that case also returns null.
        try {

            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象*/
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();

            if (!TextUtils.isEmpty(character_set)) {// 字符转码格式 支持GBK、UTF-8、ISO-8859-1
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            if (!TextUtils.isEmpty(error_correction)) {// 容错率 L：7%、M：15%、Q：25%、H：35%
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);

            }
            if (!TextUtils.isEmpty(margin)) {// 空白边距（二维码与边框的空白区域）
                hst.put(EncodeHintType.MARGIN, margin);
            }

            // The pixel loop below reads matrix cells (x, y) only for x and y below
            // widthAndHeight.
            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE,
                    widthAndHeight,
                    widthAndHeight,
                    hst);


            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            if(targetBitmap != null){
                // The fill bitmap is scaled to exactly widthAndHeight on each side, so getPixel(x,
                // y) stays in bounds for every cell the loop visits.
                targetBitmap = Bitmap.createScaledBitmap(targetBitmap, widthAndHeight, widthAndHeight, false);
            }
            // Pixels are stored row by row: with a size of 200, cell x=3, y=2 lands at index
            // 2*200+3 = 403.
            int[] pixels = new int[widthAndHeight * widthAndHeight];

            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    //判断当前指针是否在黑色矩阵中,在则对数组中对应位置上色

                    if (matrix.get(x, y)) {
                        if(targetBitmap!=null){
                            pixels[y * widthAndHeight + x] = targetBitmap.getPixel(x,y);
                        }else {
                            pixels[y * widthAndHeight + x] = color_black;
                        }

                    } else {
                        pixels[y * widthAndHeight + x] = color_white;
                    }

                }
            }

            // 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight,
                    widthAndHeight, Bitmap.Config.ARGB_8888);

            // A stride of widthAndHeight matches the row-by-row layout of the pixel array.
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0,
                    widthAndHeight, widthAndHeight);
            if (logoBitmap != null) {
                // The logo goes onto a new copy of the finished code, and that copy is what gets
                // returned.
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return  null;
    }

    /***
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        //传值不合法时，使用0.2F 为默认值
        if (logoPercent < 0F || logoPercent > 1F) {
            // An out-of-range logoPercent falls back to 0.2. A value of 0 is accepted and scales
            // the logo down to nothing.
            logoPercent = 0.2F;
        }

        // 获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        //创建画布
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The QR code is drawn before any scaling, so it fills the canvas and the logo covers only
        // its middle.
        canvas.drawBitmap(src, 0, 0, null);

        //按照logoPercent计算Logo图片要缩放的比例
        float sx = (srcWidth * logoPercent / logoWidth);
        // For a 400-pixel code, a 100-pixel logo and 0.2, sx = 400*0.2/100 = 0.8, so the logo ends
        // up 80 pixels wide.
        float sy = (srcHeight * logoPercent / logoHeight);
        // Scaling about the canvas centre keeps the centred logo centred. In the example, the logo
        // drawn from 150 to 250 shrinks to 160 to 240.
        canvas.scale(sx, sy, srcWidth / 2, srcHeight / 2);
        //计算Logo绘制的位置,居中绘制
        float x = srcWidth / 2 - logoWidth / 2;
        float y = srcHeight / 2 - logoHeight / 2;

        canvas.drawBitmap(logo, x, y, null);

        return bitmap;
    }
}
