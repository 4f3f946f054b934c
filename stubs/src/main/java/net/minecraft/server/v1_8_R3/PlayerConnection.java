// Stand-in for the v1_8_R3 server internals (net.minecraft.server.v1_8_R3.PlayerConnection): records every packet it is sent.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

	public final List<Packet> sent = new ArrayList<Packet>();

	public void sendPacket(Packet packet) {
		this.sent.add(packet);
	}
}
