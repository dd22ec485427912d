/*
 * Abstract Event subtype adding no members; PicEvent, ScanCodeEvent and ViewEvent extend it.
 */
package net.galnenia.weixin.event.menu;

import net.galnenia.weixin.event.Event;

public abstract class MenuEvent extends Event {

}
