/**
 * Exports the config package; needs org.json at runtime, Lombok only when compiling.
 */
module com.zoho.yali.component.table.rowgroup.config {
	
	requires org.json;
    requires static lombok;
    
	exports com.zoho.yali.component.table.rowgroup.config;
}
