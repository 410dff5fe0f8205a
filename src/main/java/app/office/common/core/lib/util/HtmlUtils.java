/*
 * Wraps a body fragment in a UTF-8 page with a device-width viewport and images capped to the
 * screen width. Null content gives an empty body.
 */
package app.office.common.core.lib.util;

public class HtmlUtils {

    /** 把正文片段包成适合手机显示的 HTML 页面。 */
    public static String toHtml(String content) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + (content == null ? "" : content)
                + "</body></html>";
    }
}
