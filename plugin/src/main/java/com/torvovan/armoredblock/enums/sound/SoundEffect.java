package com.torvovan.armoredblock.enums.sound;

/**
 * Sounds of the menus and messages; each has the name of the library sound it plays.
 */
public enum SoundEffect {
	
	BLOCK_CHEST_OPEN,
	BLOCK_WOOD_BUTTON_CLICK_ON,
	ENTITY_BLAZE_DEATH,
	ENTITY_EXPERIENCE_ORB_PICKUP;
}
