package net.galnenia.weixin.event.verify;

/**
 * 名称认证成功
 *
 */
public class NamingVerifySuccessEvent extends VerifyEvent{

}
