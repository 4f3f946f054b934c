// Stand-in for the AgarthaLib library (core.praya.agarthalib): the sounds the plug-in plays, by their 1.9-1.12 names.
package core.praya.agarthalib.enums.branch;

import org.bukkit.Sound;

public enum SoundEnum {

	BLOCK_CHEST_OPEN, BLOCK_WOOD_BUTTON_CLICK_ON, ENTITY_BLAZE_DEATH, ENTITY_EXPERIENCE_ORB_PICKUP;

	/** The server sound of the same name. */
	public final Sound getSound() {
		return Sound.valueOf(this.name());
	}
}
