/*
 * A user's profile and subscription data: flags, identifiers, location, language, a remark, group
 * and tag ids, the subscribe scene and QR scene values.
 */
package net.galnenia.weixin.api.user;

/**
 * Shares openid, nickname, sex and location fields with the oauth UserInfo, but it is a separate
 * class with no common parent besides Object.
 */
public class UserInfo {

	/**
	 * A primitive int read as stored; it is 0 until set, like every other int and long field in
	 * this class.
	 */
	private int subscribe;
	private String openid;
	private String nickname;
	private int sex;
	private String language;
	private String city;
	private String province;
	private String country;
	private String headimgurl;
	/**
	 * A long, so values past Integer.MAX_VALUE (2147483647) fit without overflow.
	 */
	private long subscribe_time;
	private String unionid;
	private String remark;
	/**
	 * Kept as its own int beside tagid_list; nothing here keeps the two consistent.
	 */
	private int groupid;
	/**
	 * A raw int array; the getter returns the stored array itself, so writes through it change
	 * this object.
	 */
	private int[] tagid_list;
	private SubscribeScene subscribe_scene;
	/**
	 * qr_scene and qr_scene_str are separate fields, like Scene's scene_id and scene_str; this
	 * class derives neither from the other, and qr_scene reads 0 when unset.
	 */
	private long qr_scene;
	private String qr_scene_str;

	public int getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public long getSubscribe_time() {
		return subscribe_time;
	}

	public void setSubscribe_time(long subscribe_time) {
		this.subscribe_time = subscribe_time;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getGroupid() {
		return groupid;
	}

	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}

	public int[] getTagid_list() {
		return tagid_list;
	}

	public void setTagid_list(int[] tagid_list) {
		this.tagid_list = tagid_list;
	}

	public SubscribeScene getSubscribe_scene() {
		return subscribe_scene;
	}

	public void setSubscribe_scene(SubscribeScene subscribe_scene) {
		this.subscribe_scene = subscribe_scene;
	}

	public long getQr_scene() {
		return qr_scene;
	}

	public void setQr_scene(long qr_scene) {
		this.qr_scene = qr_scene;
	}

	public String getQr_scene_str() {
		return qr_scene_str;
	}

	public void setQr_scene_str(String qr_scene_str) {
		this.qr_scene_str = qr_scene_str;
	}
}
