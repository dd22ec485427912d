/*
 * Two ints, speed and realspeed, as plain properties; both read 0 until set.
 */
package net.galnenia.weixin.api.msg;

public class Speed {

	private int speed;
	private int realspeed;

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getRealspeed() {
		return realspeed;
	}

	public void setRealspeed(int realspeed) {
		this.realspeed = realspeed;
	}
}
