/*
 * Replaces the explosion's own choice of destroyed blocks with an armor check. The blast radius
 * comes from the radius stored when the explosion was primed, or else from the farthest block in
 * the original list. Every non-fluid block within that radius raises an
 * ArmoredBlockExplosionDamageEvent. Blocks whose damage reaches armor are put back into the
 * event's block list and lose their stored damage; the rest keep the damage as metadata and may
 * show a crack animation.
 */
package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.builder.event.ArmoredBlockExplosionDamageEvent;
import api.torvovan.armoredblock.enums.TypeDamage;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.bridge.unity.BridgeMaterial;
import core.praya.agarthalib.utility.BlockUtil;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.ServerEventUtil;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;
import com.torvovan.armoredblock.metadata.ExplosionRadiusMetadata;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class EntityExplodeListener extends ManagerModule implements Listener {

	public EntityExplodeListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityExplode(EntityExplodeEvent event) {

		final GameManager gameManager = this.plugin.getGameManager();
		final MaterialDataManager materialDataManager = gameManager.getMaterialDataManager();

		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		final BridgeMaterial bridgeMaterial = Bridge.getBridgeMaterial();

		if (!event.isCancelled()) {
			
			final World world = event.getLocation().getWorld();
			final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
			
			if (!blockedWorlds.contains(world)) {
	
				final Entity entity = event.getEntity();
				final Location location = event.getLocation();
				final Material material = location.getBlock().getType(); 
				final List<Block> blocks = event.blockList();
				final float power;
	
				// ExplosionPrimeListener stores the radius on the entity; explosions without it
				// fall back to the distance spanned by the vanilla block list, which must be read
				// before that list is cleared.
				if (ExplosionRadiusMetadata.hasRadius(entity)) {
	
					power = ExplosionRadiusMetadata.getRadius(entity);
				} else {
	
					power = ExplosionRadiusMetadata.getFarthestDistance(location, blocks);
				}
	
				// The block list is rebuilt with only the blocks whose armor gives way
				blocks.clear();
	
				// An explosion centred on a fluid destroys nothing, because the list has already
				// been emptied.
				if (!bridgeMaterial.isFluid(material)) {
	
					final List<Block> aroundBlocks = BlockUtil.getAroundBlocks(location, power);
	
					for (Block block : aroundBlocks) {
	
						final Material materialBlock = block.getType();
						final short data = block.getData();
	
						// Fluid blocks inside the radius are neither damaged nor added back, so
						// they stay.
						if (!bridgeMaterial.isFluid(materialBlock)) {
	
							final ArmoredBlockExplosionDamageEvent armoredBlockExplosionDamageEvent = new ArmoredBlockExplosionDamageEvent(block, materialDataManager.getDamage(materialBlock, data, TypeDamage.EXPLOSION));
	
							ServerEventUtil.callEvent(armoredBlockExplosionDamageEvent);
							
							final boolean isCancelled = armoredBlockExplosionDamageEvent.isCancelled();
	
							// A cancelled event leaves the block out of the list, so it survives
							// without stored damage.
							if (!isCancelled) {
	
								final double armor = armoredBlockExplosionDamageEvent.getBlockArmor();
								// Damage is clamped to 0..armor, so the break branch is reached
								// exactly when damage equals armor; for example, armor 10 and
								// final damage 14 become 10 and the block is destroyed.
								final double damage = MathUtil.limitDouble(armoredBlockExplosionDamageEvent.getFinalDamage(), 0.0, armor);
								final int stage = (int) ((damage * 10) / armor);
								final boolean isEnableAnimationExplosion = mainConfig.isEnableBlockBreakExplosion();
	
								if (damage < armor) {
	
									ArmoredBlockMetadata.setDamage(block, damage);
	
									if (isEnableAnimationExplosion) {
	
										BlockUtil.blockBreakAnimation(block, stage);
									}
								} else {
	
									blocks.add(block);
	
									ArmoredBlockMetadata.clearDamage(block);
								}
							}
						}
					}
				}
			}
		}
	}
}
