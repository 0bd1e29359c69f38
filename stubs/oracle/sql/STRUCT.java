// Stand-in for the JDBC client's oracle.sql.STRUCT: an object type value, its SQL type name and
// attribute values.
package oracle.sql;

public class STRUCT extends Datum {
    private final String sqlTypeName;
    private final Object[] attributes;

    public STRUCT(String sqlTypeName, Object[] attributes) {
        this.sqlTypeName = sqlTypeName;
        this.attributes = attributes;
    }

    public String getSQLTypeName() {
        return sqlTypeName;
    }

    public Object[] getAttributes() {
        return attributes.clone();
    }
}
