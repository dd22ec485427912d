/*
 * Base of every menu button and holds only its name. The @SerializedTypeInfo map ties each value
 * of the type field to a concrete subclass, so a list of buttons can be converted to and from the
 * matching Java types.
 */
package net.galnenia.weixin.api.menu;

import net.galnenia.commons.annotation.ClassNameMap;
import net.galnenia.commons.annotation.SerializedTypeInfo;

/**
 * The last two entries share the same name and differ only in field: sub_button.list matches
 * SubMenuButton1, whose children sit in a Buttons wrapper with a list field, while sub_button
 * matches SubMenuButton.
 */
@SerializedTypeInfo(field="type",map={
		@ClassNameMap(name="click",type=ClickButton.class),
		@ClassNameMap(name="view",type=ViewButton.class),
		@ClassNameMap(name="miniprogram",type=MiniProgramButton.class),
		@ClassNameMap(name="scancode_waitmsg",type=ScanCodeWaitMsgButton.class),
		@ClassNameMap(name="scancode_push",type=ScanCodePushButton.class),
		@ClassNameMap(name="pic_sysphoto",type=PicSysPhotoButton.class),
		@ClassNameMap(name="pic_photo_or_album",type=PicPhotoOrAlbumButton.class),
		@ClassNameMap(name="pic_weixin",type=PicWeiXinButton.class),
		@ClassNameMap(name="location_select",type=LocationSelectButton.class),
		@ClassNameMap(name="media_id",type=MediaButton.class),
		@ClassNameMap(name="view_limited",type=ViewLimitedButton.class),
		@ClassNameMap(name="",field="sub_button.list",type=SubMenuButton1.class),
		@ClassNameMap(name="",field="sub_button",type=SubMenuButton.class)
})
public abstract class Button {

	// Protected so that subclass constructors such as SubMenuButton1's can set it directly.
	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
