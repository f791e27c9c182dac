// Stand-in for com.zzhoujay.richtext:richtext 3.x, which no registry here serves.
package com.zzhoujay.richtext.ig;

import java.io.IOException;
import java.io.InputStream;

public interface ImageDownloader {
    InputStream download(String source) throws IOException;
}
