// Stand-in for the AgarthaLib library (core.praya.agarthalib): access to the message, player and material bridges.
package core.praya.agarthalib.bridge.unity;

public class Bridge {

	private static final BridgeMessage BRIDGE_MESSAGE = new BridgeMessage();
	private static final BridgePlayer BRIDGE_PLAYER = new BridgePlayer();
	private static final BridgeMaterial BRIDGE_MATERIAL = new BridgeMaterial();

	public static final BridgeMessage getBridgeMessage() {
		return BRIDGE_MESSAGE;
	}

	public static final BridgePlayer getBridgePlayer() {
		return BRIDGE_PLAYER;
	}

	public static final BridgeMaterial getBridgeMaterial() {
		return BRIDGE_MATERIAL;
	}
}
