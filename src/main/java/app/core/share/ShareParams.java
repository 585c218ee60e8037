/*
 * Plain holder of the values that a share uses, filled field by field.
 */
package app.core.share;

public class ShareParams {
    public String content;
    public String picUrl;
    public String urlA;
    public String urlB;
    public String width;
}
