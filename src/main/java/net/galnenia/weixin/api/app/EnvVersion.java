package net.galnenia.weixin.api.app;

/**
 * Mini-program release stage.
 */
public enum EnvVersion {
    /** 正式版 */
    release,
    /** 体验版 */
    trial,
    /** 开发版 */
    develop;
}
