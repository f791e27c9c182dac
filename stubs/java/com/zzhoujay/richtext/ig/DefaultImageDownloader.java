// Stand-in for com.zzhoujay.richtext:richtext 3.x, which no registry here serves.
package com.zzhoujay.richtext.ig;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Reads http(s) URLs, local paths and data:...;base64, images. */
public class DefaultImageDownloader implements ImageDownloader {
    @Override
    public InputStream download(String source) throws IOException {
        if (source.startsWith("data:")) {
            return new ByteArrayInputStream(Base64.decode(source.substring(source.indexOf(',') + 1), Base64.DEFAULT));
        }
        if (source.startsWith("/")) return new FileInputStream(source);
        return new URL(source).openStream();
    }
}
