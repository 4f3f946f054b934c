/*
 * Checks each version-specific packet particle sender against the craftbukkit classes of its own
 * server version, which are loaded by name so one test covers four versions. For each version it
 * creates two players, sends a FLAME burst to both, and reads back the packets stored on each
 * player's connection. It then sends an ITEM_CRACK to one player to check the packet's data array.
 * Every field is read by reflection because the player, handle and connection types sit in a
 * different package for each version.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;

import com.torvovan.armoredblock.enums.particle.ParticleType;
import com.torvovan.armoredblock.handler.particle.ParticleSender;
import com.torvovan.armoredblock.particle.packet.PacketParticleSender_v1_8_R2;
import com.torvovan.armoredblock.particle.packet.PacketParticleSender_v1_9_R1;
import com.torvovan.armoredblock.particle.packet.PacketParticleSender_v1_8_R3;
import com.torvovan.armoredblock.particle.packet.PacketParticleSender_v1_10_R1;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Test;

/** Each particle sender sends one world-particles packet to each player. */
public class ParticleSenderTest {
	
	@Test
	public void eachSenderSendsOnePacketPerPlayer() throws Exception {
		// The two arrays are parallel: index i pairs a sender with the package name of its
		// craftbukkit classes, so their order must match.
		final ParticleSender[] senders = {new PacketParticleSender_v1_8_R2(), new PacketParticleSender_v1_8_R3(), new PacketParticleSender_v1_9_R1(), new PacketParticleSender_v1_10_R1()};
		final String[] versions = {"v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_10_R1"};
		
		for (int i = 0; i < senders.length; i++) {
			final Class<?> craftPlayer = Class.forName("org.bukkit.craftbukkit." + versions[i] + ".entity.CraftPlayer");
			// Each CraftPlayer is built from a name through its String constructor; the packets
			// sent to it are then found in a sent list on its connection.
			final List<Player> players = Arrays.asList((Player) craftPlayer.getConstructor(String.class).newInstance("A"),
					(Player) craftPlayer.getConstructor(String.class).newInstance("B"));
			
			// Count 5 and x offset 0.5 must come back as the packet's count and offsetX fields,
			// and the location's x 1 and z 3 as floats.
			senders[i].sendParticles(players, ParticleType.FLAME, new Location(null, 1, 2, 3), 5, 0.5, 0, 0, 0, 0.1f);
			
			for (Player player : players) {
				final Object handle = craftPlayer.getMethod("getHandle").invoke(player);
				final Object connection = handle.getClass().getField("playerConnection").get(handle);
				final List<?> sent = (List<?>) connection.getClass().getField("sent").get(connection);
				// Exactly one packet per player per send; the version name is the failure message,
				// so a failure shows which sender broke.
				assertEquals(versions[i], 1, sent.size());
				final Object packet = sent.get(0);
				assertEquals("FLAME", packet.getClass().getField("particle").get(packet).toString());
				assertEquals(1f, packet.getClass().getField("x").get(packet));
				assertEquals(3f, packet.getClass().getField("z").get(packet));
				assertEquals(0.5f, packet.getClass().getField("offsetX").get(packet));
				assertEquals(5, packet.getClass().getField("count").get(packet));
			}
			// The ninth argument, 264, must reach the packet's data array as [264, 0]: the item id
			// followed by data 0.
			senders[i].sendParticles(players.subList(0, 1), ParticleType.ITEM_CRACK, new Location(null, 1, 2, 3), 1, 0, 0, 0, 264, 0f);
			final Object handle = craftPlayer.getMethod("getHandle").invoke(players.get(0));
			final Object connection = handle.getClass().getField("playerConnection").get(handle);
			// Index 1 because the first player's list already holds the FLAME packet from the loop
			// above.
			final Object packet = ((List<?>) connection.getClass().getField("sent").get(connection)).get(1);
			assertEquals("item crack carries the item id and data", "[264, 0]", Arrays.toString((int[]) packet.getClass().getField("data").get(packet)));
		}
	}
}
