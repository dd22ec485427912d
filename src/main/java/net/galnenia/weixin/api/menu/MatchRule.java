/*
 * Seven optional string criteria for matching users, kept as a plain bean with getters and
 * setters.
 */
package net.galnenia.weixin.api.menu;

/**
 * No field is required: all seven start null, and no combination of them is checked.
 */
public class MatchRule {

	private String tag_id;
	/**
	 * Every field is a String, including sex and tag_id, so numeric-looking values are stored as
	 * text.
	 */
	private String sex;
	private String country;
	private String province;
	private String city;
	private String client_platform_type;
	private String language;

	public String getTag_id() {
		return tag_id;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getClient_platform_type() {
		return client_platform_type;
	}

	public void setClient_platform_type(String client_platform_type) {
		this.client_platform_type = client_platform_type;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
