package net.galnenia.weixin.event.verify;

/**
 * 资质认证失败
 *
 */
public class QualificationVerifyFailEvent extends VerifyFailEvent{

}
