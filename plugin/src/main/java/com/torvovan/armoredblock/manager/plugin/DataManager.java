/*
 * Looks up DataBuild entries by id in a DataRegistry and exposes their single path and path list.
 * Unknown ids yield an empty string or an empty list instead of null, so callers can use the
 * result directly.
 */
package com.torvovan.armoredblock.manager.plugin;

import core.praya.agarthalib.builder.main.DataBuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.torvovan.armoredblock.config.DataRegistry;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class DataManager extends ServiceModule {
	
	private final DataRegistry dataStore;
	
	protected DataManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.dataStore = new DataRegistry(plugin);
	}
	
	public final DataRegistry getDataStore() {
		
		return this.dataStore;
	}
	
	public final Collection<String> getDataIds() {
		
		return this.getDataStore().getIds();
	}
	
	public final Collection<DataBuild> getDatas() {
		
		return this.getDataStore().getDatas();
	}
	
	public final DataBuild getData(String id) {
		
		return this.getDataStore().getData(id);
	}
	
	/**
	 * True exactly when the registry returns an entry for the id.
	 */
	public final boolean hasData(String id) {
		
		if (this.getData(id) != null) {
			
			return true;
			
		} else {
			
			return false;
		}
	}
	
	public final List<String> getListPath(String id) {
		
		final DataBuild dataBuild = this.getData(id);
		
		// An unknown id gives a new empty list.
		return dataBuild != null ? dataBuild.getListPath() : new ArrayList<String>();
	}
	
	public final String getPath(String id) {
		
		final DataBuild dataBuild = this.getData(id);
		
		// An unknown id gives an empty string rather than null.
		return dataBuild != null ? dataBuild.getPath() : "";
	}
}
