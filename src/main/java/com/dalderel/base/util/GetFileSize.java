/*
 * Reads a file's length and formats a byte count with units based on 1024.
 */
package com.dalderel.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;

/**
 * 文件大小
 */
public class GetFileSize {

    /**
     * @return 文件的字节数
     */
    public long getFileSizes(File f) throws Exception {
        // Directories and missing paths throw FileNotFoundException instead of returning 0.
        if (!f.isFile()) {
            throw new FileNotFoundException(f.getPath());
        }
        return f.length();
    }

    /**
     * 转换为易读的大小，如 1.50M
     */
    public String FormentFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 1572864 bytes is not below 1048576, so the result is 1572864 / 1048576.0 =
        // 1.50M.
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format(fileS / 1024.0) + "K";
        } else if (fileS < 1073741824) {
            return df.format(fileS / 1048576.0) + "M";
        }
        return df.format(fileS / 1073741824.0) + "G";
    }
}
