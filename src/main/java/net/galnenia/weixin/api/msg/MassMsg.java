/*
 * Derives a mass message's type from its class name, e.g. ImageMassMsg gives "image" and MpNews
 * gives "mpnews".
 */
package net.galnenia.weixin.api.msg;

public abstract class MassMsg {

	protected String getMsgType(){
		String name = this.getClass().getSimpleName();
		if(name.endsWith("MassMsg"))
			name = name.substring(0, name.length() - 7);
		return name.toLowerCase();
	}
	
	protected String getPropertyName(){
		return getMsgType();
	}
	
}
