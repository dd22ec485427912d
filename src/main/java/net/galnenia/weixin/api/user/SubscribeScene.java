package net.galnenia.weixin.api.user;

/**
 * Constant names are kept as written, since they are expected to match scene strings sent by the
 * platform.
 */
public enum SubscribeScene{
	ADD_SCENE_SEARCH,        //公众号搜索
	ADD_SCENE_ACCOUNT_MIGRATION,    //公众号迁移
	ADD_SCENE_PROFILE_CARD,
	ADD_SCENE_QR_CODE,        //扫描二维码
	ADD_SCENEPROFILE_LINK,        //图文页内名称点击
	ADD_SCENE_PROFILE_ITEM,        //图文页右上角菜单
	ADD_SCENE_PAID,            //支付后关注
	ADD_SCENE_OTHERS,        //其他
}
