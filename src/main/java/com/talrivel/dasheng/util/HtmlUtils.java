/*
 * Strips HTML down to plain text.
 */
package com.talrivel.dasheng.util;

/**
 * HTML 文本处理
 */
public class HtmlUtils {

    // 去掉 script、style 及所有标签，只留文字
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks go first along with their content; (?is) makes those matches
        // case-insensitive and lets them span lines. Remaining tags are then dropped, and &nbsp;
        // is the only entity turned into a character.
        return htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ")
                .trim();
    }
}
