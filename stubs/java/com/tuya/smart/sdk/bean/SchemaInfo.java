// Stands in for the Tuya SDK class SchemaInfo (a product's dp schema: a JSON array of SchemaBean).
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class SchemaInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String schema;

    public SchemaInfo() {
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }
}
