// Stand-in server start (part of the stand-in for CraftBukkit): Main [serverDir, default ./run] loads the plug-in found on
// the classpath, then runs console lines from standard input until "stop" or the end of input.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

public final class Main {

	private Main() {
	}

	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "run"), out);
		try {
			server.loadPlugin();
		} catch (RuntimeException e) {
			server.getLogger().log(Level.SEVERE, "The plug-in could not be loaded", e);
		}
		server.print("Server", "Ready: " + server.getVersion() + ", type \"help\" for the console lines, \"tick 2\" to let the plug-in start");
		boolean echo = System.console() == null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (!server.isStopped() && (line = in.readLine()) != null) {
			if (echo && !line.trim().isEmpty()) {
				out.println("> " + line);
			}
			server.execute(line);
		}
		server.shutdown();
		out.flush();
	}
}
