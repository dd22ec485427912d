/*
 * Menu event preset to the location_select type that also carries a LocationInfo, held in a plain
 * read-write property that stays null until set.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.EventType;
import net.galnenia.weixin.event.event.LocationInfo;

public class LocationSelectEvent extends MenuEvent{
	
	private LocationInfo sendLocationInfo;

	public LocationSelectEvent() {
		super();
		setEvent(EventType.location_select);
	}

	public LocationInfo getSendLocationInfo() {
		return sendLocationInfo;
	}

	public void setSendLocationInfo(LocationInfo sendLocationInfo) {
		this.sendLocationInfo = sendLocationInfo;
	}

}
