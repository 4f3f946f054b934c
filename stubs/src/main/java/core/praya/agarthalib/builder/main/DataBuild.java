// Stand-in for the AgarthaLib library (core.praya.agarthalib): one data entry, a path or a list of paths.
package core.praya.agarthalib.builder.main;

import java.util.List;

public class DataBuild {

	private final String id;
	private final List<String> paths;

	public DataBuild(String id, List<String> paths) {
		this.id = id;
		this.paths = paths;
	}

	public final String getId() {
		return this.id;
	}

	/** The first path, or "" when there is none. */
	public final String getPath() {
		return this.paths.isEmpty() ? "" : this.paths.get(0);
	}

	public final List<String> getListPath() {
		return this.paths;
	}
}
