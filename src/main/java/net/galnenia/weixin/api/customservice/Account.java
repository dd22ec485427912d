/*
 * A kf_account, a nickname and a password as three string properties; each getter returns exactly
 * what its setter stored, and null until set.
 */
package net.galnenia.weixin.api.customservice;

public class Account {

	private String kf_account;
	private String nickname;
	private String password;

	public String getKf_account() {
		return kf_account;
	}

	public void setKf_account(String kf_account) {
		this.kf_account = kf_account;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
