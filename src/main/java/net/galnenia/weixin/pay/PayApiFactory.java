/*
 * Builds configured PayApi instances. create wraps PayApi in a ServiceCall, attaches a
 * V3Authorization listener and, depending on log, a CallLog listener, then copies mchid, appid,
 * serialNo and the private key onto the new instance. The listener objects are created lazily on
 * the first create and reused by later ones, while each call yields a fresh PayApi. The private
 * key can be given directly, as raw bytes, or as PEM from a stream or file, and must be set before
 * create for requests to be signed.
 */
package net.galnenia.weixin.pay;

import java.io.File;
import java.io.InputStream;
import java.security.PrivateKey;

import net.galnenia.commons.security.SecurityUtils;
import net.galnenia.nest.restful.CallLog;
import net.galnenia.nest.restful.ServiceCall;

public class PayApiFactory{

	private String mchid;
	private String appid;
	private String serialNo;
	private String log;
	private long maxLogSize = -1;
	
	/**
	 * Created on the first create and then shared by every PayApi this factory produces.
	 */
	private V3Authorization authorization;
	private CallLog callLog;
	
	private PrivateKey privateKey;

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

	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}

	/**
	 * Raw key bytes are converted with SecurityUtils.loadRsaPrivateKey.
	 */
	public void setPrivateKey(byte[] privateKey) throws Exception {
		this.privateKey = SecurityUtils.loadRsaPrivateKey(privateKey);
	}

	/**
	 * Reads PEM through SecurityUtils.loadPem and hands the result to another setPrivateKey
	 * overload.
	 */
	public void setPrivateKey(InputStream in) throws Exception {
		setPrivateKey(SecurityUtils.loadPem(in));
	}

	public void setPrivateKey(File file) throws Exception {
		setPrivateKey(SecurityUtils.loadPem(file));
	}

	public PayApi create() throws Exception {
		if (authorization == null) {
			authorization=new V3Authorization();
		}
		
		ServiceCall<PayApi> serviceCall=new ServiceCall<PayApi>(PayApi.class);
		
		serviceCall.addListener(authorization);
		
		// Null or "false" disables logging. "true" uses the shared CallLog.INSTANCE when
		// maxLogSize is at most 0 (for example the default -1), otherwise a new CallLog capped at
		// maxLogSize; any other string goes to the CallLog constructor with maxLogSize applied as
		// given. The CallLog is cached, so later changes to log or maxLogSize do not affect it.
		if (log != null && !"false".equals(log) ) {
			
			if (callLog == null) {
				if("true".equals(log)) {
					if(maxLogSize<=0) {
						callLog = CallLog.INSTANCE;
					}else {
						callLog = new CallLog();
						callLog.setMaxLogSize(maxLogSize);
					}
				}else {
					callLog = new CallLog(log);
					callLog.setMaxLogSize(maxLogSize);
				}
			}
			serviceCall.addListener(callLog);
		}
		
		// Configuration is copied at creation; changing this factory afterwards does not affect
		// instances already returned.
		PayApi api = serviceCall.create();
		api.setMchid(mchid);
		api.setAppid(appid);
		api.setSerialNo(serialNo);
		api.setPrivateKey(privateKey);
		return api;
	}

}
