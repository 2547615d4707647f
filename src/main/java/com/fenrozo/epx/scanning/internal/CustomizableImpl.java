/*
 * Keeps a process-wide registry of Customizable objects keyed by their long id. Each
 * CustomizableImpl adds itself from its constructor, and get and getAll read the registry back.
 * Equality and hashing go by id alone, so two objects with the same id compare equal whatever
 * their names or descriptions.
 */
package com.fenrozo.epx.scanning.internal;

import com.fenrozo.epx.scanning.api.Customizable;
import com.fenrozo.epx.scanning.api.ScanError;
import com.fenrozo.epx.scanning.api.Setting;
import com.fenrozo.epx.scanning.api.SettingGroup;
import com.fenrozo.epx.scanning.api.Symbology;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

public class CustomizableImpl implements Serializable, Customizable {
	private static final long serialVersionUID = 1L;
	/**
	 * Declared above the static block, so the map already exists when that block runs, because
	 * static field initializers and static blocks run in text order.
	 */
	private static transient HashMap<Long, Customizable> map = new HashMap<Long, Customizable>();

	private String name;
	private long id;
	private String description;
	private String shortDescription;

	protected CustomizableImpl(long id, String name, String description, String shortDescription) { 
		this.id = id;
		this.name = name;
		this.description = description;
		this.shortDescription = shortDescription;
		
		add(this);
	}
	/**
	 * Throws rather than replace an entry, so a second object with a taken id never reaches the
	 * map; the message shows the id in hex, e.g. 255 as 0xFFL.
	 */
	public static void add(Customizable obj) throws IllegalArgumentException {
		// Ensure no collision
		Customizable preexisting;
		if((preexisting = map.get(obj.getId())) != null) {
			throw new IllegalArgumentException(String.format("Object with id 0x%XL already exists! Won't replace %s with %s.", obj.getId(), debugString(preexisting), debugString(obj)));
		}
		
		map.put(obj.getId(), obj);
	}
	
	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of id, so 0x100000002L and 2L both hash to 2; equals still
		// tells them apart.
		return (int) this.id;
	}
	
	@Override
	public boolean equals(Object other) {
		return (other instanceof Customizable && ((Customizable) other).getId() == this.id);
	}
	
	public static Customizable get(long id) {
		return map.get(id);
	}
	
	/**
	 * Returns the map's live values view, so objects registered later also appear in it.
	 */
	public static Collection<Customizable> getAll() {
		return map.values();
	}
	
	@Override
	public String getDescription() {
		return description;
	}
	
	@Override
	public String getShortDescription() {
		// Falls back to the full description when no short one was given.
		return shortDescription == null ? description : shortDescription;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public long getId() {
		return id;
	}
	
	private static String debugString(Customizable obj) {
		return obj.getClass().getSimpleName() + "." + obj.getName();
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	// Make sure the constant classes get loaded, so their objects get registered.
	static {
		SettingGroup group = com.fenrozo.epx.scanning.api.Constants.SettingGroups.BEEP_FAIL;
		Setting setting = com.fenrozo.epx.scanning.api.Constants.Settings.ENABLE;
		ScanError error = com.fenrozo.epx.scanning.api.Constants.ScanErrors.ERROR_GENERIC;
		Symbology symbology = com.fenrozo.epx.scanning.api.Constants.Symbologies.SYMBOLOGY_AU_POST;
		Setting allSettings = Constants.ALL_SETTINGS;
	}

}
