package net.galnenia.weixin.event.verify;

/**
 * 资质认证成功（年审通知）
 *
 */
public class AnnualRenewEvent extends VerifyEvent{

}
