package net.galnenia.weixin.event.verify;

/**
 * 认证过期失效通知
 *
 */
public class VerifyExpiredEvent extends VerifyEvent{

}
