// Stand-in for the JDBC client's oracle.sql.ARRAY: a collection value, its SQL type name and its
// element datums. The element type name is read from the first object element.
package oracle.sql;

public class ARRAY extends Datum {
    private final ArrayDescriptor descriptor;
    private final Datum[] elements;

    public ARRAY(String sqlTypeName, Datum[] elements) {
        String base = null;
        for (Datum d : elements)
            if (base == null && d instanceof STRUCT)
                base = ((STRUCT) d).getSQLTypeName();
        this.descriptor = new ArrayDescriptor(sqlTypeName, base);
        this.elements = elements;
    }

    public String getSQLTypeName() {
        return descriptor.getName();
    }

    public ArrayDescriptor getDescriptor() {
        return descriptor;
    }

    public Datum[] getOracleArray() {
        return elements.clone();
    }
}
