/*
 * Carries descriptive plugin data (activation flag, name, company, author, website, developer
 * list) and two maps keyed by string. One map goes from a type to its VersionInfo, the other to a
 * MessageConfig. The no-argument constructor marks the plugin activated and leaves the text fields
 * null and the collections empty. The full constructor stores every argument as given. Getters
 * hand out the stored collections themselves, so changes made through them show in this object.
 */
package com.torvovan.armoredblock.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PluginInfo {

	private boolean activated;
	private String name;
	private String company;
	private String author;
	private String website;
	
	private List<String> developers = new ArrayList<>();
	
	private HashMap<String, VersionInfo> typeProperties = new HashMap<>();
	private HashMap<String, MessageConfig> bannedProperties = new HashMap<>();
	
	public PluginInfo() {
		
		this.activated = true;
	}
	public PluginInfo(
			
			boolean activated, 
			String name, 
			String company, 
			String author, 
			String website, 
			
			List<String> developers,
			
			HashMap<String, VersionInfo> typeProperties, 
			HashMap<String, MessageConfig> bannedProperties) {
		
		this.activated = activated;
		this.name = name;
		this.company = company;
		this.author = author;
		this.website = website;
		
		this.developers = developers;
		
		this.typeProperties = typeProperties;
		this.bannedProperties = bannedProperties;
	}
	
	/*
	 * Getter
	 */
	
	public final boolean isActivated() {
		
		return this.activated;
	}
	
	public final String getName() {
	
		return this.name;
	}
	
	public final String getCompany() {
	
		return this.company;
	}
	
	public final String getAuthor() {
	
		return this.author;
	}
	
	public final String getWebsite() {
	
		return this.website;
	}
	
	public final List<String> getDevelopers() {
	
		return this.developers;
	}
	
	public final HashMap<String, VersionInfo> getTypeProperties() {
	
		return this.typeProperties;
	}
	
	public final HashMap<String, MessageConfig> getBannedProperties() {
	
		return this.bannedProperties;
	}
	
	/**
	 * Version of the given plugin type, or null when the type is not listed.
	 */
	public final String getLatestVersion(String type) {
	
		return this.typeProperties.containsKey(type) ? this.typeProperties.get(type).getVersion() : null;
	}
}
