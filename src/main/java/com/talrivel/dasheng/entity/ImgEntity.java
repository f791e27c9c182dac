package com.talrivel.dasheng.entity;

import java.util.Map;

// 图片上传结果：序号 -> 图片地址
public class ImgEntity extends BaseBean<Map<String, String>> {
}
