// Stand-in for the AgarthaLib library (core.praya.agarthalib): the plug-in facts a dependent plug-in reports.
package core.praya.agarthalib.builder.face;

import java.util.List;

public interface Agartha {

	String getPluginName();

	String getPluginType();

	String getPluginVersion();

	String getPluginPlaceholder();

	String getPluginWebsite();

	String getPluginLatest();

	List<String> getPluginDevelopers();
}
