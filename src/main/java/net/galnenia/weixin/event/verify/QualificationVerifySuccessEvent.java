package net.galnenia.weixin.event.verify;

/**
 * 资质认证成功
 *
 */
public class QualificationVerifySuccessEvent extends VerifyEvent{

}
