/*
 * Pairs a ScanType with the raw scanResult string; both are null until set and are not checked.
 */
package net.galnenia.weixin.event.event;

public class ScanCodeInfo {

	private ScanType scanType;
	private String scanResult;

	public ScanType getScanType() {
		return scanType;
	}

	public void setScanType(ScanType scanType) {
		this.scanType = scanType;
	}

	public String getScanResult() {
		return scanResult;
	}

	public void setScanResult(String scanResult) {
		this.scanResult = scanResult;
	}
}
