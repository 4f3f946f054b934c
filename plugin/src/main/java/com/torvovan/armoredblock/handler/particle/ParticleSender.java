package com.torvovan.armoredblock.handler.particle;

import com.torvovan.armoredblock.enums.particle.ParticleType;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Sends particle packets to players through the server internals of one version.
 */
public interface ParticleSender {
	
	public void sendParticles(Collection<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data);
}
