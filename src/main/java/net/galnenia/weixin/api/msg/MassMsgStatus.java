package net.galnenia.weixin.api.msg;

/**
 * Constant names must match the status text returned by the mass-message get call, so renaming one
 * breaks parsing.
 */
public enum MassMsgStatus {
	/**发送成功*/
	SEND_SUCCESS,
	/**发送中*/
	SENDING,
	/**发送失败*/
	SEND_FAIL,
	/**删除*/
	DELETE,
	;

}
