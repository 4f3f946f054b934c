/*
 * Sends particle effects to chosen players through the v1_9_R1 server internals by writing a
 * world-particle packet straight to each player's connection. The one method maps the plugin's own
 * ParticleType onto the server's EnumParticle, builds a single packet from the location, spread,
 * speed, count and id, and then sends that same packet to each receiver. No fields exist, so
 * nothing is kept between calls and calls need no order.
 */
package com.torvovan.armoredblock.particle.packet;

import java.util.Collection;

import net.minecraft.server.v1_9_R1.EnumParticle;
import net.minecraft.server.v1_9_R1.PacketPlayOutWorldParticles;
import net.minecraft.server.v1_9_R1.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.torvovan.armoredblock.handler.particle.ParticleSender;
import com.torvovan.armoredblock.enums.particle.ParticleType;

/**
 * Works only where every Player handed in is a CraftBukkit v1_9_R1 player, since the send loop
 * casts to that class.
 */
public class PacketParticleSender_v1_9_R1 implements ParticleSender {

    /**
     * Gives no result and reports nothing; an unmapped particle type simply sends nothing, and an
     * empty receiver collection builds the packet but sends it to no one.
     */
    @Override
    public void sendParticles(Collection<Player> receivers, ParticleType particle, Location location, int amount, 
                              double xRandom, double yRandom, double zRandom, 
                              int id, float speed) {
        // Declared final without a value so the compiler checks that every switch branch, default
        // included, assigns it exactly once.
        final EnumParticle enumParticle;

        // A null particle makes this switch throw a NullPointerException before any packet is
        // built.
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
            case DAMAGE_INDICATOR:
                enumParticle = EnumParticle.DAMAGE_INDICATOR;
                break;
            case DRAGON_BREATH:
                enumParticle = EnumParticle.DRAGON_BREATH;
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
            case END_ROD:
                enumParticle = EnumParticle.END_ROD;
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
            case SWEEP_ATTACK:
                enumParticle = EnumParticle.SWEEP_ATTACK;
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
            // Any ParticleType constant not listed above lands here, so a new constant added to
            // that enum is silently dropped until a case is written for it.
            default:
                enumParticle = null;
                break;
        }

        // Particle types without a counterpart in this server version are skipped
        if (enumParticle == null) return;

        // Narrowing to float loses precision far from the origin; x = 1234567.891 becomes
        // 1234567.875, because float steps are 0.125 apart at that size, which shifts the effect
        // slightly.
        final float x = (float) location.getX();
        final float y = (float) location.getY();
        final float z = (float) location.getZ();
        // The three random spreads become the packet's per-axis offsets and are also narrowed from
        // double to float.
        final float offsetX = (float) xRandom;
        final float offsetY = (float) yRandom;
        final float offsetZ = (float) zRandom;
        // Passed as the packet's long-distance flag, which this sender always leaves off.
        final boolean longDist = false;
        // The id always travels as a data value, even for particle types that take none; block and
        // item particles read it as their data, and item crack also reads the item's data, 0.
        final int[] dataRest = enumParticle == EnumParticle.ITEM_CRACK ? new int[]{id, 0} : new int[]{id};

        // Built once, outside the loop, so every receiver gets the identical packet object and the
        // spread and count are the same for all of them.
        final PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(
                enumParticle,
                longDist,
                x,
                y,
                z,
                offsetX,
                offsetY,
                offsetZ,
                speed,
                amount,
                dataRest);

        // Receivers are served in the collection's iteration order, and a failure on one player
        // stops the loop before the rest are sent to.
        for (Player player : receivers) {
            // A Player that is not a CraftPlayer throws ClassCastException here, after earlier
            // receivers have already been sent the packet.
            CraftPlayer craftPlayer = (CraftPlayer) player;
            // getHandle gives the server-side player whose playerConnection field is the channel
            // the packet is queued on.
            PlayerConnection connection = craftPlayer.getHandle().playerConnection;
            connection.sendPacket(packet);
        }
    }
}
