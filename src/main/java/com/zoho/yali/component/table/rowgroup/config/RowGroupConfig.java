/*
 * Holds a row-group setting, a cache flag and default group-by columns, with missing values
 * defaulting to caching on and no columns. Equality compares the flag and column contents. For
 * serialization, the columns travel as JSON text after the default fields.
 */
package com.zoho.yali.component.table.rowgroup.config;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@EqualsAndHashCode
public final class RowGroupConfig implements Serializable {

	public static final RowGroupConfig NULL = new RowGroupConfig(null);
	
	private transient JSONArray defaultGroupByColumns;
	
	private final boolean cache;	
	
	public RowGroupConfig(Map<String, Object> rowGroupConfig) {
		
		if (rowGroupConfig != null) {
			
			// A missing key leaves caching on; a present value is cast to boolean.
			cache = rowGroupConfig.containsKey("cache") ? (boolean) rowGroupConfig.get("cache") : true;		
			
			if(rowGroupConfig.containsKey("default-group-by-columns")) {
				defaultGroupByColumns = new JSONArray((List<?>) rowGroupConfig.get("default-group-by-columns"));
			}
			else {
				defaultGroupByColumns = new JSONArray();
			}			
		}
		else {
			cache = true;
			defaultGroupByColumns = new JSONArray();
		}	
	}
	
	public RowGroupConfig(JSONArray defaultGroupByColumns, boolean cache) {
		this.cache = cache;
		this.defaultGroupByColumns = defaultGroupByColumns != null ? defaultGroupByColumns : new JSONArray();
	}
	
	public boolean isNull() {
		// new RowGroupConfig(new JSONArray(), true) also counts as null, because only cache and
		// the column contents are compared.
		return equals(NULL);
	}
	
	// The transient JSONArray is not serializable, so it is written as its JSON text
	private void writeObject(ObjectOutputStream oos) throws Exception {
		
		oos.defaultWriteObject();
		oos.writeObject(defaultGroupByColumns.toString());		
	}

	private void readObject(ObjectInputStream ois) throws Exception {
		
		ois.defaultReadObject();
		// Reads in the order writeObject wrote: the default fields first, then the JSON text.
		defaultGroupByColumns = new JSONArray((String) ois.readObject());
	}
	
	@EqualsAndHashCode.Include
	private List<Object> columns() {
		return defaultGroupByColumns.toList();
	}
	
	public JSONArray defaultGroupByColumns(){
		// Returns a fresh array, so callers cannot change the stored columns.
		return new JSONArray(defaultGroupByColumns.toList());
	}
}
