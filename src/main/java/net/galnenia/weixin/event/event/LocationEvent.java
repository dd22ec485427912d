/*
 * An Event with latitude, longitude and precision as doubles; its constructor marks it as a
 * LOCATION event.
 */
package net.galnenia.weixin.event.event;

import net.galnenia.weixin.event.Event;
import net.galnenia.weixin.event.EventType;

public class LocationEvent extends Event {

	private double latitude;
	private double longitude;
	private double precision;

	public LocationEvent() {
		super();
		// Runs after Event's constructor has set msgType, so both type fields are filled once
		// construction ends.
		setEvent(EventType.LOCATION);
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getPrecision() {
		return precision;
	}

	public void setPrecision(double precision) {
		this.precision = precision;
	}
}
