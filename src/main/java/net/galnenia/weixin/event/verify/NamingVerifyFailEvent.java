package net.galnenia.weixin.event.verify;

/**
 * 名称认证失败
 *
 */
public class NamingVerifyFailEvent extends VerifyFailEvent{

}
