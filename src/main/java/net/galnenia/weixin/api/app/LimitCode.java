/*
 * A path, an optional width and an EnvVersion kept as a plain bean with no logic.
 */
package net.galnenia.weixin.api.app;

public class LimitCode {

    private String path;
    /**
     * A boxed Integer, so a width that was never set stays null rather than 0.
     */
    private Integer width;
    private EnvVersion env_version;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public EnvVersion getEnv_version() {
        return env_version;
    }

    public void setEnv_version(EnvVersion env_version) {
        this.env_version = env_version;
    }
}
