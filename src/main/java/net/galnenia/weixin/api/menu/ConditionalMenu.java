/*
 * A Menu that also carries a MatchRule; it is built from buttons like a plain menu and sent by
 * MenuApi.addConditional.
 */
package net.galnenia.weixin.api.menu;

public class ConditionalMenu extends Menu {

	private MatchRule matchrule;

	public ConditionalMenu() {
	}

	public ConditionalMenu(Button... buttons) {
		super(buttons);
	}

	public MatchRule getMatchrule() {
		return matchrule;
	}

	public void setMatchrule(MatchRule matchrule) {
		this.matchrule = matchrule;
	}

}
