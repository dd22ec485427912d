/*
 * Location coordinates, scale, label and poiname, all as strings with no parsing.
 */
package net.galnenia.weixin.event.event;

public class LocationInfo {

	/**
	 * Coordinates are kept as text, unlike LocationEvent's doubles; a caller that needs numbers
	 * must parse them, e.g. Double.parseDouble("23.13") gives 23.13.
	 */
	private String location_X;
	private String location_Y;
	private String scale;
	private String label;
	private String poiname;

	public String getLocation_X() {
		return location_X;
	}

	public void setLocation_X(String location_X) {
		this.location_X = location_X;
	}

	public String getLocation_Y() {
		return location_Y;
	}

	public void setLocation_Y(String location_Y) {
		this.location_Y = location_Y;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPoiname() {
		return poiname;
	}

	public void setPoiname(String poiname) {
		this.poiname = poiname;
	}
}
