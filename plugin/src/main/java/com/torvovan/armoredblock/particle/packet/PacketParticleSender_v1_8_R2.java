/*
 * Converts the plugin's own particle type into this server build's particle enum and sends one
 * world-particles packet to a group of players. The single method first picks the server constant
 * with a switch; several plugin types share a constant or go to one with a different name. It then
 * builds a single packet from the location, offsets, speed, count and id, and writes that same
 * packet to each player's connection. No state is kept between calls, so calls need no order.
 */
package com.torvovan.armoredblock.particle.packet;

import java.util.Collection;

import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.armoredblock.handler.particle.ParticleSender;
import com.torvovan.armoredblock.enums.particle.ParticleType;

/**
 * Tied to the v1_8_R2 server classes: both the packet types and the CraftPlayer cast only work
 * when the running server is that exact build.
 */
public class PacketParticleSender_v1_8_R2 implements ParticleSender {

    /**
     * Returns nothing and reports nothing; the only effect is packets sent. A null particle throws
     * NullPointerException at the switch, a null players collection throws at the loop, and any
     * player that is not a v1_8_R2 CraftPlayer throws ClassCastException partway through, after
     * earlier players were already sent the packet.
     */
    @Override
    public void sendParticles(Collection<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {

        // Left without an initializer because every case assigns it and the default case returns,
        // so the compiler sees it definitely assigned before the packet is built.
        EnumParticle enumParticle;

        // Most cases pass the type through to the same-named server constant; the exceptions below
        // send a different constant, so two plugin types can look identical on this build.
        switch (particle) {
            case BARRIER: {
                enumParticle = EnumParticle.BARRIER;
                break;
            }
            case BLOCK_CRACK: {
                enumParticle = EnumParticle.BLOCK_CRACK;
                break;
            }
            case BLOCK_DUST: {
                enumParticle = EnumParticle.BLOCK_DUST;
                break;
            }
            case CLOUD: {
                enumParticle = EnumParticle.CLOUD;
                break;
            }
            case CRIT: {
                enumParticle = EnumParticle.CRIT;
                break;
            }
            case CRIT_MAGIC: {
                enumParticle = EnumParticle.CRIT_MAGIC;
                break;
            }
            // DAMAGE_INDICATOR is sent as HEART, so on this build it looks exactly like the HEART
            // type.
            case DAMAGE_INDICATOR: {
                enumParticle = EnumParticle.HEART;
                break;
            }
            // DRAGON_BREATH is sent as SPELL_WITCH, matching the SPELL_WITCH case further down.
            case DRAGON_BREATH: {
                enumParticle = EnumParticle.SPELL_WITCH;
                break;
            }
            case DRIP_LAVA: {
                enumParticle = EnumParticle.DRIP_LAVA;
                break;
            }
            case DRIP_WATER: {
                enumParticle = EnumParticle.DRIP_WATER;
                break;
            }
            case ENCHANTMENT_TABLE: {
                enumParticle = EnumParticle.ENCHANTMENT_TABLE;
                break;
            }
            // END_ROD is sent as FIREWORKS_SPARK, the same constant the FIREWORKS_SPARK case uses.
            case END_ROD: {
                enumParticle = EnumParticle.FIREWORKS_SPARK;
                break;
            }
            case EXPLOSION_HUGE: {
                enumParticle = EnumParticle.EXPLOSION_HUGE;
                break;
            }
            case EXPLOSION_LARGE: {
                enumParticle = EnumParticle.EXPLOSION_LARGE;
                break;
            }
            case EXPLOSION_NORMAL: {
                enumParticle = EnumParticle.EXPLOSION_NORMAL;
                break;
            }
            case FIREWORKS_SPARK: {
                enumParticle = EnumParticle.FIREWORKS_SPARK;
                break;
            }
            case FLAME: {
                enumParticle = EnumParticle.FLAME;
                break;
            }
            case FOOTSTEP: {
                enumParticle = EnumParticle.FOOTSTEP;
                break;
            }
            case HEART: {
                enumParticle = EnumParticle.HEART;
                break;
            }
            case ITEM_CRACK: {
                enumParticle = EnumParticle.ITEM_CRACK;
                break;
            }
            case ITEM_TAKE: {
                enumParticle = EnumParticle.ITEM_TAKE;
                break;
            }
            case LAVA: {
                enumParticle = EnumParticle.LAVA;
                break;
            }
            case MOB_APPEARANCE: {
                enumParticle = EnumParticle.MOB_APPEARANCE;
                break;
            }
            case NOTE: {
                enumParticle = EnumParticle.NOTE;
                break;
            }
            case PORTAL: {
                enumParticle = EnumParticle.PORTAL;
                break;
            }
            case REDSTONE: {
                enumParticle = EnumParticle.REDSTONE;
                break;
            }
            case SLIME: {
                enumParticle = EnumParticle.SLIME;
                break;
            }
            case SMOKE_LARGE: {
                enumParticle = EnumParticle.SMOKE_LARGE;
                break;
            }
            case SMOKE_NORMAL: {
                enumParticle = EnumParticle.SMOKE_NORMAL;
                break;
            }
            case SNOW_SHOVEL: {
                enumParticle = EnumParticle.SNOW_SHOVEL;
                break;
            }
            case SNOWBALL: {
                enumParticle = EnumParticle.SNOWBALL;
                break;
            }
            case SPELL: {
                enumParticle = EnumParticle.SPELL;
                break;
            }
            case SPELL_INSTANT: {
                enumParticle = EnumParticle.SPELL_INSTANT;
                break;
            }
            case SPELL_MOB: {
                enumParticle = EnumParticle.SPELL_MOB;
                break;
            }
            case SPELL_MOB_AMBIENT: {
                enumParticle = EnumParticle.SPELL_MOB_AMBIENT;
                break;
            }
            case SPELL_WITCH: {
                enumParticle = EnumParticle.SPELL_WITCH;
                break;
            }
            case SUSPENDED: {
                enumParticle = EnumParticle.SUSPENDED;
                break;
            }
            case SUSPENDED_DEPTH: {
                enumParticle = EnumParticle.SUSPENDED_DEPTH;
                break;
            }
            // SWEEP_ATTACK is sent as CLOUD, the same as the CLOUD case.
            case SWEEP_ATTACK: {
                enumParticle = EnumParticle.CLOUD;
                break;
            }
            case TOWN_AURA: {
                enumParticle = EnumParticle.TOWN_AURA;
                break;
            }
            case VILLAGER_ANGRY: {
                enumParticle = EnumParticle.VILLAGER_ANGRY;
                break;
            }
            case VILLAGER_HAPPY: {
                enumParticle = EnumParticle.VILLAGER_HAPPY;
                break;
            }
            case WATER_BUBBLE: {
                enumParticle = EnumParticle.WATER_BUBBLE;
                break;
            }
            case WATER_DROP: {
                enumParticle = EnumParticle.WATER_DROP;
                break;
            }
            case WATER_SPLASH: {
                enumParticle = EnumParticle.WATER_SPLASH;
                break;
            }
            case WATER_WAKE: {
                enumParticle = EnumParticle.WATER_WAKE;
                break;
            }
            // Any plugin type without a case here makes the method return silently: no packet is
            // built and no player sees anything, with no exception or log.
            default: {
                return;
            }
        }

        // Passing false leaves the packet's long-distance flag off. Coordinates are narrowed to
        // float, so precision drops far from the origin. The id is the packet's extra int
        // argument, which the crack and dust particles read; item crack also reads the item's
        // data, 0. With a count of 0, the client treats the offsets as a single particle's motion
        // scaled by data rather than as a spread.
        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(enumParticle,
                false, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(),
                (float) offsetX, (float) offsetY, (float) offsetZ, data, count, enumParticle == EnumParticle.ITEM_CRACK ? new int[] {id, 0} : new int[] {id});
        // One packet object is built and reused for every player, so all recipients see the same
        // particles at the same spot. An empty collection sends nothing; the particle lookup and
        // packet are still built first.
        for (Player player : players) {
            ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
        }
    }

}
