/*
 * Tests RowGroupConfig's reading of a settings map and its defaults, equality and isNull based on
 * the columns, a serialization round trip, and its module's exports and non-static requires; the
 * tests share no state.
 */
package com.zoho.yali.component.table.rowgroup.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.module.ModuleDescriptor;
import java.lang.module.ModuleDescriptor.Requires;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

class RowGroupConfigTest {

	@Test
	void readsSettingsAndDefaults() {
		RowGroupConfig config = new RowGroupConfig(Map.of("cache", false, "default-group-by-columns", List.of("region")));
		assertFalse(config.cache());
		assertEquals(List.of("region"), config.defaultGroupByColumns().toList());
		// Appending to the returned array must not change the config, so the next call still
		// yields one column.
		config.defaultGroupByColumns().put("city");
		assertEquals(1, config.defaultGroupByColumns().length());
		
		// An empty map, a null column array and the NULL constant should all default cache to true
		// and have no columns.
		for (RowGroupConfig empty : List.of(new RowGroupConfig(Map.of()), new RowGroupConfig(null, true), RowGroupConfig.NULL)) {
			assertTrue(empty.cache());
			assertTrue(empty.defaultGroupByColumns().isEmpty());
		}
	}
	
	@Test
	void equalityAndIsNullSeeColumns() {
		// The array constructor and the map constructor must give equal configs with equal hash
		// codes when their columns match.
		RowGroupConfig region = new RowGroupConfig(new JSONArray(List.of("region")), true);
		RowGroupConfig same = new RowGroupConfig(Map.of("default-group-by-columns", List.of("region")));
		assertEquals(region, same);
		assertEquals(region.hashCode(), same.hashCode());
		assertNotEquals(region, new RowGroupConfig(new JSONArray(List.of("city")), true));
		assertFalse(region.isNull());
		assertTrue(new RowGroupConfig(Map.of()).isNull());
	}
	
	@Test
	void serializationKeepsLongColumns() throws Exception {
		// 70000 characters is over the 65535-byte limit of a single writeUTF string, so the round
		// trip checks that longer column names survive.
		List<Object> columns = List.of("x".repeat(70000));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(new RowGroupConfig(new JSONArray(columns), false));
		RowGroupConfig read = (RowGroupConfig) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertFalse(read.cache());
		assertEquals(columns, read.defaultGroupByColumns().toList());
	}
	
	@Test
	void moduleExportsPackageAndNeedsOnlyJson() {
		Module module = RowGroupConfig.class.getModule();
		assertEquals(module.getName(), RowGroupConfig.class.getPackageName());
		assertTrue(module.isExported(module.getName()));
		// Static requires are optional at run time, so only the non-static ones must be exactly
		// java.base and org.json.
		assertEquals(Set.of("java.base", "org.json"), module.getDescriptor().requires().stream()
				.filter(requires -> !requires.modifiers().contains(Requires.Modifier.STATIC))
				.map(Requires::name).collect(Collectors.toSet()));
	}
}
