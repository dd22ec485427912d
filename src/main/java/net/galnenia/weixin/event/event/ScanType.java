/*
 * Enumerates scan types; qrcode is the only constant declared here.
 */
package net.galnenia.weixin.event.event;

public enum ScanType {
	qrcode
}
