/*
 * Two long identifiers, msg_id and msg_data_id, each 0 until set because both are primitive.
 */
package net.galnenia.weixin.api.msg;

public class MassMsgResult {

	private long msg_id;
	private long msg_data_id;

	public long getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(long msg_id) {
		this.msg_id = msg_id;
	}

	public long getMsg_data_id() {
		return msg_data_id;
	}

	public void setMsg_data_id(long msg_data_id) {
		this.msg_data_id = msg_data_id;
	}
}
