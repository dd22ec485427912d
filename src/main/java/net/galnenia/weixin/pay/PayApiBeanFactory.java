/*
 * Bean-container factory that hands out PayApi instances built from its configured properties. On
 * the first newInstance call it builds a PayApiFactory from mchid, appid, serialNo, the key file,
 * log and maxLogSize and caches it; every call then delegates to that factory's create, so each
 * lookup gets a new PayApi that shares the cached factory's authorization listener and call log.
 * It reports PayApi as the instance type and prototype as the scope.
 */
package net.galnenia.weixin.pay;

import java.io.File;
import java.lang.reflect.Type;

import net.galnenia.commons.util.SystemConfig;
import net.galnenia.nest.BeanContainer;
import net.galnenia.nest.BeanFactory;

public class PayApiBeanFactory implements BeanFactory {

	private String mchid;
	private String appid;
	private String serialNo;
	private String log;
	/**
	 * -1 is passed through unchanged; with log set to "true", PayApiFactory treats any value of
	 * zero or below as a request for the shared CallLog.INSTANCE.
	 */
	private long maxLogSize = -1;
	private String keyPath;
	private PayApiFactory factory;

	public String getMchid() {
		return mchid;
	}

	public void setMchid(String mchid) {
		this.mchid = mchid;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public long getMaxLogSize() {
		return maxLogSize;
	}

	public void setMaxLogSize(long maxLogSize) {
		this.maxLogSize = maxLogSize;
	}

	public String getKeyPath() {
		return keyPath;
	}

	public void setKeyPath(String keyPath) {
		this.keyPath = keyPath;
	}

	@Override
	public Object newInstance(Type type, BeanContainer container, String name) throws Exception {

		// Settings are read only on the first successful call; later changes to the setters have no
		// effect. keyPath must be set, and it is resolved relative to the application's real path.
		if (factory == null) {
			// Built in a local and stored into the field only after every setter succeeds, so a
			// key file that fails to load leaves the field null and the next call tries again.
			PayApiFactory factory = new PayApiFactory();
			factory.setMchid(mchid);
			factory.setAppid(appid);
			factory.setSerialNo(serialNo);
			factory.setPrivateKey(new File(SystemConfig.getInstance().getRealPath(keyPath)));
			factory.setLog(log);
			factory.setMaxLogSize(maxLogSize);
			this.factory = factory;
		}
		
		// A new PayApi on every call, matching the prototype scope returned below.
		return factory.create();
	}

	@Override
	public Class<?> getInstanceType(Class<?> c) throws Exception {
		// The argument is ignored; the result is always PayApi.class.
		return PayApi.class;
	}

	@Override
	public String getScope() {
		return "prototype";
	}

}
