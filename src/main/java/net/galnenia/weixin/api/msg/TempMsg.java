/*
 * A recipient, a template id, a url and a data map kept as plain properties.
 */
package net.galnenia.weixin.api.msg;

import java.util.Map;

public class TempMsg {

	private String touser;
	private String template_id;
	private String url;
	/**
	 * Values are typed Object, so both nested maps and plain strings fit; the map reference is
	 * stored as given, not copied.
	 */
	private Map<String, Object> data;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
}
