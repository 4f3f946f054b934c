// Stand-in for the Bukkit API (org.bukkit.entity.TNTPrimed): the entity of a primed explosion.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
}
