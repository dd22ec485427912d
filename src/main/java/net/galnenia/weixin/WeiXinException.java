package net.galnenia.weixin;

/**
 * An error answer of the platform: its errcode and errmsg.
 */
public class WeiXinException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Set once at construction and never changed, as the field is final.
     */
    private final String code;

    public WeiXinException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
