/*
 * Sends particle effects to a group of players on a 1.8 server by writing a raw world-particles
 * packet straight to each player's connection. The plugin's ParticleType is first translated into
 * the server's internal EnumParticle. One packet is then built from the location, offsets, count
 * and extra data, and the same packet is sent to every player in the collection. Types with no
 * case in the translation are dropped without sending anything.
 */
package com.torvovan.armoredblock.particle.packet;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.armoredblock.handler.particle.ParticleSender;
import com.torvovan.armoredblock.enums.particle.ParticleType;

/**
 * Implementation of ParticleSender tied to the v1_8_R3 server internals; it has no fields, so one
 * instance can serve every call.
 */
public class PacketParticleSender_v1_8_R3 implements ParticleSender {
	
	/**
	 * Builds the packet once per call, before the loop, so every recipient gets identical
	 * coordinates and settings; loc must be non-null because its coordinates are read
	 * unconditionally.
	 */
	@Override
	public void sendParticles(Collection<Player> players, ParticleType particle, Location loc, int count,
			double offsetX, double offsetY, double offsetZ, int id, float data) {
		
		// Each case below assigns this, and the default case returns before it is read, so it is
		// always set when the packet is built.
		EnumParticle enumParticle;
		
		// Particles missing from 1.8 are mapped to the closest available one
		switch (particle) {
		case BARRIER:
			enumParticle = EnumParticle.BARRIER;
			break;
			
		case BLOCK_CRACK:
			enumParticle = EnumParticle.BLOCK_CRACK;
			break;
		
		case BLOCK_DUST:
			enumParticle = EnumParticle.BLOCK_DUST;
			break;
		
		case CLOUD:
			enumParticle = EnumParticle.CLOUD;
			break;
		
		case CRIT:
			enumParticle = EnumParticle.CRIT;
			break;
		
		case CRIT_MAGIC:
			enumParticle = EnumParticle.CRIT_MAGIC;
			break;
		
		// DAMAGE_INDICATOR and HEART both end up as HEART, so players cannot tell these two types
		// apart on this version.
		case DAMAGE_INDICATOR:
			enumParticle = EnumParticle.HEART;
			break;
		
		// DRAGON_BREATH and SPELL_WITCH both produce SPELL_WITCH here.
		case DRAGON_BREATH:
			enumParticle = EnumParticle.SPELL_WITCH;
			break;
		
		case DRIP_LAVA:
			enumParticle = EnumParticle.DRIP_LAVA;
			break;
		
		case DRIP_WATER:
			enumParticle = EnumParticle.DRIP_WATER;
			break;
		
		case ENCHANTMENT_TABLE:
			enumParticle = EnumParticle.ENCHANTMENT_TABLE;
			break;
		
		// END_ROD and FIREWORKS_SPARK both produce FIREWORKS_SPARK here.
		case END_ROD:
			enumParticle = EnumParticle.FIREWORKS_SPARK;
			break;
		
		case EXPLOSION_HUGE:
			enumParticle = EnumParticle.EXPLOSION_HUGE;
			break;
		
		case EXPLOSION_LARGE:
			enumParticle = EnumParticle.EXPLOSION_LARGE;
			break;
		
		case EXPLOSION_NORMAL:
			enumParticle = EnumParticle.EXPLOSION_NORMAL;
			break;
		
		case FIREWORKS_SPARK:
			enumParticle = EnumParticle.FIREWORKS_SPARK;
			break;
		
		case FLAME:
			enumParticle = EnumParticle.FLAME;
			break;
		
		case FOOTSTEP:
			enumParticle = EnumParticle.FOOTSTEP;
			break;
		
		case HEART:
			enumParticle = EnumParticle.HEART;
			break;
		
		case ITEM_CRACK:
			enumParticle = EnumParticle.ITEM_CRACK;
			break;
		
		case ITEM_TAKE:
			enumParticle = EnumParticle.ITEM_TAKE;
			break;
		
		case LAVA:
			enumParticle = EnumParticle.LAVA;
			break;
		
		case MOB_APPEARANCE:
			enumParticle = EnumParticle.MOB_APPEARANCE;
			break;
		
		case NOTE:
			enumParticle = EnumParticle.NOTE;
			break;
		
		case PORTAL:
			enumParticle = EnumParticle.PORTAL;
			break;
		
		case REDSTONE:
			enumParticle = EnumParticle.REDSTONE;
			break;
		
		case SLIME:
			enumParticle = EnumParticle.SLIME;
			break;
		
		case SMOKE_LARGE:
			enumParticle = EnumParticle.SMOKE_LARGE;
			break;
		
		case SMOKE_NORMAL:
			enumParticle = EnumParticle.SMOKE_NORMAL;
			break;
		
		case SNOW_SHOVEL:
			enumParticle = EnumParticle.SNOW_SHOVEL;
			break;
		
		case SNOWBALL:
			enumParticle = EnumParticle.SNOWBALL;
			break;
		
		case SPELL:
			enumParticle = EnumParticle.SPELL;
			break;
		
		case SPELL_INSTANT:
			enumParticle = EnumParticle.SPELL_INSTANT;
			break;
		
		case SPELL_MOB:
			enumParticle = EnumParticle.SPELL_MOB;
			break;
		
		case SPELL_MOB_AMBIENT:
			enumParticle = EnumParticle.SPELL_MOB_AMBIENT;
			break;
			
		case SPELL_WITCH:
			enumParticle = EnumParticle.SPELL_WITCH;
			break;
		
		case SUSPENDED:
			enumParticle = EnumParticle.SUSPENDED;
			break;
		
		case SUSPENDED_DEPTH:
			enumParticle = EnumParticle.SUSPENDED_DEPTH;
			break;
		
		// SWEEP_ATTACK and CLOUD both produce CLOUD here.
		case SWEEP_ATTACK:
			enumParticle = EnumParticle.CLOUD;
			break;
		
		case TOWN_AURA:
			enumParticle = EnumParticle.TOWN_AURA;
			break;
		
		case VILLAGER_ANGRY:
			enumParticle = EnumParticle.VILLAGER_ANGRY;
			break;
		
		case VILLAGER_HAPPY:
			enumParticle = EnumParticle.VILLAGER_HAPPY;
			break;
			
		case WATER_BUBBLE:
			enumParticle = EnumParticle.WATER_BUBBLE;
			break;
			
		case WATER_DROP:
			enumParticle = EnumParticle.WATER_DROP;
			break;
			
		case WATER_SPLASH:
			enumParticle = EnumParticle.WATER_SPLASH;
			break;
		
		case WATER_WAKE:
			enumParticle = EnumParticle.WATER_WAKE;
			break;
		
		// Any ParticleType without a case above returns before a packet is built, so nothing is
		// sent and no exception is raised.
		default:
			return;

		}
		
		// Coordinates and offsets are narrowed from double to float, so precision drops at large
		// world coordinates. The data argument fills the packet's speed slot, and id is the extra int
		// that block and item crack particles read; item crack also reads the item's data, 0. The
		// false leaves long-distance rendering off.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(
				enumParticle, false, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), 
				(float) offsetX, (float) offsetY,  (float) offsetZ, data, count, enumParticle == EnumParticle.ITEM_CRACK ? new int[] { id, 0 } : new int[] { id });
		
		// An empty collection sends nothing. The cast requires every Player to be a CraftPlayer;
		// otherwise a ClassCastException ends the loop partway, after earlier players have already
		// received the packet.
		for (Player player : players) {
			
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
			
		}
		
	}
	
}
