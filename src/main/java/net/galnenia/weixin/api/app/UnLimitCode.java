/*
 * Scene and page strings, an optional width and an EnvVersion; unlike LimitCode there is no path
 * field.
 */
package net.galnenia.weixin.api.app;

public class UnLimitCode {

    private String scene;
    private String page;
    /**
     * Integer rather than int, so null can mark a width that was never set.
     */
    private Integer width;
    private EnvVersion env_version;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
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
