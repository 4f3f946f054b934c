// Stand-in for the AgarthaLib library (core.praya.agarthalib): one language, its messages by key.
package core.praya.agarthalib.builder.main;

import core.praya.agarthalib.builder.message.MessageBuild;

import java.util.Map;

public class LanguageBuild {

	private final String id;
	private final Map<String, MessageBuild> messages;

	public LanguageBuild(String id, Map<String, MessageBuild> messages) {
		this.id = id;
		this.messages = messages;
	}

	public final String getId() {
		return this.id;
	}

	/** The message under the key (case ignored), or null. */
	public final MessageBuild getMessage(String key) {
		if (key != null) {
			final MessageBuild message = this.messages.get(key);
			if (message != null) {
				return message;
			}
			for (Map.Entry<String, MessageBuild> entry : this.messages.entrySet()) {
				if (entry.getKey().equalsIgnoreCase(key)) {
					return entry.getValue();
				}
			}
		}
		return null;
	}
}
