/*
 * QR creation actions: temporary or permanent, with an integer or string scene.
 */
package net.galnenia.weixin.api.qrcode;

public enum QrAction {

	/**临时，整型场景值*/
	QR_SCENE,
	/**临时，字符串场景值*/
	QR_STR_SCENE,
	//永久
	QR_LIMIT_SCENE,
	QR_LIMIT_STR_SCENE;
	
}
