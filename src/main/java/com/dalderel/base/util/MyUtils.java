/*
 * Builds JPEG file names from a six-digit random number followed by the current epoch
 * milliseconds.
 */
package com.dalderel.base.util;

public class MyUtils {
    /***
     * 根据时间随机生成文件名
     */
    public static String getImageName() {
        String imageName = getCheckNum() + System.currentTimeMillis() + ".jpg";
        return imageName;
    }

    /***
     * 生成6位随机干扰数字
     */
    public static String getCheckNum() {
        // Math.random()*9+1 lies in [1, 10), so after multiplying by 100000 the cast gives a
        // number from 100000 to 999999.
        String num = (int) (((Math.random() * 9 + 1) * 100000)) + "";
        return num;
    }
}
