/*
 * Builds a RowGroupConfig from a settings map with caching off and two default group-by columns,
 * then prints its cache flag, column list and null check.
 */
import java.util.List;
import java.util.Map;

import com.zoho.yali.component.table.rowgroup.config.RowGroupConfig;

public class Example {

	public static void main(String[] args) {
		RowGroupConfig config = new RowGroupConfig(Map.of("cache", false, "default-group-by-columns", List.of("region", "year")));
		System.out.println("cache: " + config.cache());
		System.out.println("columns: " + config.defaultGroupByColumns());
		System.out.println("isNull: " + config.isNull());
	}
}
