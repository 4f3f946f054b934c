package com.torvovan.armoredblock;

import static org.junit.Assert.assertTrue;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.AfterClass;

/**
 * Starts the stand-in server with the plug-in once for a test class (each class runs in its own
 * JVM) and runs console lines on it, as a server owner would.
 */
public abstract class ServerTest {
	
	protected static CraftServer server;
	protected static File folder;
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	/**
	 * Writes the given files (path, text, ...) into the plug-in folder, starts the server and lets
	 * the two start ticks pass.
	 */
	protected static String start(String... files) throws IOException {
		return startWith(new String[0], files);
	}
	
	/** Like start, with console lines run before the start ticks. */
	protected static String startWith(String[] lines, String... files) throws IOException {
		folder = new File(Files.createTempDirectory("armoredblock").toFile(), "plugins/ArmoredBlock");
		for (int i = 0; i < files.length; i += 2) {
			write(files[i], files[i + 1]);
		}
		server = new CraftServer(folder.getParentFile().getParentFile(), new PrintStream(out, true, "UTF-8"));
		server.loadPlugin();
		run(lines);
		return run("tick 2");
	}
	
	@AfterClass
	public static void stop() {
		server.shutdown();
	}
	
	/** Runs console lines; returns what they printed, colours removed. */
	protected static String run(String... lines) {
		out.reset();
		for (String line : lines) {
			assertTrue(line + "\n" + out, server.execute(line));
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}
	
	protected static void write(String path, String text) throws IOException {
		final File file = new File(folder, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	protected static ArmoredBlockPlugin plugin() {
		return (ArmoredBlockPlugin) server.getPlugin();
	}
	
	/** The material file the armor tests use. */
	protected static final String MATERIALS = "OBSIDIAN:\n  Armor: 20\n  Normal_Damage: 7\n  Explosion_Damage: 5\n  Burn_Damage: 2\n"
			+ "IRON_BLOCK:\n  Armor: 10\n  Normal_Damage: 2.5\nWOOD:\n  Armor: 4\n  Burn_Damage: 3\n"
			+ "SMOOTH_BRICK:\n  Armor: 6\nSMOOTH_BRICK-1:\n  Armor: 8\n";
}
