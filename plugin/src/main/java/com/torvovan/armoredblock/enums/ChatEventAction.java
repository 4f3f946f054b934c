package com.torvovan.armoredblock.enums;

/**
 * Click and hover actions of a JSON chat text.
 */
public enum ChatEventAction {
	
	OPEN_URL(true),
	RUN_COMMAND(true),
	SUGGEST_COMMAND(true),
	CHANGE_PAGE(true),
	SHOW_TEXT(false),
	SHOW_ITEM(false),
	SHOW_ENTITY(false),
	SHOW_ACHIEVEMENT(false);
	
	private final boolean click;
	
	private ChatEventAction(boolean click) {
		this.click = click;
	}
	
	public final boolean isClick() {
		return this.click;
	}
	
	/**
	 * The JSON name, for example "run_command".
	 */
	public static final String getActionName(ChatEventAction action) {
		return action.name().toLowerCase();
	}
}
