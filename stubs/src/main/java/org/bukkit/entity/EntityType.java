// Stand-in for the Bukkit API (org.bukkit.entity.EntityType): the entity kinds the stand-in server makes.
package org.bukkit.entity;

public enum EntityType {
	PRIMED_TNT, PLAYER
}
