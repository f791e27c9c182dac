package com.talrivel.dasheng.util;

import android.support.v4.content.FileProvider;

/**
 * describe: 自定义FileProvider
 */
public class MyFileProvider extends FileProvider {

}
