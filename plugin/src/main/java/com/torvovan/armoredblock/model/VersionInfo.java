/*
 * Holds one version string plus lists of announcement and changelog lines. The no-argument
 * constructor takes its version from PluginHelper.getVersion(), and the one-argument constructor
 * leaves both lists empty. The full constructor stores the given lists, which the getters return
 * unchanged.
 */
package com.torvovan.armoredblock.model;

import com.torvovan.armoredblock.system.PluginHelper;

import java.util.ArrayList;
import java.util.List;

public class VersionInfo {

	private String version;
	private List<String> announcement = new ArrayList<>();
	private List<String> changelog = new ArrayList<>();
	
	public VersionInfo() {
	
		this.version = PluginHelper.getVersion();
	}
	public VersionInfo(String version) {
	
		this.version = version;
	}
	public VersionInfo(String version, List<String> announcement, List<String> changelog) {
	
		this.version = version;
		this.announcement = announcement;
		this.changelog = changelog;
	}
	
	/*
	 * Getter
	 */
	
	public final String getVersion() {
		
		return this.version;
	}
	
	public final List<String> getAnnouncement() {
		
		return this.announcement;
	}
	
	public final List<String> getChangelog() {
		
		return this.changelog;
	}
}
