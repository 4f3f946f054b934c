// Stand-in for the AgarthaLib library (core.praya.agarthalib): one language text, a line or a list of lines.
package core.praya.agarthalib.builder.message;

import java.util.List;

public class MessageBuild {

	private final List<String> texts;

	public MessageBuild(List<String> texts) {
		this.texts = texts;
	}

	/** The lines joined by line breaks ("" when empty). */
	public final String getText() {
		return String.join("\n", this.texts);
	}

	public final List<String> getListText() {
		return this.texts;
	}
}
