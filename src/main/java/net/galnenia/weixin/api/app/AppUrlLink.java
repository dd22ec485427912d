/*
 * A path, a query and two integer expiry settings kept as a plain bean that applies no defaults or
 * checks.
 */
package net.galnenia.weixin.api.app;

public class AppUrlLink {

    private String path;
    private String query;
    /**
     * Both expiry fields are primitive ints, so when never set they read as 0, not as absent.
     */
    private int expire_type;
    private int expire_interval;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getExpire_type() {
        return expire_type;
    }

    public void setExpire_type(int expire_type) {
        this.expire_type = expire_type;
    }

    public int getExpire_interval() {
        return expire_interval;
    }

    public void setExpire_interval(int expire_interval) {
        this.expire_interval = expire_interval;
    }
}
