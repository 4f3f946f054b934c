/*
 * Pairs a list of messages with a list of server names. The no-argument constructor starts both
 * lists empty, while the other stores the given lists, which the getters return directly.
 */
package com.torvovan.armoredblock.model;

import java.util.ArrayList;
import java.util.List;

public class MessageConfig {

	private List<String> messages = new ArrayList<>();
	private List<String> servers = new ArrayList<>();
	
	public MessageConfig() {
		
	}
	public MessageConfig(List<String> messages, List<String> servers) {
		
		this.messages = messages;
		this.servers = servers;
	}
	
	/*
	 * Getter
	 */
	
	public final List<String> getMessages() {

		return this.messages;
	}
	
	public final List<String> getServers() {

		return this.servers;
	}
}
