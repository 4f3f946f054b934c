/*
 * Checks smaller parts on a started server: the JSON ChatText builds, the version, memory and ban
 * facts ServerUtil reports, and the plug-in's Agartha getters. The ban test adds an entry to the
 * plug-in information in place, and the server is shared by the class, so any check that runs
 * after it in the same JVM sees that entry.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvovan.armoredblock.enums.ChatEventAction;
import com.torvovan.armoredblock.model.ChatText;
import com.torvovan.armoredblock.model.MessageConfig;
import com.torvovan.armoredblock.server.ServerInfo;
import com.torvovan.armoredblock.system.ServerUtil;

import java.util.Arrays;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.BeforeClass;
import org.junit.Test;

/** ChatText, ServerUtil's server facts and the Agartha getters of the main class. */
public class PartsTest extends ServerTest {
	
	@BeforeClass
	public static void startServer() throws Exception {
		start();
	}
	
	@Test
	public void chatTextBuildsItsJson() {
		// Each addClick, addHover and addText call appends one part to the extra array in call
		// order; the constructor's text and colour stay on the root object.
		final ChatText text = new ChatText("Hi ", "gold").addClick("&aclick", ChatEventAction.RUN_COMMAND, "/ArmoredBlock Menu")
				.addHover("hover", ChatEventAction.SHOW_TEXT, "Armor").addText("plain");
		// SHOW_ITEM is a hover action, so setClick must leave every part unchanged; the last part
		// is checked to still be plain text with no clickEvent.
		text.setClick(ChatEventAction.SHOW_ITEM, "ignored");
		final JSONObject json = (JSONObject) JSONValue.parse(text.read());
		assertEquals("Hi ", json.get("text"));
		assertEquals("gold", json.get("color"));
		final JSONArray extra = (JSONArray) json.get("extra");
		final JSONObject click = (JSONObject) ((JSONObject) extra.get(0)).get("clickEvent");
		final JSONObject hover = (JSONObject) ((JSONObject) extra.get(1)).get("hoverEvent");
		assertEquals(3, extra.size());
		// The &a code in the click text comes out as the section-sign colour code.
		assertEquals("\u00a7aclick", ((JSONObject) extra.get(0)).get("text"));
		assertEquals("run_command", click.get("action"));
		assertEquals("/ArmoredBlock Menu", click.get("value"));
		assertEquals("show_text", hover.get("action"));
		assertEquals("Armor", hover.get("value"));
		assertEquals("a hover action is no click", "{\"text\":\"plain\"}", extra.get(2).toString());
	}
	
	@Test
	public void serverFactsAndBanReason() {
		assertEquals(server.getServerName(), ServerUtil.getName());
		// The server reports 1.12.2; the short version drops the patch number, and the NMS package
		// name is v1_12_R1.
		assertEquals("1.12.2", ServerUtil.getFullVersion());
		assertEquals("1.12", ServerUtil.getServerVersion());
		assertEquals("v1_12_R1", ServerUtil.getNmsVersion());
		// ServerInfo.nmsVersion must still be UNKNOWN, even though ServerUtil reports the NMS
		// version.
		assertEquals(ServerInfo.UNKNOWN, ServerInfo.nmsVersion);
		assertFalse(ServerUtil.isVersion18() || ServerUtil.isVersion111());
		assertEquals(16.0, ServerUtil.getConfiguredValue(), 0);
		// Used memory is in megabytes, bytes divided by 1048576, so it can never be above the
		// JVM's total memory in the same unit.
		assertTrue(ServerUtil.getUsedMemory() <= Runtime.getRuntime().totalMemory() / 1048576);
		assertTrue(ServerUtil.isPluginEnabled(plugin()));
		assertFalse(ServerUtil.isBanned());
		// The entry's address list holds this server's own IP, so afterwards isBanned is true and
		// the entry's key is the ban reason.
		plugin().getPluginManager().getPluginInformation().getBannedProperties().put("Leaked copy",
				new MessageConfig(Arrays.asList("Banned"), Arrays.asList("10.0.0.1", ServerUtil.getIP())));
		assertEquals("Leaked copy", ServerUtil.getBanReason());
		assertTrue(ServerUtil.isBanned());
	}
	
	@Test
	public void agarthaGetters() {
		assertEquals("ArmoredBlock", plugin().getPluginName());
		assertEquals("Free", plugin().getPluginType());
		assertEquals("1.0", plugin().getPluginVersion());
		assertEquals("armoredblock", plugin().getPluginPlaceholder());
		assertEquals(plugin().getDescription().getWebsite(), plugin().getPluginWebsite());
		assertEquals("1.0", plugin().getPluginLatest());
		assertEquals(Arrays.asList("Torvovan"), plugin().getPluginDevelopers());
		// No latest version is known for the Premium type.
		assertNull(plugin().getPluginManager().getPluginInformation().getLatestVersion("Premium"));
	}
}
